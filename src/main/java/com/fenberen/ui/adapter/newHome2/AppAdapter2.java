/*
 * Backs one page of a grid of MarketData entries, twelve per page. The constructor copies that
 * page's slice of the full list, and getView fills item_gridview with each entry's picture and
 * category tag name. Tapping a cell hands the whole MarketData entry to
 * IntentUtils.goToAllCountryBuy.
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

public class AppAdapter2 extends BaseAdapter {
    private Context mContext;
    private List<MarketData> mList;//支持分页显示的集合
    /**
     * Page size used for both ends of the slice; it is twelve here, against fifteen in AppAdapter.
     */
    public static final int APP_PAGE_SIZE = 12;
    private PackageManager pm;

    /**
     * @param list 需要分页展示的数据集合
     */
    public AppAdapter2(Context context, List<MarketData> list, int page) {
        this.mContext = context;
        pm = mContext.getPackageManager();
        mList = new ArrayList<MarketData>();
        // The slice covers indexes page*12 up to (page+1)*12, cut off at the list end. For page 1
        // and a 20-item list that is indexes 12 to 19, eight items. Any page past the end gives an
        // empty adapter.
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
        // The id is only the position within this page.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout is inflated only when no recycled view is offered, but the three children are
        // found again on each call.
        if (convertView == null) {
            //加载布局文件
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gridview, parent, false);
        }
        //获取当前项的内容
        final MarketData appInfo = mList.get(position);
        ImageView photo = convertView.findViewById(R.id.imageView);//获取当前项的图标
        TextView tvTitle = convertView.findViewById(R.id.textView);//获取当前项显示结果
        LinearLayout mLayout=convertView.findViewById(R.id.ll_all);
        // With no picture path an empty string goes to the loader instead of a small-image URL.
        ImageLoader.loadOriginImage(appInfo.getPicPath() != null ? ImageUtil.spliceSmallImageUrl2(appInfo.getPicPath()) : "", photo,mContext);
        tvTitle.setText(appInfo.getCategoryTagName());
        // Set again on each bind so a reused cell never keeps a previous entry. Unlike AppAdapter,
        // the click passes the entry itself and not just its tag id and name.
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.goToAllCountryBuy(mContext,appInfo);

            }
        });

        return convertView;
    }

}
