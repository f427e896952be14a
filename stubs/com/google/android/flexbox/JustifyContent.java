// Stands in for com.google.android.flexbox.JustifyContent (the served flexbox is built on androidx): the placement of items along a line.
package com.google.android.flexbox;

public @interface JustifyContent {
    int FLEX_START = 0;
    int FLEX_END = 1;
    int CENTER = 2;
    int SPACE_BETWEEN = 3;
    int SPACE_AROUND = 4;
}
