/*
 * Root view contract: one call shows a loading indicator and one hides it.
 */
package com.fenberen.view.base;

public interface BaseView {
    void showLoad();

    void hideLoad();
}
