/*
 * Shows a product's rich detail as rows that are either a picture (type 0) or a text block (type
 * 1, whose text comes from getPicPath). Picture rows load through Glide with a listener that
 * counts rows whose image first arrives. When that count reaches the number of type-0 rows counted
 * in the constructor, the hosting GroupPackageDetailActivity is told via
 * setIsLoadingSucceed(true). Tapping a picture opens a preview over every picture path in picList,
 * starting at that picture's place among them.
 */
package com.fenberen.ui.adapter.group;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenberen.R;
import com.fenberen.entity.group.ProductOtherPicListInfo;
import com.fenberen.ui.activity.group.GroupPackageDetailActivity;
import com.fenberen.ui.widget.ResizableImageView;
import com.fenberen.ui.widget.picture.LocalMedia;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 图文详情
 */
public class GroupForPicAdapter extends RecyclerArrayAdapter<ProductOtherPicListInfo> {
    private Context context;
    /**
     * Kept as passed in and read on every bind and click; positions from getPosition() index into
     * it, so it must list rows in the same order as the adapter's items.
     */
    List<ProductOtherPicListInfo> picList;
    List<String> stringList = new ArrayList<>();
    List<String> picUrlList = new ArrayList<>();
    /**
     * Rows whose image has loaded at least once; rebinding a row reloads its image, and this set
     * stops the second success from counting again.
     */
    Set<ProductOtherPicListInfo> loadedRows = new HashSet<>();
    int loadedCount = 0;
    /**
     * Type-0 rows in picList, counted once in the constructor; a list with no picture rows leaves
     * it 0 and the listener never runs, so setIsLoadingSucceed is not called from here.
     */
    int totalCount = 0;

    public GroupForPicAdapter(Context context1, List<ProductOtherPicListInfo> list) {
        super(context1);
        context = context1;
        picList = list;
        //获取总图片数量
        for (int j = 0; j < picList.size(); j++) {
            if (picList.get(j).getType() == 0) {
                totalCount++;
            }
        }
        Log.d("加载", "----totalCount-0-总图片->" + totalCount);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HtmlViewHolder(parent, R.layout.item_group_detail_web);
    }

    class HtmlViewHolder extends BaseViewHolder<ProductOtherPicListInfo> {
        TextView textView;
        ResizableImageView imgProduct;

        public HtmlViewHolder(ViewGroup itemView, int layoutId) {
            super(itemView, layoutId);
            textView = $(R.id.tv_group_web_text);
            imgProduct = $(R.id.iv_group_web_pic);
        }

        @Override
        public void setData(ProductOtherPicListInfo data) {
            super.setData(data);
            final ProductOtherPicListInfo row = data;
            List<String> rowUrls = new ArrayList<>();

            if (data.getType() == 0) {
                textView.setVisibility(View.GONE);
                imgProduct.setVisibility(View.VISIBLE);

                if (data.getPicPath() != null && !data.getPicPath().isEmpty()) {
                    String picUrl;
                    // Paths containing "gif" go through spliceImageMiniSourceImageUrl and all
                    // others through spliceImageMiniBigImageUrl; a null or empty path adds
                    // nothing.
                    if (data.getPicPath().contains("gif")){
                        picUrl = ImageUtil.spliceImageMiniSourceImageUrl(data.getPicPath());
                    }else {
                        picUrl = ImageUtil.spliceImageMiniBigImageUrl(data.getPicPath());
                    }
                    // picUrlList is shared by every holder and grows with each bind. The loop
                    // below loads only this row's URL into this holder's view.
                    picUrlList.add(picUrl);
                    rowUrls.add(picUrl);
                }

            } else if (data.getType() == 1) {
                textView.setVisibility(View.VISIBLE);
                imgProduct.setVisibility(View.GONE);
                textView.setText(data.getPicPath());
            }

            // rowUrls holds at most one URL, so this loop loads zero or one image; text rows skip
            // it and their hidden image view is left as it was.
            for (String url : rowUrls) {
                Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false in both callbacks lets Glide carry on with its usual
                        // handling, so the result is still placed into imgProduct.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // The first successful load of each row counts, and the activity is notified only at the
                        // exact moment the count equals totalCount. The context must be
                        // GroupPackageDetailActivity.
                        if (!loadedRows.add(row)) {
                            return false;
                        }
                        loadedCount++;
                        Log.d("加载", "----loadedCount-1-已经加载成功->" + loadedCount);
                        if (loadedCount == totalCount) {
                            ((GroupPackageDetailActivity) context).setIsLoadingSucceed(true);
                            Log.d("加载", "----已经全部完成-----true---->>true");
                        }
                        return false;
                    }
                }).into(imgProduct);
            }

            // Rebuilt on every bind from all of picList, not only this row, so the preview always
            // lists every picture path in list order.
            stringList.clear();
            for (int i = 0; i < picList.size(); i++) {
                if (picList.get(i).getType() == 0)
                    stringList.add(picList.get(i).getPicPath());
            }

            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the preview over all picture paths, starting at this row's index
                    // among the picture rows.
                    int picIndex = 0;
                    // Counting picture rows before this one gives its index in stringList: for
                    // rows [picture, text, picture, picture], tapping position 3 gives 2.
                    for (int i = 0; i < getPosition() && i < picList.size(); i++) {
                        if (picList.get(i).getType() == 0)
                            picIndex++;
                    }
                    IntentUtils.redirectPicturePreview(getContext(), picIndex, parseProblemImages(stringList));
                }
            });
        }
    }

    /**
     * Turns picture paths into preview items: a path containing "http" is used unchanged, and any
     * other goes through spliceSourceImageUrl. A null or empty list gives an empty list.
     */
    private List<LocalMedia> parseProblemImages(List<String> files) {
        List<LocalMedia> images = new ArrayList<>();
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                String url;
                if (files.get(i).contains("http"))
                    url = files.get(i);
                else
                    url = ImageUtil.spliceSourceImageUrl(files.get(i));
                KLog.i("url--", url);
                LocalMedia oneLocalMedia = new LocalMedia(url);
                images.add(oneLocalMedia);
            }
        }
        return images;
    }
}
