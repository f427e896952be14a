package com.fenberen.ui.adapter.substation;

import android.content.Context;

import com.fenberen.ui.adapter.product.ProductAdapter;

/**
 * Products of the chosen market category, in the product grid.
 */
public class MarketProductAdapter extends ProductAdapter {

    public MarketProductAdapter(Context context) {
        super(context, true);
    }
}
