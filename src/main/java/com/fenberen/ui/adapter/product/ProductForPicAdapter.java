/*
 * Shows a list of product pictures, each loaded at full size into a resizable image view, and on
 * tap opens either a web page or a picture preview. Rows of type 8 build their URL with the
 * source-image helper and are left out of the preview. All other rows use the big-image helper.
 * The preview list is rebuilt from picList on every bind, with the html string added as its last
 * entry. That list is one field shared by all holders.
 */
package com.fenberen.ui.adapter.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.entity.product.ProductDetailforPicBean;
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

public class ProductForPicAdapter extends RecyclerArrayAdapter<ProductDetailforPicBean> {

    /**
     * The list given to the constructor, separate from the data the superclass holds. The preview
     * paths and the preview index are both worked out from this list.
     */
    List<ProductDetailforPicBean> picList = new ArrayList<>();
    /**
     * Preview paths shared by every holder. It is cleared and refilled on each setData call, so it
     * always reflects the whole of picList, not just the bound row.
     */
    List<String> stringList = new ArrayList<>();
    private Context context;
    private String html;

    public ProductForPicAdapter(Context context, List<ProductDetailforPicBean> list, String html) {
        super(context);
        this.context = context;
        this.picList = list;
        this.html = html;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HtmlViewHolder(parent, R.layout.item_product_pic);
    }

    class HtmlViewHolder extends BaseViewHolder<ProductDetailforPicBean> {
        ResizableImageView imgProduct = $(R.id.iv_product_pic);

        public HtmlViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final ProductDetailforPicBean data) {
            super.setData(data);
            if (!TextUtils.isEmpty(data.getPicPath())) {
                // Paths that already contain "http" are used as given. Other paths are turned into
                // full URLs, with a different helper for type 8 than for the rest.
                if (data.getType() == 8) {
                    ImageLoader.loadOriginImage(data.getPicPath().contains("http") ?
                            data.getPicPath() : ImageUtil.spliceSourceImageUrl(data.getPicPath()), imgProduct, getContext());
                } else {
                    ImageLoader.loadOriginImage(data.getPicPath().contains("http") ?
                            data.getPicPath() : ImageUtil.spliceBigImageUrl(data.getPicPath()), imgProduct, getContext());
                }
            }

            // Collects the paths of every non-type-8 item in order, then appends html, so the
            // preview always ends with one extra entry after the pictures.
            stringList.clear();
            for (int i = 0; i < picList.size(); i++) {
                if (picList.get(i).getType() != 8)
                    stringList.add(picList.get(i).getPicPath());
            }
            stringList.add(html);

            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1000 rows open their typeUrl in a web view with a fixed title instead
                    // of the preview.
                    if (data.getType() == 1000) {
                        IntentUtils.redirectWebView(context, data.getTypeUrl(), "帮助中心", false, 3, false);
                    } else {
                        // The preview index skips type-8 rows that come before this holder's
                        // position. For example, at position 4 with type-8 rows at 0 and 2, the
                        // index becomes 2. The loop also stops at the end of picList.
                        int index = getPosition();
                        for (int i = 0; i < getPosition() && i < picList.size(); i++) {
                            if (picList.get(i).getType() == 8)
                                index--;
                        }
                        IntentUtils.redirectPicturePreview(getContext(), index, parseProblemImages(stringList));
                    }
                }
            });

        }
    }

    /**
     * Turns each path into a LocalMedia, using the same "http" test but always the source-image
     * helper for relative paths. A null or empty list gives an empty result.
     */
    private List<LocalMedia> parseProblemImages(List<String> stringList) {
        List<LocalMedia> selectList = new ArrayList<>();

        if (stringList != null && stringList.size() > 0) {
            for (int i = 0; i < stringList.size(); i++) {
                String url = "";
                if (stringList.get(i).contains("http")) {
                    url = stringList.get(i);
                } else {
                    url = ImageUtil.spliceSourceImageUrl(stringList.get(i));
                }

                KLog.i("url--", url);
                LocalMedia media = new LocalMedia(url);
                selectList.add(media);
            }
        }
        return selectList;
    }
}
