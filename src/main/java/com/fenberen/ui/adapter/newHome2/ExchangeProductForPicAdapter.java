/*
 * Shows a product's detail pictures as rows and opens either a web page or a full-screen preview
 * when one is tapped. Rows come from addAll on the inherited list, while the list passed to the
 * constructor is kept separately and only feeds the preview. Type-8 entries load through the
 * source-size URL builder and are left out of the preview, and entries of type 1000 open their
 * typeUrl in a web view instead.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.entity.newHome2.ProductDetailPicInfo;
import com.fenberen.ui.widget.ResizableImageView;
import com.fenberen.ui.widget.picture.LocalMedia;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class ExchangeProductForPicAdapter extends RecyclerArrayAdapter<ProductDetailPicInfo> {


    private Context context;
    List<ProductDetailPicInfo> picList = new ArrayList<>();
    private String html;

    /**
     * Rebuilt on every bind and shared by all rows, so it holds the latest copy of the non-type-8
     * paths.
     */
    List<String> stringList = new ArrayList<String>();//存放图片地址集合


    public ExchangeProductForPicAdapter(Context context, List<ProductDetailPicInfo> picList, String html) {
        super(context);
        this.context = context;
        this.picList = picList;
        this.html = html;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExchangeProductForPicAdapter.HtmlViewHolder(parent, R.layout.item_product_pic);
    }


    private List<LocalMedia> parseProblemImages(List<String> picList) {
        List<LocalMedia> cards = new ArrayList<>();
        if (picList != null && picList.size() > 0) {
            for (int i = 0; i < picList.size(); i++) {
                String url;
                // Any path containing http is used unchanged, and every other path gets the
                // source-size prefix.
                if (picList.get(i).contains("http"))
                    url = picList.get(i);
                else
                    url = ImageUtil.spliceSourceImageUrl(picList.get(i));
                KLog.i("url--", url);
                LocalMedia l = new LocalMedia(url);
                cards.add(l);
            }
        }
        return cards;
    }

    class HtmlViewHolder extends BaseViewHolder<ProductDetailPicInfo> {

        ResizableImageView imgProduct;

        public HtmlViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            imgProduct =(ResizableImageView) $(R.id.iv_product_pic);

        }

        @Override
        public void setData(final ProductDetailPicInfo data) {
            super.setData(data);

            if (!TextUtils.isEmpty(data.getPicPath()))
            {
                // Type-8 entries use the source-size URL builder and the others use the big-image
                // one, while full URLs skip both. An empty path clears the image so a recycled
                // view shows nothing stale.
                if(data.getType()==8)
                    ImageLoader.loadOriginImage(data.getPicPath().contains("http")?data.getPicPath(): ImageUtil.spliceSourceImageUrl(data.getPicPath()), imgProduct, getContext());
                else
                ImageLoader.loadOriginImage(data.getPicPath().contains("http")?data.getPicPath(): ImageUtil.spliceBigImageUrl(data.getPicPath()), imgProduct, getContext());
            }
            else
                imgProduct.setImageDrawable(null);
            stringList.clear();
            for (int i = 0; i < picList.size(); i++) {
                if(picList.get(i).getType() != 8)
                    stringList.add(picList.get(i).getPicPath());
            }


            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The preview opens at this row's position within the non-type-8 paths. That
                    // lines up because parsePicImages in ExchangeDetailAdapter keeps those entries
                    // in order and moves type 8 last, so with rows [1, 1, 8] the first two rows
                    // open paths 0 and 1.
                    if(data.getType()==1000)
                        IntentUtils.redirectWebView(context,data.getTypeUrl(),"帮助中心", false, 3,false);
                    else IntentUtils.redirectPicturePreview(getContext(), getPosition(), parseProblemImages(stringList));
                }
            });
        }
    }

}
