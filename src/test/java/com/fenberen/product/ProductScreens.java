/*
 * Shared helpers that bring a test to the product screens the way a user gets there: typing a
 * search word, waiting for the result list, then tapping a product. Each helper waits on the
 * server calls of the screen it opens before it returns, so callers start from a filled screen.
 */
package com.fenberen.product;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.other.SearchActivity;
import com.fenberen.ui.activity.product.ProductDetailActivity;
import com.fenberen.ui.activity.product.ProductListActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.concurrent.Callable;

/** The way a user reaches the product screens: search, the result list, a product's detail. */
public abstract class ProductScreens extends ScreenTest {

    protected static ProductListActivity searchList() {
        SearchActivity search = open(SearchActivity.class);
        type(search, R.id.et_search_text, "沙发");
        tap(search, R.id.iv_search_search);
        final ProductListActivity list = next(search, ProductListActivity.class);
        request("wapProductListJSON");
        // The list request is already answered, but the adapter's count is polled until it passes
        // one, so callers never tap a list that is still empty.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.productAdapter.getCount() > 1;
            }
        });
        return list;
    }

    protected static ProductDetailActivity detail() {
        // Opens the first search result.
        return detail(0);
    }

    protected static ProductDetailActivity detail(int product) {
        ProductListActivity list = searchList();
        tap(row(((EasyRecyclerView) list.findViewById(R.id.recycler_product_list)).getRecyclerView(), product));
        ProductDetailActivity detail = next(list, ProductDetailActivity.class);
        // The detail screen sends two calls, and both are awaited so the rows built from them are
        // there before the caller looks.
        request("searchsAppListProductMinutiasJSON");
        request("searchsAppProductDetailJSON");
        return detail;
    }
}
