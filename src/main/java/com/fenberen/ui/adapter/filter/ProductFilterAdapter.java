/*
 * Drives the product filter drawer as a RecyclerView. Position 0 is the price range editor,
 * positions 1 and 2 are fixed single-choice tag rows, and each later position holds the tags of
 * one PropItem. Every choice lives in an adapter field. A tap updates that field, may tell a
 * listener, and calls notifyDataSetChanged, so each row is rebuilt from the fields with a fresh
 * TagAdapter. The host sets the listeners and the PropItems, reads the chosen tags and category
 * back, and calls resetData to start over.
 */
package com.fenberen.ui.adapter.filter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.filter.Attribute;
import com.fenberen.entity.filter.PropItem;
import com.fenberen.ui.adapter.listener.filter.CategoryDownFilterListener;
import com.fenberen.ui.adapter.listener.filter.CategoryUpFilterListener;
import com.fenberen.ui.adapter.listener.filter.PriceFilterListener;
import com.fenberen.ui.adapter.listener.filter.PriceStarFilterListener;
import com.fenberen.ui.adapter.listener.filter.ShopTypeFilterListener;
import com.fenberen.ui.adapter.viewholder.FilterViewHolder;
import com.fenberen.ui.widget.flow.FlowTagLayout;
import com.fenberen.ui.widget.flow.OnInitSelectedPosition;
import com.fenberen.ui.widget.flow.OnTagClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 商品筛选抽屉: a price range row, the shop type and price star rows, then one row of tags per
 * PropItem. Price, shop type and star go to their listeners at once; attribute tags toggle in a set
 * that the host reads on confirm (getSelectAttributes). Category tags (isCategory 1): with the
 * category listeners set, tapping the checked category (isChecked 2) goes up a level and any other
 * goes down into it; without them the tapped category is kept for getCategoryAttribute.
 */
