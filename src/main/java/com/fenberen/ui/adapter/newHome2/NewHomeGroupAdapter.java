/*
 * Lists GroupPackagesData entries as rounded image cards from item_newhome2_group. The isGroup
 * flag, fixed at construction, decides whether each card shows a start-time label built from the
 * package's begin timestamp by DateUtils.longTimeToDay3. The picture URL is chosen by a substring
 * test for "gif", and a default drawable is used when there is no picture. A tap opens the group
 * package list through IntentUtils, forwarding the logistics way only when it equals 2.
 */
package com.fenberen.ui.adapter.newHome2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenberen.R;
import com.fenberen.entity.group.GroupPackagesData;
import com.fenberen.ui.widget.RoundAngleImageView;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class NewHomeGroupAdapter extends RecyclerArrayAdapter<GroupPackagesData> {
    public Context mContext;
    /**
     * Set only by the constructor. When true, every row shows the start-time label; when false,
     * every row hides it.
     */
    boolean isGroup=true;
    public NewHomeGroupAdapter(Context context,boolean isGroup) {
        super(context);
        this.mContext=context;
        this.isGroup=isGroup;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(parent, R.layout.item_newhome2_group);
    }

    class CategoryViewHolder extends BaseViewHolder<GroupPackagesData> {
        private RoundAngleImageView imagePic;
        private TextView time;

        public CategoryViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            imagePic = $(R.id.iv_new_group_pic);
            time=$(R.id.iv_new_group_time);
        }

        @Override
        public void setData(final GroupPackagesData data) {
            super.setData(data);
            // Both branches set visibility explicitly, so a recycled row never keeps the label
            // state of an earlier bind.
            if(isGroup){
                time.setVisibility(View.VISIBLE);
                time.setText("开团"+ DateUtils.longTimeToDay3(data.getBeginTimeStamp()));
            }else {
                time.setVisibility(View.GONE);
            }
            // The "gif" check looks at the whole path as a substring. For example, "img/gif/a.jpg"
            // also takes the spliceSourceImageUrl branch, while "a.png" goes through
            // spliceHomeProductImageUrl.
            if (data.getPackagePic() != null && !TextUtils.isEmpty(data.getPackagePic()))
                ImageLoader.loadOriginImage(data.getPackagePic().contains("gif")? ImageUtil.spliceSourceImageUrl(data.getPackagePic()):ImageUtil.spliceHomeProductImageUrl(data.getPackagePic()), imagePic, mContext);
            else
                Glide.with(getContext())
                    .load(R.drawable.logo_default_bg)
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imagePic);

            //添加点击跳转
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logistics way of 2 is passed on; any other value becomes null in the call.
                    // mContext must be an Activity, or the cast throws ClassCastException on
                    // click.
                    if (data.getLogisticsWay()==2){
                        IntentUtils.goToGroupPackageListActivity((Activity) mContext, data.getLogisticsWay(), data.getStatus(), 0L);
                    }else {
                        IntentUtils.goToGroupPackageListActivity((Activity) mContext, null, data.getStatus(), 0L);
                    }

                }
            });
        }
    }
}
