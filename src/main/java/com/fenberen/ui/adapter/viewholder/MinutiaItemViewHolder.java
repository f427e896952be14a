/*
 * Holds the radio group of one list row, looked up once in the constructor so binding code can
 * reuse it without searching the view tree again.
 */
package com.fenberen.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberen.R;
import com.fenberen.ui.widget.radiogroup.MultiLineRadioGroup;

public class MinutiaItemViewHolder extends RecyclerView.ViewHolder {

    public MultiLineRadioGroup minutiaItemRadio;

    public MinutiaItemViewHolder(View itemView) {
        super(itemView);
        minutiaItemRadio = (MultiLineRadioGroup) itemView.findViewById(R.id.radio_minutia_item);
    }
}
