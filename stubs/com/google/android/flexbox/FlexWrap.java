// Stands in for com.google.android.flexbox.FlexWrap (the served flexbox is built on androidx): the whether items wrap to new lines.
package com.google.android.flexbox;

public @interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}
