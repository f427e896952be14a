package com.fenberen.home;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.fenberen.R;
import com.fenberen.entity.home.HomeForumItem;
import com.fenberen.entity.newHome.SubstationData;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.advertise.CampaignPageActivity;
import com.fenberen.ui.activity.member.HomeSelectCityActivity;
import com.fenberen.ui.activity.other.PromotionActivity;
import com.fenberen.ui.activity.substation.NewSubstationActivity;
import com.fenberen.ui.fragment.home.*;
import com.fenberen.ui.fragment.home2.*;
import com.fenberen.ui.fragment.homeforum.*;
import com.fenberen.utils.IntentUtils;

import org.junit.Test;

import server.MallServer;

public class HomeProbeTest extends HomeScreens {
    void host(Fragment f) throws Exception {
        MainSearchActivity main = open(MainSearchActivity.class);
        MallServer.clearRequests();
        try {
            main.getSupportFragmentManager().beginTransaction().add(R.id.id_content, f).commitNow();
            Thread.sleep(1500); idle(); Thread.sleep(500); idle();
        } finally {
            System.out.println("HOST " + f.getClass().getSimpleName() + " " + MallServer.requests());
        }
        System.out.println("TEXTS " + f.getClass().getSimpleName() + texts(f.getView()));
    }
    @Test public void home() throws Exception { host(new HomeFragment()); }
    @Test public void mainF() throws Exception { host(new MainFragment()); }
    @Test public void newHome1() throws Exception { host(new NewHome1Fragment()); }
    @Test public void category() throws Exception { host(new CategoryFragment()); }
    @Test public void newHome2() throws Exception { host(new NewHome2Fragment()); }
    @Test public void forum() throws Exception { HomeForumItem i = new HomeForumItem(); i.setForumId(6); i.setCategoryTagId(100); host(ForumFragment.getInstance(0, i)); }
    @Test public void cityBuyShop() throws Exception { host(CityBuyShopFragment.getInstance(201)); }
    @Test public void mito() throws Exception { host(new MitoCenterFragment()); }
    @Test public void caseCenter() throws Exception { host(new CaseCenterFragment()); }

    void act(MainSearchActivity main, Class<? extends Activity> c) throws Exception {
        MallServer.clearRequests();
        Activity a = null;
        try { a = next(main, c); Thread.sleep(1500); idle(); }
        finally { System.out.println("ACT " + c.getSimpleName() + " " + MallServer.requests()); }
        System.out.println("TEXTS " + c.getSimpleName() + texts(root(a)));
    }
    @Test public void promotion() throws Exception {
        MainSearchActivity main = open(MainSearchActivity.class);
        IntentUtils.redirectPromotion(main);
        act(main, PromotionActivity.class);
    }
    @Test public void campaign() throws Exception {
        MainSearchActivity main = open(MainSearchActivity.class);
        IntentUtils.redirectToCampaignPage(main);
        act(main, CampaignPageActivity.class);
    }
    @Test public void selectCity() throws Exception {
        MainSearchActivity main = open(MainSearchActivity.class);
        IntentUtils.toHomeSelectCity(main, "常州");
        act(main, HomeSelectCityActivity.class);
    }
    @Test public void substation1() throws Exception { sub("促销商品"); }
    @Test public void substation2() throws Exception { sub("拼购专区"); }
    void sub(String check) throws Exception {
        MainSearchActivity main = open(MainSearchActivity.class);
        SubstationData d = new SubstationData();
        d.setTagName("分站"); d.setTagNameCheck(check);
        IntentUtils.redirectToNewSubstationById(main, d);
        act(main, NewSubstationActivity.class);
    }
}
