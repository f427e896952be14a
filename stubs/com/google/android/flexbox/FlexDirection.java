// Stands in for com.google.android.flexbox.FlexDirection (the served flexbox is built on androidx): the direction of the main axis (only ROW is laid out here).
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
}
