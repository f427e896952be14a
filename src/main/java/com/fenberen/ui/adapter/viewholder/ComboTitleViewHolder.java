/*
 * Holds the one name text of a combo heading row, found once when the holder is built.
 */
package com.fenberen.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;

/**
 * ComboTitleViewHolder
 *
 *
 */
public class ComboTitleViewHolder  extends RecyclerView.ViewHolder{

    public TextView tv_combo_father_name;

    public ComboTitleViewHolder(View itemView) {
        super(itemView);
        tv_combo_father_name = (TextView) itemView.findViewById(R.id.tv_combo_father_name);


    }

}
