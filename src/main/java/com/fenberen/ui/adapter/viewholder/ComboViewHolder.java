/*
 * Holds the views of one combo component row: the outer layout, picture, count, name and detail
 * texts. All are found once in the constructor, so an adapter only sets values on them. The check
 * box field is public, so it is filled only by code outside this constructor.
 */
package com.fenberen.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.fenberen.R;

public class ComboViewHolder extends RecyclerView.ViewHolder{

    public ImageView iv_combo_child_pic;
    public TextView tv_combo_child_num;
    public TextView tv_combo_child_name;
    public TextView tv_combo_child_detail;
    public LinearLayout ll_combo_all;
    public SmoothCheckBox checkbox_combo_child;

    public ComboViewHolder(View itemView) {
        super(itemView);

        // The outer layout is exposed alongside the individual texts so a caller can work on the
        // whole row at once.
        ll_combo_all= (LinearLayout) itemView.findViewById(R.id.ll_combo_all);
        iv_combo_child_pic = (ImageView) itemView.findViewById(R.id.iv_combo_child_pic);
        tv_combo_child_num = (TextView) itemView.findViewById(R.id.tv_combo_child_num);
        tv_combo_child_name = (TextView) itemView.findViewById(R.id.tv_combo_child_name);
        tv_combo_child_detail = (TextView) itemView.findViewById(R.id.tv_combo_child_detail);

    }

}
