/*
 * Shows one section title in a single text view, with a middle dot and two spaces placed before
 * the title text.
 */
package com.fenberen.ui.adapter.newHome2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;

public class PackageTitleViewHolder extends RecyclerView.ViewHolder {
    TextView text_package_title;

    public PackageTitleViewHolder(View itemView) {
        super(itemView);
        text_package_title = (TextView) itemView.findViewById(R.id.text_package_title);
    }

    public void render(String title) {
        // For example, a title of "Hot" is shown as "·  Hot".
        text_package_title.setText("·" + "  " + title);
    }
}
