/*
 * Builds a sectioned grid from a list of TitleCategory groups: each group becomes a header showing
 * its name, followed by one grid cell per category tag, with no footers. Each cell shows the tag's
 * name and either its loaded image, a default logo or no image, and opens another screen when
 * tapped. Taps on cells in non-brand groups read the "tagId" preference that CategoryMenuAdapter
 * writes when it binds its selected menu row. The menu must therefore have drawn a selection first
 * for that id to be current; until then the read falls back to 0L.
 */
package com.fenberen.ui.adapter.category;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.entity.category.Category;
import com.fenberen.entity.category.TitleCategory;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.PreferencesUtils;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

public class CategoryItemAdapter extends SectionedRecyclerViewAdapter<CategoryTitleViewHolder, CategoryItemViewHolder, CategoryTitleViewHolder> {
    private Context mContext;
    private List<TitleCategory> titleCategories;
    private List<TitleCategory> cjfCategories;

    public CategoryItemAdapter(List<TitleCategory> titleCategories, List<TitleCategory> cjfCategories, Context context) {
        this.titleCategories = titleCategories;
        this.cjfCategories = cjfCategories;
        mContext = context;
    }

    @Override
    protected int getSectionCount() {
        // One section per group, read from the list passed to the constructor, which must be
        // non-null.
        return titleCategories.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A group whose tag list is null yields 0 items, so only its header is drawn; for example,
        // a group with 4 tags followed by a group with null tags gives a header and 4 cells, then
        // a lone header.
        return (titleCategories.get(section).getCategoryTags() != null) ? titleCategories.get(section).getCategoryTags().size() : 0;
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    /**
     * Always false, so no footer rows are laid out and the null footer holder below is not used.
     */
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected CategoryTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.category_title_item, parent, false);
        return new CategoryTitleViewHolder(view);
    }

    @Override
    protected CategoryTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // Returns null only because footers are disabled; turning footers on in hasFooterInSection
        // would need a real holder here.
        return null;
    }

    @Override
    protected CategoryItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.category_grid_item, parent, false);
        return new CategoryItemViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(CategoryTitleViewHolder holder, int section) {
        holder.render(titleCategories.get(section).getCategoryTagName());
    }

    @Override
    protected void onBindSectionFooterViewHolder(CategoryTitleViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(CategoryItemViewHolder holder, final int section, int item) {
        // The tag list is non-null here, since getItemCountForSection gave this section a count
        // above 0.
        final Category category = titleCategories.get(section).getCategoryTags().get(item);
        // Holders are recycled, so every branch sets the image explicitly: an empty name clears
        // it, a name without a picture path gets the default logo, and otherwise the spliced URL
        // is loaded.
        if (! TextUtils.isEmpty(category.getCategoryTagName())){
            Log.d("pic", "---分类图标-888->---" + category.getCategoryTagName() + ",---->" + category.getPicPath1());
            if (! TextUtils.isEmpty(category.getPicPath1())){
                String imageUrl = ImageUtil.spliceOriginImageUrl(category.getPicPath1());
                ImageLoader.loadOriginImage(imageUrl, holder.imageCategoryItem, mContext);
                Log.d("pic", "---分类图标-1->---" + category.getCategoryTagName() + ",---->" + imageUrl);
            }else {
                holder.imageCategoryItem.setImageDrawable(mContext.getResources().getDrawable(R.drawable.logo_default_bg));
            }
        }else {
            holder.imageCategoryItem.setImageDrawable(null);
        }
        holder.categoryNameText.setText(category.getCategoryTagName());
        // A fresh listener is attached on every bind so the tap uses this cell's category and
        // section, replacing the one left from the holder's previous use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleCategories.get(section).isBrand()) {
                    // Brand groups open the product list for the tag id, passed as a string,
                    // together with the constant 2.
                    IntentUtils.redirectProductList(mContext, category.getCategoryTagId() + "", "", 2,null);
                } else {
                    // This is the menu selection that CategoryMenuAdapter stores during binding;
                    // it is 0L if nothing was stored.
                    long savedTagId = PreferencesUtils.getLongPreferences("tagId", "tagId", 0L);
                    // Tags whose id is 0 or below do nothing when tapped.
                    if (category.getCategoryTagId() > 0){
                        IntentUtils.redirectToJuJiaById(mContext, savedTagId, category.getCategoryTagId());
                    }
                }
            }
        });
    }
}
