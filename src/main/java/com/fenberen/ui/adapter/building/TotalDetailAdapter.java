/*
 * Flattens a list of TotalProduct groups into one list of rows: each group adds a title row, then
 * one row per product. It keeps a set of selected products in step with each product's isSelect
 * flag. updateData rebuilds the rows and the selection, then redraws the list. getItemViewType
 * decides title or product from the row's runtime type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills the row and wires its check and open clicks. Callers read the
 * shared selection through getSelectedProducts.
 */
package com.fenberen.ui.adapter.building;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.fenberen.R;
import com.fenberen.entity.building.TotalProduct;
import com.fenberen.entity.combine.PackageProductItem;
import com.fenberen.ui.adapter.listener.OnCheckListener;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 套餐详情: each group (软装 / 硬装) as a title row followed by its products; a product's box adds it
 * to or removes it from the selection, a tap on the product opens it.
 */
public class TotalDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view types only need to differ; getItemViewType and onCreateViewHolder must agree on
     * them.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_PRODUCT = 1;

    private Context context;
    // the rows: a String is a title, a PackageProductItem a product
    private List<Object> rows = new ArrayList<>();
    /**
     * Membership in this HashSet follows PackageProductItem's equals and hashCode, so two rows
     * that compare equal count as one selection.
     */
    private Set<PackageProductItem> selectedProducts = new HashSet<>();
    /**
     * This listener may stay null. The check-box click tests for null before calling it.
     */
    private OnCheckListener onCheckListener;

    public TotalDetailAdapter(Context context) {
        this.context = context;
    }

    public void setOnCheckedChange(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    /**
     * Both lists are cleared first, so no old row or old selection survives a reload. A null list
     * leaves the adapter empty. For example, groups ("软装", [a, b with b selected]) and ("硬装",
     * null) give the rows ["软装", a, b, "硬装"] and the selection {b}.
     */
    public void updateData(List<TotalProduct> totalProducts) {
        rows.clear();
        selectedProducts.clear();
        if (totalProducts != null) {
            for (TotalProduct totalProduct : totalProducts) {
                // A null title is replaced by "" so the row is still a String. A null row would
                // fail the instanceof test, be taken for a product, and fail when cast to
                // PackageProductItem.
                rows.add(totalProduct.getTitle() == null ? "" : totalProduct.getTitle());
                if (totalProduct.getProducts() != null) {
                    for (PackageProductItem item : totalProduct.getProducts()) {
                        rows.add(item);
                        if (item.isSelect()) {
                            selectedProducts.add(item);
                        }
                    }
                }
            }
        }
        // A full refresh is needed because a reload can add, remove or shift any row.
        notifyDataSetChanged();
    }

    /**
     * Returns the live set, not a copy, so later check-box clicks show up in it and a caller's
     * changes affect the adapter.
     */
    public Set<PackageProductItem> getSelectedProducts() {
        return selectedProducts;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is decided only by the row's runtime type, which works because updateData never
        // stores a null title.
        return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_PRODUCT;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_TITLE) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough for a
            // title row. onBindViewHolder casts itemView to TextView, so the root of
            // item_total_title must be a TextView.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_total_title, parent, false)) {
            };
        }
        return new ProductHolder(inflater.inflate(R.layout.item_total_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        // This test repeats the one in getItemViewType, so a String row always arrives here with
        // the title holder and a product row with a ProductHolder.
        if (row instanceof String) {
            ((TextView) holder.itemView).setText((String) row);
            return;
        }
        final PackageProductItem item = (PackageProductItem) row;
        final ProductHolder productHolder = (ProductHolder) holder;
        productHolder.textName.setText(item.getProductName());
        productHolder.textSku.setText(item.getSkuBrief());
        // The price is shown with the quantity; for example, price 99 and quantity 2 display as
        // "¥99  x2".
        productHolder.textPrice.setText("¥" + item.getProductPrice() + "  x" + item.getProductNum());
        ImageLoader.loadImageWithDefault(ImageUtil.spliceProductSmallImageUrl(item.getProductPic()), productHolder.imageProduct, context);
        // The box is reset from the item's flag on every bind, because a recycled holder may still
        // show another item's state.
        productHolder.checkBox.setChecked(item.isSelect());
        // On a tap, the item's flag is flipped first, then the box is set to match, then the set
        // is updated, and finally the listener gets the new state. Because the flag changes first,
        // a later rebind shows the same state.
        productHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelect(!item.isSelect());
                productHolder.checkBox.setChecked(item.isSelect());
                if (item.isSelect()) {
                    selectedProducts.add(item);
                } else {
                    selectedProducts.remove(item);
                }
                if (onCheckListener != null) {
                    onCheckListener.onCheckedChange(item.isSelect());
                }
            }
        });
        // A tap on the rest of the row opens the product by its product id and minutia id.
        productHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.redirectToProduct(context, item.getProductId(), item.getProductMinutiaId(), true);
            }
        });
    }

    /**
     * Holds the product row's views, found once with findViewById when the holder is created, so
     * binding needs no further lookups.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {
        SmoothCheckBox checkBox;
        ImageView imageProduct;
        TextView textName;
        TextView textSku;
        TextView textPrice;

        ProductHolder(View itemView) {
            super(itemView);
            checkBox = (SmoothCheckBox) itemView.findViewById(R.id.checkbox_product);
            imageProduct = (ImageView) itemView.findViewById(R.id.image_product);
            textName = (TextView) itemView.findViewById(R.id.text_product_name);
            textSku = (TextView) itemView.findViewById(R.id.text_product_sku);
            textPrice = (TextView) itemView.findViewById(R.id.text_product_price);
        }
    }
}
