package com.fenberen.ui.widget.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;

import com.fenberen.entity.home.ForumItemData;
import com.fenberen.entity.home.HomeProductsForum;
import com.fenberen.ui.fragment.home.HomeProductsFragment;

import java.util.List;

/**
 * Home section of a products forum (soft furnishings, materials): its name, its tags and per tag
 * a page with the tag's products (HomeProductsFragment).
 */
public class HomeProductsLayout extends HomeSpaceLayout {

    public HomeProductsLayout(Context context) {
        super(context);
    }

    public HomeProductsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * context must be the FragmentActivity that shows this section.
     */
    public void setData(Context context, HomeProductsForum data) {
        final List<ForumItemData> tags = data.getLayoutTagInForums();
        show(context, data.getForumName(), tags, new PageFactory() {
            @Override
            public int getCount() {
                return tags == null ? 0 : tags.size();
            }

            @Override
            public Fragment getItem(int position) {
                return HomeProductsFragment.getInstance(tags.get(position));
            }
        });
    }
}
