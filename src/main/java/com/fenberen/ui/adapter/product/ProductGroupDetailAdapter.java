/*
 * Lists a package's products with a check box each. It tracks which items are checked in two
 * places: each item's own select flag and the selectCollectionList set. selectAll and unSelectAll
 * change every item's flag, refill or empty the set, and redraw; setData also brings the set in
 * line with the flag on each bind. Only items whose softAndHard is 1 get a click handler that
 * toggles the selection and reports the new state. Tapping the row opens the product page with its
 * minutia id.
 */
package com.fenberen.ui.adapter.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.fenberen.R;
import com.fenberen.entity.combine.PackageProductItem;
import com.fenberen.ui.adapter.listener.OnCheckListener;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashSet;
import java.util.Set;

public class ProductGroupDetailAdapter extends RecyclerArrayAdapter<PackageProductItem> {

    /**
     * A HashSet, so membership depends on PackageProductItem's equals and hashCode, and an item
     * added twice is kept once.
     */
    private Set<PackageProductItem> selectCollectionList = new HashSet<>();
    /**
     * Null when the one-argument constructor is used. The click handler checks for this before
     * calling it.
     */
    private OnCheckListener onCheckedChange;

    public ProductGroupDetailAdapter(Context context) {
        super(context);
    }

    public ProductGroupDetailAdapter(Context context,OnCheckListener onCheckedChange) {
        super(context);
        this.onCheckedChange = onCheckedChange;
    }

    /**
     * Afterwards the set holds every item in the adapter, and every flag is true.
     */
    public void selectAll() {
        for (int i = 0; i < getAllData().size(); i++) {
            PackageProductItem item = getAllData().get(i);
            item.setSelect(true);
            selectCollectionList.add(item);
        }

        notifyDataSetChanged();
    }

    public void unSelectAll() {
        for (int i = 0; i < getAllData().size(); i++) {
            PackageProductItem item = getAllData().get(i);
            item.setSelect(false);
        }

        selectCollectionList.clear();

        notifyDataSetChanged();
    }

    /**
     * Takes each item out of the adapter's data. An empty set does nothing. The selection set
     * itself is not changed here.
     */
    public void removeList(Set<PackageProductItem> list) {
        if (list.size()>0){
            for (PackageProductItem item : list){
                remove(item);
            }
        }
    }

    /**
     * Returns the live set rather than a copy, so changes the caller makes also change this
     * adapter's tracking.
     */
    public Set<PackageProductItem> getSelectCollectionList() {
        return selectCollectionList;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectionHolder(parent, R.layout.group_detail_item);
    }

    class CollectionHolder extends BaseViewHolder<PackageProductItem> {
        SmoothCheckBox checkboxCollectProduct = $(R.id.checkbox_collect_product);
        ImageView productImg = $(R.id.img_product);
        TextView productName = $(R.id.text_product_name);
        TextView productPrice = $(R.id.text_product_price);
        TextView productNum = $(R.id.text_product_num);
        TextView productAttribute = $(R.id.text_product_attribute);

        public CollectionHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final PackageProductItem data) {
            super.setData(data);
            // Syncs the set with the item's flag whenever a row is bound, so selections made
            // through setSelect outside the adapter are picked up as rows appear.
            if (data.isSelect()) {
                checkboxCollectProduct.setChecked(true);
                selectCollectionList.add(data);
            } else {
                checkboxCollectProduct.setChecked(false);
                selectCollectionList.remove(data);
            }
            // A value of 2 makes the box unclickable. Any other value leaves it clickable.
            if (data.getSoftAndHard()==2){
                checkboxCollectProduct.setClickable(false);
            }else {
                checkboxCollectProduct.setClickable(true);
            }
            if (data.getSoftAndHard()==1){
                checkboxCollectProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The box, the flag and the set are all flipped together, then the
                        // listener gets the new state.
                        if (data.isSelect()) {
                            checkboxCollectProduct.setChecked(false);
                            data.setSelect(false);
                            selectCollectionList.remove(data);
                        } else {
                            checkboxCollectProduct.setChecked(true);
                            data.setSelect(true);
                            selectCollectionList.add(data);
                        }
                        if (onCheckedChange != null) {
                            onCheckedChange.onCheckedChange(data.isSelect());
                        }
                    }
                });
            }
            if (!TextUtils.isEmpty(data.getProductPic())){
                ImageLoader.loadImageWithDefault(ImageUtil.spliceSmallImageUrl(data.getProductPic()),productImg,getContext());
            }
            productName.setText(data.getProductName());
            // The price is shown as the bare number, with no currency sign.
            productPrice.setText(data.getProductPrice() + "");
            productAttribute.setText(data.getSkuBrief());
            productNum.setText("x" + data.getProductNum());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToProduct(getContext(),
                            data.getProductId(),
                            data.getProductMinutiaId(),true);
                }
            });
        }
    }
}
