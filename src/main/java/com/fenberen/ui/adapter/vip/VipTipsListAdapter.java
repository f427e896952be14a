/*
 * Lists plain tip strings, one row each from item_pop_tips; setData writes the string unchanged
 * into the row's single text view.
 */
package com.fenberen.ui.adapter.vip;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 优惠卷tip列表
 */

public class VipTipsListAdapter extends RecyclerArrayAdapter<String>{
    public VipTipsListAdapter(Context context){
        super(context);
    }

    /**
     * The view type is ignored, so every tip row uses the same layout.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType){
        return new CouponViewHolder(parent, R.layout.item_pop_tips);
    }

    class CouponViewHolder extends BaseViewHolder<String> {
        /**
         * Looked up after super(parent, resid) has built the row, since Java runs field
         * initializers only after the super call returns.
         */
        private TextView tv_tips_content = $(R.id.tv_tips_content);

        public CouponViewHolder(ViewGroup parent, int resid){
            super(parent, resid);
        }

        @Override
        public void setData(String data){
            super.setData(data);
            tv_tips_content.setText(data);
        }
    }
}
