// Part of com.bdhome.bdsdk, the maker's own SDK, which is published nowhere; written from its callers.
// Vertical LinearLayoutManager. A wrap_content list sizes itself to all of its items (the
// support library's LinearLayoutManager auto-measures), so it works inside a scrolling parent as
// well as on its own.
package com.bdhome.bdsdk.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
