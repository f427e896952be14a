package com.fenberen.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.other.SearchActivity;
import com.fenberen.ui.activity.product.ProductDetailActivity;
import com.fenberen.ui.activity.product.ProductListActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowSystemClock;

/** The way a user reaches the product screens: search, the result list, a product's detail. */
public abstract class ProductScreens extends ScreenTest {

    /**
     * DoubleClickUtil and ButterKnife's debounced clicks keep their state in statics: a tap of an earlier test
     * (whose re-enabling post the looper reset dropped) must not refuse this test's taps.
     */
    @Before
    public void forgetEarlierTaps() throws Exception {
        Field last = DoubleClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Lets ButterKnife's debounced clicks re-enable themselves before the looper is reset. */
    @After
    public void settle() {
        idle();
    }

    /** A tap a second after the last one, so DoubleClickUtil never takes it for a double tap. */
    protected static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether a shown text view (a top toast, for one) reads text. */
    protected static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static ProductListActivity searchList() {
        SearchActivity search = open(SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search_text)).setText("沙发");
        click(search.findViewById(R.id.iv_search_search));
        final ProductListActivity list = next(search, ProductListActivity.class);
        request("wapProductListJSON");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.productAdapter.getCount() > 1;
            }
        });
        return list;
    }

    protected static ProductDetailActivity detail() {
        ProductListActivity list = searchList();
        click(row(((EasyRecyclerView) list.findViewById(R.id.recycler_product_list)).getRecyclerView(), 0));
        ProductDetailActivity detail = next(list, ProductDetailActivity.class);
        request("searchsAppListProductMinutiasJSON");
        request("searchsAppProductDetailJSON");
        return detail;
    }

}
