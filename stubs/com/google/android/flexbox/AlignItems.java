// Stands in for com.google.android.flexbox.AlignItems (the served flexbox is built on androidx): the placement of items across a line.
package com.google.android.flexbox;

public @interface AlignItems {
    int FLEX_START = 0;
    int FLEX_END = 1;
    int CENTER = 2;
}