public class ProductFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only two view types: the price row at position 0 and every other row, which all share the
     * section layout.
     */
    private static final int TYPE_PRICE = 0;
    private static final int TYPE_SECTION = 1;
    // rows before the PropItems: price, shop type, price star
    private static final int FIXED_ROWS = 3;
    /**
     * Tag texts of rows 1 and 2. The tapped index is both the stored choice and the value sent to
     * the listener, so reordering these arrays changes what the host receives.
     */
    private static final String[] SHOP_TYPES = {"全部", "限购商品"};
    private static final String[] PRICE_STARS = {"不限", "一星", "二星", "三星", "四星", "五星"};

    private Context mContext;
    /**
     * Never null, because setPropItemList replaces null with an empty list, so getItemCount and
     * binding need no check.
     */
    private List<PropItem> propItemList = new ArrayList<>();
    /**
     * Checked non-category tags; adding, removing and drawing all go by this set's lookup of
     * Attribute.
     */
    private Set<Attribute> selectAttributes = new HashSet<>();
    /**
     * The category tag kept from the last tap, or null. Row membership is tested with contains,
     * and which tag is checked is decided by reference; null lets the row fall back to each
     * attribute's isChecked flag.
     */
    private Attribute categoryAttribute;
    /**
     * Price bounds as typed and trimmed. Empty strings mean no bound and are also what resetData
     * sends.
     */
    private String minPrice = "";
    private String maxPrice = "";
    /**
     * Indexes into SHOP_TYPES and PRICE_STARS; 0 is the first entry of each (全部, 不限).
     */
    private int shopType = 0;
    private int priceStar = 0;

    private PriceFilterListener priceFilterListener;
    private ShopTypeFilterListener shopTypeFilterListener;
    private PriceStarFilterListener priceStarFilterListener;
    private CategoryDownFilterListener categoryDownFilterListener;
    private CategoryUpFilterListener categoryUpFilterListener;

    public ProductFilterAdapter(Context context) {
        this.mContext = context;
    }

    public void setPriceFilterListener(PriceFilterListener priceFilterListener) {
        this.priceFilterListener = priceFilterListener;
    }

    public void setShopTypeFilterListener(ShopTypeFilterListener shopTypeFilterListener) {
        this.shopTypeFilterListener = shopTypeFilterListener;
    }

    public void setPriceStarFilterListener(PriceStarFilterListener priceStarFilterListener) {
        this.priceStarFilterListener = priceStarFilterListener;
    }

    public void setCategoryDownFilterListener(CategoryDownFilterListener categoryDownFilterListener) {
        this.categoryDownFilterListener = categoryDownFilterListener;
    }

    public void setCategoryUpFilterListener(CategoryUpFilterListener categoryUpFilterListener) {
        this.categoryUpFilterListener = categoryUpFilterListener;
    }

    /**
     * Uses the caller's list itself, not a copy, and rebuilds the rows at once. Tags chosen from
     * an earlier list stay in selectAttributes.
     */
    public void setPropItemList(List<PropItem> propItems) {
        this.propItemList = propItems == null ? new ArrayList<PropItem>() : propItems;
        notifyDataSetChanged();
    }

    /**
     * A copy of the checked attribute tags.
     */
    public Set<Attribute> getSelectAttributes() {
        return new HashSet<>(selectAttributes);
    }

    public Attribute getCategoryAttribute() {
        return categoryAttribute;
    }

    /**
     * Unlike resetData, this leaves price, shop type, star and category as they are and tells no
     * listener.
     */
    public void clearSelectAttributes() {
        selectAttributes.clear();
        notifyDataSetChanged();
    }

    /**
     * 重置: empties the price range, the tags and the category, and sets shop type and star back to
     * 0 (telling their listeners).
     */
    public void resetData() {
        selectAttributes.clear();
        categoryAttribute = null;
        minPrice = "";
        maxPrice = "";
        shopType = 0;
        priceStar = 0;
        // Listeners hear the reset values here. The rebind that follows writes the price boxes
        // while binding is true, so afterTextChanged does not report them a second time.
        if (priceFilterListener != null) priceFilterListener.onPriceFilter(minPrice, maxPrice);
        if (shopTypeFilterListener != null) shopTypeFilterListener.onShopTypeFilter("0");
        if (priceStarFilterListener != null) priceStarFilterListener.onPriceStarFilter("0");
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: two PropItems give 3 + 2 = 5 rows, and positions 3 and 4 show propItemList
        // entries 0 and 1.
        return FIXED_ROWS + propItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_PRICE : TYPE_SECTION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_PRICE) {
            return new PriceViewHolder(inflater.inflate(R.layout.item_filter_price, parent, false));
        }
        return new FilterViewHolder(inflater.inflate(R.layout.item_filter_section, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The price row has its own holder; every other position was created as a
        // FilterViewHolder.
        if (holder instanceof PriceViewHolder) {
            ((PriceViewHolder) holder).bind();
            return;
        }
        FilterViewHolder viewHolder = (FilterViewHolder) holder;
        // names and checks are filled in step, one entry per tag, and handed to a new TagAdapter
        // at the end of the bind.
        final List<String> names = new ArrayList<>();
        final List<Boolean> checks = new ArrayList<>();
        OnTagClickListener listener;
        // Row 1 is shop type and row 2 is price star. Example: with shopType 1 the checks are
        // false, true; tapping index 0 stores 0, sends "0" and redraws.
        if (position == 1 || position == 2) {
            final boolean isShopType = position == 1;
            String[] values = isShopType ? SHOP_TYPES : PRICE_STARS;
            int current = isShopType ? shopType : priceStar;
            viewHolder.sectionTextView.setText(isShopType ? "商品类型" : "价格星级");
            for (int i = 0; i < values.length; i++) {
                names.add(values[i]);
                checks.add(i == current);
            }
            listener = new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int index) {
                    if (isShopType) {
                        shopType = index;
                        if (shopTypeFilterListener != null) shopTypeFilterListener.onShopTypeFilter(index + "");
                    } else {
                        priceStar = index;
                        if (priceStarFilterListener != null) priceStarFilterListener.onPriceStarFilter(index + "");
                    }
                    notifyDataSetChanged();
                }
            };
        } else {
            // Subtract the fixed rows, so position 3 maps to propItemList entry 0.
            final PropItem propItem = propItemList.get(position - FIXED_ROWS);
            // A PropItem without attributes gives an empty row rather than failing.
            final List<Attribute> attributes = propItem.getAttributes() == null
                    ? new ArrayList<Attribute>() : propItem.getAttributes();
            // Category rows are titled 分类, brand rows 品牌, and the rest use their own name.
            // isCategory wins when both flags are 1.
            viewHolder.sectionTextView.setText(propItem.getIsCategory() == 1 ? "分类"
                    : propItem.getIsBrands() == 1 ? "品牌" : propItem.getPropName());
            for (Attribute attribute : attributes) {
                names.add(attribute.getValue());
                // In a category row, when the kept categoryAttribute belongs to this row, only
                // that exact object is checked. Otherwise an isChecked of 2 marks the checked tag.
                // Other rows show membership in selectAttributes.
                checks.add(propItem.getIsCategory() == 1
                        ? (categoryAttribute != null && attributes.contains(categoryAttribute) ? categoryAttribute == attribute : attribute.getIsChecked() == 2)
                        : selectAttributes.contains(attribute));
            }
            listener = new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int index) {
                    // The index points into the same attributes list the tags were built from, so
                    // it maps straight back to the tapped attribute.
                    Attribute attribute = attributes.get(index);
                    if (propItem.getIsCategory() == 1) {
                        onCategoryClick(attribute);
                    } else if (!selectAttributes.remove(attribute)) {
                        selectAttributes.add(attribute);
                    }
                    notifyDataSetChanged();
                }
            };
        }
        // The checked look is not left to the tag layout. The adapter's fields hold the choice,
        // and each tap rebuilds the row from them.
        viewHolder.itemLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
        viewHolder.itemLayout.setOnTagClickListener(listener);
        viewHolder.itemLayout.setAdapter(new TagAdapter(names, checks));
    }

    /**
     * With neither category listener set, tapping the kept category clears it and tapping any
     * other replaces it, compared by reference. With a listener set, the tapped category is always
     * kept. A tag with isChecked 2 then goes up a level and any other goes down. If only one
     * listener is set, taps of the other kind only update categoryAttribute.
     */
    private void onCategoryClick(Attribute attribute) {
        if (categoryDownFilterListener == null && categoryUpFilterListener == null) {
            categoryAttribute = categoryAttribute == attribute ? null : attribute;
            return;
        }
        categoryAttribute = attribute;
        if (attribute.getIsChecked() == 2) {
            if (categoryUpFilterListener != null) categoryUpFilterListener.onCategoryUpFilterListener(attribute);
        } else if (categoryDownFilterListener != null) {
            categoryDownFilterListener.onCategoryDownFilterListener(attribute);
        }
    }

    /**
     * Both price boxes share one watcher, and any change reports both bounds together.
     */
    class PriceViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
        private EditText etMin;
        private EditText etMax;
        /**
         * True while bind writes stored values into the boxes, so those writes are not taken as
         * user input.
         */
        private boolean binding;

        PriceViewHolder(View itemView) {
            super(itemView);
            etMin = (EditText) itemView.findViewById(R.id.et_filter_min_price);
            etMax = (EditText) itemView.findViewById(R.id.et_filter_max_price);
            etMin.addTextChangedListener(this);
            etMax.addTextChangedListener(this);
        }

        void bind() {
            binding = true;
            // Text is written only when it differs, so a rebind while the user is typing does not
            // replace the text being edited.
            if (!etMin.getText().toString().equals(minPrice)) etMin.setText(minPrice);
            if (!etMax.getText().toString().equals(maxPrice)) etMax.setText(maxPrice);
            binding = false;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (binding) return;
            // Reads both boxes, not just the changed one, so minPrice and maxPrice always match
            // what is shown. Example: typing 5 into an empty max box sends "" and "5".
            minPrice = etMin.getText().toString().trim();
            maxPrice = etMax.getText().toString().trim();
            if (priceFilterListener != null) priceFilterListener.onPriceFilter(minPrice, maxPrice);
        }
    }

    /**
     * Tags of one row; checked ones come up selected.
     */
    class TagAdapter extends BaseAdapter implements OnInitSelectedPosition {
        /**
         * Built on each bind from lists filled just before; neither list changes afterwards.
         */
        private List<String> names;
        private List<Boolean> checks;

        TagAdapter(List<String> names, List<Boolean> checks) {
            this.names = names;
            this.checks = checks;
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled tag view when one is given; only its text is rebound.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_tag, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_filter_tag)).setText(names.get(position));
            return convertView;
        }

        /**
         * The flow layout reads which tags start checked through this.
         */
        @Override
        public boolean isSelectedPosition(int position) {
            return checks.get(position);
        }
    }
}
