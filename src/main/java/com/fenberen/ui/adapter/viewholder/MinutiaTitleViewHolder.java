/*
 * Caches the title TextView of a header row; render writes the given string into it and does
 * nothing else.
 */
package com.fenberen.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;

public class MinutiaTitleViewHolder extends RecyclerView.ViewHolder {
    TextView minutiaTitleText;

    public MinutiaTitleViewHolder(View itemView) {
        super(itemView);
        // Tags the root view "head" so code that holds only the View can tell title rows apart
        // from other rows.
        itemView.setTag("head");
        minutiaTitleText = (TextView) itemView.findViewById(R.id.text_minutia_title);
    }

    public void render(String text) {
        minutiaTitleText.setText(text);
    }
}
