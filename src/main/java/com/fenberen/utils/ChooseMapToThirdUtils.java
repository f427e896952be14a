/*
 * Picks an installed map app and hands it a destination through an intent. mapsList fixes the
 * candidate packages in priority order, isAvilible checks one package against the full
 * installed-package list, and hasMap filters the candidates in that order, so index 0 is the
 * highest-priority installed app. Both ChooseMapTothird overloads branch on that first package to
 * build an app-specific URI, one from an address alone and one from an address plus coordinates,
 * and both show a toast when no candidate is installed.
 */
package com.fenberen.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.fenberen.app.HomeApp;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class ChooseMapToThirdUtils {

    //判断是否有地图应用匹配
    public static List<String> hasMap(Context ctx) {
        // Iterating mapsList in order keeps the result sorted by priority; the list is empty when
        // none of the candidates is installed.
        List<String> maplist = mapsList();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < maplist.size(); i++) {
            // Each call re-reads every installed package, so the package manager is queried once
            // per candidate.
            if (isAvilible(ctx, maplist.get(i))) {
                list.add(maplist.get(i));
            }
        }
        return list;
    }

    //需要匹配的地图应用包名
    public static List<String> mapsList() {
        List<String> list = new ArrayList<>();
        list.add("com.autonavi.minimap");//高德
        list.add("com.baidu.BaiduMap");//百度
        list.add("com.tencent.map");//腾讯
        list.add("com.google.android.apps.maps");//googlemap
        return list;
    }

    //判断手机中是否安装指定包名地图的方法
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        // Flag 0 requests no extra package details, since only packageName is read below.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<>();//用于存储所有已安装程序的包名
        //从packageInfos中将包名逐一取出，存入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // The match is an exact, case-sensitive comparison of package names.
        return packageNames.contains(packageName);//判断packageNames中是否有目标程序的包名，有true，没有false
    }

    /**
     * 调用第三方地图应用，按优先级分高德，百度，腾讯。
     *
     * @param context
     * @param address 目的地地址
     */
    public static void ChooseMapTothird(Context context, String address) {
        // hasMap runs again on the next line, so installed packages are scanned twice, and only
        // the first entry decides the branch.
        if (hasMap(context).size() > 0) {
            List<String> packagenamelist = hasMap(context);
            // If the first installed package has no case here, such as the last entry of mapsList,
            // nothing is started and no toast is shown.
            switch (packagenamelist.get(0)) {
                //高德
                case "com.autonavi.minimap":
                    try {
                        // Uri.encode percent-escapes the address so spaces or an ampersand in it
                        // cannot split the query; setPackage below ties the view intent to that
                        // single app.
                        String androidamapuri = "androidamap://keywordNavi?sourceApplication=softname&keyword=" + Uri.encode(address) + " &style=2";
                        Intent androidAmapaIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(androidamapuri));
                        androidAmapaIntent.setPackage("com.autonavi.minimap");
                        //调用开启高德地图
                        context.startActivity(androidAmapaIntent);
                    } catch (Exception e) {
                        // Failures such as a missing handling activity are only printed, and the
                        // caller gets no signal.
                        e.printStackTrace();
                    }
                    break;
                //百度
                case "com.baidu.BaiduMap":
                    //调用开启百度地图
                    try {
                        // No action or package is set, so the data URI's scheme alone decides
                        // which activity resolves it.
                        Intent intent = new Intent();
                        intent.setData(Uri.parse("baidumap://map/geocoder?" +
                                "src=openApiDemo" +
                                "&address=" + Uri.encode(address)));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                //腾讯
                case "com.tencent.map":
                    try {
                        // The target coordinates come from the shared HomeApp latitude and
                        // longitude fields, not from the address, so the route uses whatever
                        // values those fields hold at call time.
                        String content = "qqmap://map/routeplan?type=drive" +
                                "&to=" + Uri.encode(address) +
                                "&tocoord=" + HomeApp.latitude + "," + HomeApp.longitude +
                                "&policy=2" +
                                "&referer=myapp";
                        Intent intent2 = new Intent();
                        intent2.setData(Uri.parse(content));
                        context.startActivity(intent2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        } else {
            MyToast.showCustomCenterToast(context, "请先安装地图应用！");
        }
    }

    /**
     * 调用第三方地图应用，按优先级分高德，百度，googlemap。
     *
     * @param context
     * @param latitude  目的地纬度
     * @param longitude 目的地经度
     * @param address   目的地地址
     */
    public static void ChooseMapTothird(Context context, String address, String latitude, String longitude) {
        // Selection works as in the address-only overload, but here the last package of mapsList
        // also has a case.
        if (hasMap(context).size() > 0) {
            List<String> packagenamelist = hasMap(context);
            switch (packagenamelist.get(0)) {
                //高德
                case "com.autonavi.minimap":
                    try {
                        // Latitude and longitude are appended as given without encoding, so they
                        // are expected as plain decimal strings.
                        String androidamapuri = "androidamap://navi?sourceApplication=" +
                                "新疆和田" +
                                "&poiname=" + Uri.encode(address) +
                                "&lat=" + latitude +
                                "&lon=" + longitude +
                                "&dev=0";
                        // Intent.getIntent parses the string into an intent; a malformed string
                        // throws URISyntaxException, which is only printed, while a failed
                        // startActivity is not caught.
                        context.startActivity(Intent.getIntent(androidamapuri));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    break;
                //百度
                case "com.baidu.BaiduMap":
                    try {
                        // The trailing #Intent;...;end part is intent URI syntax that sets the
                        // scheme to bdapp and the target package, which Intent.getIntent reads
                        // when parsing.
                        String intent2BD = "intent://map/direction?destination=" +
                                "latlng:" + latitude + "," + longitude +
                                "|name:" + Uri.encode(address) +//终点
                                "&mode=driving" +//导航路线方式
                                "&region=北京" +
                                "&src=" + "新疆和田" + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
                        context.startActivity(Intent.getIntent(intent2BD));
                    } catch (URISyntaxException e) {
                        Log.e("intent", e.getMessage());
                    }
                    break;
                //googlemap
                case "com.google.android.apps.maps":
                    // This branch has no try block, so a failure to start the activity propagates
                    // to the caller.
                    Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latitude + "," + longitude + ", + Sydney +Australia");
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    context.startActivity(mapIntent);
                    break;
            }
        } else {
            MyToast.showCustomCenterToast(context, "请先安装地图应用！");
        }
    }
}
