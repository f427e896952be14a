/*
 * Lists the user manuals, one UserManualsInfo per row, showing only the name. A tap passes the
 * whole UserManualsInfo to IntentUtils.ToInstructionsDetails. The name view is found in a field
 * initialiser, after the super constructor has inflated item_instructions.
 */
package com.fenberen.ui.adapter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.entity.personal.UserManualsInfo;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 使用说明书: one manual a row by name; a tap opens its pictures.
 */
public class InstructionsAdapter extends RecyclerArrayAdapter<UserManualsInfo> {

    public InstructionsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new InstructionsViewHolder(parent, R.layout.item_instructions);
    }

    class InstructionsViewHolder extends BaseViewHolder<UserManualsInfo> {
        private TextView tv_instructions_name = $(R.id.tv_instructions_name);

        public InstructionsViewHolder(ViewGroup parent, int id) {
            super(parent, id);
        }

        @Override
        public void setData(final UserManualsInfo data) {
            super.setData(data);
            tv_instructions_name.setText(data.getName());
            // The listener is replaced on every bind, so a reused row opens the manual it now
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps in quick succession are dropped, so the detail screen opens once.
                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    IntentUtils.ToInstructionsDetails(getContext(), data);
                }
            });
        }
    }
}
