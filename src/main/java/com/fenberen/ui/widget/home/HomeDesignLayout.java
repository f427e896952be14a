package com.fenberen.ui.widget.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;

import com.fenberen.entity.home.HomeDesignForum;
import com.fenberen.entity.home.ProductInForum;
import com.fenberen.ui.fragment.home.HomeDesignFragment;

import java.util.List;

/**
 * Home section of the design forum: its name and one swipeable page per designed flat of its
 * product window (HomeDesignFragment). It has no tag strip.
 */
public class HomeDesignLayout extends HomeSpaceLayout {

    public HomeDesignLayout(Context context) {
        super(context);
    }

    public HomeDesignLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * context must be the FragmentActivity that shows this section.
     */
    public void setData(Context context, HomeDesignForum data) {
        final List<ProductInForum> products = data.getProductInForumList();
        show(context, data.getForumName(), null, new PageFactory() {
            @Override
            public int getCount() {
                return products == null ? 0 : products.size();
            }

            @Override
            public Fragment getItem(int position) {
                return HomeDesignFragment.getInstance(products.get(position));
            }
        });
    }
}
