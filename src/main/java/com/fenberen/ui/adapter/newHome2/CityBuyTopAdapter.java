/*
 * Grid adapter that shows one page of category tags. The constructor copies at most APP_PAGE_SIZE
 * items from the full list, starting at page * APP_PAGE_SIZE. Each cell shows the tag's icon and
 * name. A tap opens either the city or the nationwide next-list screen, depending on isCity, and
 * passes the tag id, name, position and firstId.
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
import com.fenberen.entity.home.CategoryTagData;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class CityBuyTopAdapter extends BaseAdapter
{
    public static final int APP_PAGE_SIZE = 10;
    private Context mContext;
    private List<CategoryTagData> mList;
    private PackageManager pm;
    private boolean isCity;
    private long firstId;
    public CityBuyTopAdapter(Context context, List<CategoryTagData> apps, int page,boolean isCity,long firstId)
    {
        this.mContext = context;
        this.isCity = isCity;
        this.firstId = firstId;
        pm = context.getPackageManager();
        mList = new ArrayList<CategoryTagData>();
        // Example: page 2 with 25 tags gives count 20 and end 30, and the size check stops at
        // index 24, so this page has 5 cells; a page past the end yields an empty grid.
        int count = APP_PAGE_SIZE * page;
        int end = count + APP_PAGE_SIZE;
        for (int i = count; i < apps.size() && i < end; i++)
        {
            mList.add(apps.get(i));
        }
    }

    @Override
    public int getCount()
    {
        return mList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The row position doubles as the id, since items carry no stable id here.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Reuses the recycled cell when given one; every view is still re-read and rebound below,
        // so no stale text or listener remains.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_gridview, parent, false);
        }
        final CategoryTagData appInfo = mList.get(position);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
        TextView textView = (TextView) convertView.findViewById(R.id.textView);
        LinearLayout ll_all = (LinearLayout) convertView.findViewById(R.id.ll_all);
        String pic = "";
        // With no picture path the loader is still called, using the empty string as the URL.
        if (appInfo.getPicPath() != null)
            pic = ImageUtil.spliceSmallImageUrl2(appInfo.getPicPath());
        ImageLoader.loadOriginImage(pic, imageView, mContext);
        textView.setText(appInfo.getCategoryTagName());
        ll_all.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // `position` is the index within this page, not the full list: cell 3 on page 2 is
                // source item 23.
                if (isCity)
                    IntentUtils.redirectToCityBuyNextListActivity(mContext,appInfo.getCategoryTagId(),appInfo.getCategoryTagName(),position,firstId);
                else
                    IntentUtils.redirectToAllCountryNextListActivity(mContext,appInfo.getCategoryTagId(),appInfo.getCategoryTagName(),position,firstId);
            }
        });
        return convertView;
    }
}
