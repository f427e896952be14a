/*
 * Lists product attributes as rows of name and value. Long-pressing a value copies it to the
 * clipboard and shows a centred toast. The constructor's context is kept for both calls and is
 * cast to Activity for the clipboard, so the adapter has to be built with an Activity.
 */
package com.fenberen.ui.adapter.product;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.product.ProductAttribute;
import com.fenberen.utils.ClipBoardUtil;
import com.fenberen.utils.MyToast;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ProductParameterAdapter extends RecyclerArrayAdapter<ProductAttribute> {
    
    private Context context;
    
    public ProductParameterAdapter(Context context) {
        super(context);
        this.context = context;
    }
    
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.product_parameter_item);
    }
    
    class ViewHolder extends BaseViewHolder<ProductAttribute> {
        TextView textParameterTitle = $(R.id.text_parameter_title);
        TextView textParameterAttribute = $(R.id.text_parameter_attribute);
        
        public ViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }
        
        @Override
        public void setData(final ProductAttribute data) {
            super.setData(data);
            // A null item skips all binding, so the row's views keep whatever they showed before.
            if (data != null) {
                textParameterTitle.setText(data.getAttributeValueName());
                textParameterAttribute.setText(data.getAttributeValueAlias());
                textParameterAttribute.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Copies the alias shown in the value field, not the title.
                        String code = data.getAttributeValueAlias();
                        ClipBoardUtil.copyContent((Activity) context, code);
                        MyToast.showCustomCenterToast(context, "已复制");
                        // Returning true consumes the long press, so no click is delivered after
                        // it.
                        return true;
                    }
                });
            }
        }
    }
}
