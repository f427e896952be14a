/*
 * Backs one page of a grid of MarketData category entries. The constructor copies one 15-item
 * slice of the full list, and getView fills the item_gridview layout with the entry's picture and
 * category tag name. Tapping a cell opens the city-buy screen with that entry's category tag id
 * and name.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome.MarketData;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class AppAdapter extends BaseAdapter {
    private Context mContext;
    private List<MarketData> mList;//支持分页显示的集合
    /**
     * Number of entries per page, used for both ends of the slice taken in the constructor.
     */
    public static final int APP_PAGE_SIZE = 15;
    private PackageManager pm;

    /**
     * @param list 需要分页展示的数据集合
     */
    public AppAdapter(Context context, List<MarketData> list, int page) {
        this.mContext = context;
        pm = mContext.getPackageManager();
        mList = new ArrayList<>();
        // The slice runs from page*15 up to but not including (page+1)*15 and stops early at the
        // list end. For page 2 and a 40-item list it copies indexes 30 to 39, which is ten items.
        // A page past the end leaves the adapter empty.
        int pos = page * APP_PAGE_SIZE;
        while (pos < list.size() && pos < (page + 1) * APP_PAGE_SIZE) {
            mList.add(list.get(pos));
            pos++;
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are only the row's position within this page and carry nothing from MarketData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as is; its child views are looked up again on every
        // call because no holder is kept.
        if (convertView == null) {
            //加载布局文件
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gridview, parent, false);
        }
        //获取当前项的内容
        final MarketData appInfo = mList.get(position);
        ImageView photo = convertView.findViewById(R.id.imageView);//获取当前项的图标
        TextView tvTitle = convertView.findViewById(R.id.textView);//获取当前项显示结果
        LinearLayout mLayout=convertView.findViewById(R.id.ll_all);
        // A null picture path sends an empty string to the loader instead of building a
        // small-image URL.
        ImageLoader.loadOriginImage(appInfo.getPicPath() != null ? ImageUtil.spliceSmallImageUrl2(appInfo.getPicPath()) : "", photo,mContext);
        tvTitle.setText(appInfo.getCategoryTagName());
        // The listener is replaced on every bind, so a recycled cell always opens the entry it
        // currently shows.
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.goToCityBuy(mContext,appInfo.getCategoryTagId(),appInfo.getCategoryTagName());

            }
        });

        return convertView;
    }

}
