/*
 * A LinearLayout that fills itself from view_nomore when constructed and keeps a reference to its
 * text_no_more TextView.
 */
package com.fenberen.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;

public class NoMoreLayout extends LinearLayout {

    private Context context;
    private TextView textNoMore;

    public NoMoreLayout(Context context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing this as the root attaches the inflated views as children of this layout.
        inflater.inflate(R.layout.view_nomore, this);

        textNoMore = (TextView) findViewById(R.id.text_no_more);
    }

}
