/*
 * Binds a list of Category items into grid cells with an icon and a name. On tap it opens the
 * category listing, passing a tag id read from preferences together with the tapped category's id.
 * The adapter keeps the list it was given and reads it by position, so changes to that list appear
 * only after the caller notifies the adapter.
 */
package com.fenberen.ui.adapter.substation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.category.Category;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.PreferencesUtils;

import java.util.List;

/**
 * 分站分类列表适配器
 */
public class SubstationCategoryItemAdapter extends RecyclerView.Adapter<SubstationCategoryItemAdapter.ViewHolder> {

    /**
     * The same list instance passed to the constructor; its size is the item count, so it must not
     * be null.
     */
    private List<Category> categoryList;
    private Context mContext;

    /**
     * 构造函数
     * @param categoryList
     * @param mContext
     */
    public SubstationCategoryItemAdapter(List<Category> categoryList, Context mContext) {
        this.categoryList = categoryList;
        this.mContext = mContext;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageCategoryItem;
        public TextView categoryNameText;
        public ViewHolder(View itemView) {
            super(itemView);
            imageCategoryItem = (ImageView) itemView.findViewById(R.id.image_category_item);
            categoryNameText = (TextView) itemView.findViewById(R.id.text_category_name);
        }
    }

    @Override
    public SubstationCategoryItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.category_grid_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubstationCategoryItemAdapter.ViewHolder holder, int position) {
        // Picks the icon in three cases: an empty name clears the image, a name with a picture
        // loads the spliced origin URL, and a name without a picture shows the default logo.
        final Category category = categoryList.get(position);
        if (!TextUtils.isEmpty(category.getCategoryTagName())) {
            if (!TextUtils.isEmpty(category.getPicPath1())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(category.getPicPath1()),
                        holder.imageCategoryItem, mContext);
            } else {
                holder.imageCategoryItem.setImageDrawable(mContext.getResources().getDrawable(R.drawable.logo_default_bg));
            }
        } else {
            holder.imageCategoryItem.setImageDrawable(null);
        }
        holder.categoryNameText.setText(category.getCategoryTagName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag id is read when the tap happens rather than at bind time, and it falls
                // back to 0 when the preference is absent.
                long selectId =  PreferencesUtils.getLongPreferences("tagId","tagId", 0L);
                Log.d("分站分类","---selectId--111>" +selectId);
                // A category whose tag id is 0 or less does nothing on tap.
                if (category.getCategoryTagId() > 0) {
                    IntentUtils.redirectToJuJiaById(mContext, selectId, category.getCategoryTagId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }
}
