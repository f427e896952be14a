/*
 * Shows an exchange product's detail page as a three-row list: a banner image, a text block with
 * name, brief, voucher amount and an optional activity name, and a row holding a nested list of
 * detail pictures. Callers hand in data through the setters, each of which redraws the whole list.
 * Rows appear only after setProductInPromotionInfo has given a non-null detail, and the banner and
 * text rows read that detail while binding. The picture row reads productForPicList, which
 * parsePicImages reorders before handing it to a nested ExchangeProductForPicAdapter. Every row
 * type spans the full width under grid and staggered layout managers.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome2.ProductDetailPicInfo;
import com.fenberen.entity.newHome2.ProductInPromotionInfo;
import com.fenberen.ui.widget.NestRecyclerView;
import com.fenberen.ui.widget.picture.LocalMedia;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ExchangeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types equal the positions they occupy: 0 is the banner, 1 the text block and 2 the
     * picture row. onCreateViewHolder depends on this match.
     */
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_DETAIL = 1;
    private static final int TYPE_WEB = 2;

    public Context context;
    /**
     * Static, so it is shared by every instance of this adapter, and each call to
     * setProductImageUrls overwrites it for all of them.
     */
    public static String videoPath;//视频

    List<Lunbo> ads = new ArrayList<>();
    private List<String> productImageUrls;
    private List<ProductDetailPicInfo> productForPicList;
    private String html;

    /**
     * Keeps the list reference as passed and redraws every row.
     */
    public void setProductImageUrls(List<String> productImageUrls, String videoPath) {
        this.productImageUrls = productImageUrls;
        ExchangeDetailAdapter.videoPath = videoPath;
        notifyDataSetChanged();
    }

    ProductInPromotionInfo productInPromotionInfo;

    private String activityName;

    /**
     * This list decides whether the picture row is shown. It must be set before that row binds,
     * because onBindHtmlViewHolder reads its size directly.
     */
    public void setProductForPicList(List<ProductDetailPicInfo> productForPicList) {
        this.productForPicList = productForPicList;
        notifyDataSetChanged();
    }

    /**
     * Sets the detail that makes getItemCount return 3, along with the activity name shown under
     * the product text.
     */
    public void setProductInPromotionInfo(ProductInPromotionInfo productInPromotionInfo, String activityName) {
        this.productInPromotionInfo = productInPromotionInfo;
        this.activityName = activityName;
        notifyDataSetChanged();
    }

    /**
     * Only grid layouts take a span lookup. The lookup asks the adapter for each position's type
     * and gives full-span types the whole span count (for example 2 of 2 columns), and any other
     * type a single column.
     */
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (isFullSpanType(adapter.getItemViewType(position))) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    /**
     * Staggered layouts have no span lookup, so full width is set on each holder's layout params
     * as it reaches the window. Layout params of any other kind are left alone.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        int itemViewType = getItemViewType(position);
        if (isFullSpanType(itemViewType)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }

    public ExchangeDetailAdapter(Context context) {
        this.context = context;
    }

    private View inflate(ViewGroup parent, int id) {
        return LayoutInflater.from(context).inflate(id, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType is passed through getItemViewType as if it were a position. Because types
        // equal positions, 0, 1 and 2 map back to themselves. Any other value reaches the default
        // and throws.
        switch (getItemViewType(viewType)) {
            case TYPE_BANNER:
                return new ExchangeDetailAdapter.BannerViewHolder(inflate(parent, R.layout.layout_exchange_top));
            case TYPE_DETAIL:
                return new ExchangeDetailAdapter.DetailViewHolder(inflate(parent, R.layout.layout_exchange_product));
            case TYPE_WEB:
                return new ExchangeDetailAdapter.ProductHtmlViewHolder(inflate(parent, R.layout.product_detail_web));
            default:
                throw new IllegalArgumentException("Wrong type!");
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast relies on onCreateViewHolder having built the matching holder class for the
        // same type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_BANNER:
                onBindBannerViewHolder((ExchangeDetailAdapter.BannerViewHolder) holder);
                break;
            case TYPE_DETAIL:
                onBindDetailViewHolder((ExchangeDetailAdapter.DetailViewHolder) holder);
                break;
            case TYPE_WEB:
                onBindHtmlViewHolder((ExchangeDetailAdapter.ProductHtmlViewHolder) holder);
                break;
        }
    }


    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_exchange_pic;

        public BannerViewHolder(View itemView) {
            super(itemView);

            iv_exchange_pic = (ImageView) itemView.findViewById(R.id.iv_exchange_pic);
        }
    }

    /**
     * Builds the inner list from every entry except type 8, in the same order, and then adds the
     * type-8 entry, or a new one built from html if there is none. For example, types [1, 8, 1]
     * become [1, 1, 8]. A null or
     * empty input gives an empty list with no html entry.
     */
    private List<ProductDetailPicInfo> parsePicImages(List<ProductDetailPicInfo> picInfoList) {
        List<ProductDetailPicInfo> cards = new ArrayList<>();
        cards.clear();
        if (picInfoList != null && picInfoList.size() > 0) {
            ProductDetailPicInfo htmlInfo = null;
            for (int i = 0; i < picInfoList.size(); i++) {
                if (picInfoList.get(i).getType() != 8)
                    cards.add(picInfoList.get(i));
                else
                    htmlInfo = picInfoList.get(i);
            }

            // When several type-8 entries appear, htmlInfo keeps the last one and the earlier ones
            // are dropped.
            cards.add(htmlInfo != null ? htmlInfo : new ProductDetailPicInfo(html, 8));
        }
        return cards;
    }

    /**
     * A new nested adapter is built on each bind. The full list goes to its constructor, where it
     * backs the picture preview, while the reordered list from parsePicImages becomes its rows. An
     * empty list hides the whole row.
     */
    private void onBindHtmlViewHolder(final ExchangeDetailAdapter.ProductHtmlViewHolder holder) {
        if (productForPicList.size() > 0) {
            holder.layoutHtml.setVisibility(View.VISIBLE);
            holder.recyclerHtml.setLayoutManager(new LinearLayoutManager(context));
            ExchangeProductForPicAdapter adapter = new ExchangeProductForPicAdapter(context, productForPicList, html);
            adapter.addAll(parsePicImages(productForPicList));
            holder.recyclerHtml.setAdapter(adapter);
        } else holder.layoutHtml.setVisibility(View.GONE);
    }

    static class ProductHtmlViewHolder extends RecyclerView.ViewHolder {
        NestRecyclerView recyclerHtml;
        LinearLayout layoutHtml;

        public ProductHtmlViewHolder(View v) {
            super(v);
            recyclerHtml = (NestRecyclerView) v.findViewById(R.id.recycler_html);
            // Nested scrolling is off so the outer list drives the scrolling, and up to 25
            // offscreen picture rows are kept built.
            recyclerHtml.setNestedScrollingEnabled(false);
            recyclerHtml.setItemViewCacheSize(25);
            recyclerHtml.setHasFixedSize(true);
            layoutHtml = (LinearLayout) v.findViewById(R.id.layout_html);


        }
    }

    private void onBindBannerViewHolder(ExchangeDetailAdapter.BannerViewHolder holder) {
        // Reads the detail set by setProductInPromotionInfo. getItemCount keeps this row from
        // binding until that detail is non-null.
        ImageLoader.loadOriginImage(ImageUtil.spliceBigImageUrl(productInPromotionInfo.getProductPic()), holder.iv_exchange_pic, context);
    }

    class Lunbo {
        String url;
        String tag;

        public Lunbo(String url, String tag) {
            this.url = url;
            this.tag = tag;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    static class DetailViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_exchange_name;
        private TextView tv_exchange_skuBrief;
        private TextView tv_exchange_couponNum;
        private LinearLayout ll_exchange_factory;
        private TextView tv_exchange_factory_name;

        public DetailViewHolder(View itemView) {
            super(itemView);

            tv_exchange_name = (TextView) itemView.findViewById(R.id.tv_exchange_name);
            tv_exchange_skuBrief = (TextView) itemView.findViewById(R.id.tv_exchange_skuBrief);
            tv_exchange_couponNum = (TextView) itemView.findViewById(R.id.tv_exchange_couponNum);
            ll_exchange_factory = (LinearLayout) itemView.findViewById(R.id.ll_exchange_factory);
            tv_exchange_factory_name = (TextView) itemView.findViewById(R.id.tv_exchange_factory_name);

        }
    }

    private void onBindDetailViewHolder(ExchangeDetailAdapter.DetailViewHolder holder) {
        holder.tv_exchange_name.setText(productInPromotionInfo.getProductName());
        holder.tv_exchange_skuBrief.setText(productInPromotionInfo.getSkuBrief());
        // The label shows the voucher amount divided by 100, followed by the coupon text.
        holder.tv_exchange_couponNum.setText(productInPromotionInfo.getVoucherAmount() / 100 + "优惠券");
        // A null or empty name hides the activity line. Only a non-empty name shows it, with that
        // text.
        if (activityName != null) {
            if (activityName.isEmpty()) {
                holder.ll_exchange_factory.setVisibility(View.GONE);
            } else {
                holder.ll_exchange_factory.setVisibility(View.VISIBLE);
                holder.tv_exchange_factory_name.setText(activityName);
            }
        } else {
            holder.ll_exchange_factory.setVisibility(View.GONE);
        }
    }

    private List<LocalMedia> parseProblemImages(List<String> picList) {
        List<LocalMedia> cards = new ArrayList<>();
        if (picList != null && picList.size() > 0) {
            for (int i = 0; i < picList.size(); i++) {

                String url = ImageUtil.spliceOrignalImageUrl(picList.get(i));

                LocalMedia l = new LocalMedia(url);
                cards.add(l);

            }
        }
        return cards;
    }


    private boolean isFullSpanType(int viewType) {
        // All three defined types are full span, so each row fills the width.
        return viewType == TYPE_BANNER || viewType == TYPE_DETAIL || viewType == TYPE_WEB;
    }

    @Override
    public int getItemCount() {

        // Three rows once the detail is set. The list is laid out under the loading view before
        // the answer arrives, and binding the rows then would read the missing detail.
        return productInPromotionInfo == null ? 0 : 3;
    }

    @Override
    public int getItemViewType(int position) {

        // Every position past 1 maps to the picture row, and because getItemCount caps the list at
        // 3, only position 2 reaches it.
        if (position == 0) return TYPE_BANNER;
        if (position == 1) return TYPE_DETAIL;
        return TYPE_WEB;
    }
}
