// Stands in for com.umeng.socialize.shareboard.ShareBoardConfig (Umeng share board look). The stand-in board
// is a plain list dialog: the title and the cancel button are used, the other settings only styled the
// original board and are accepted without effect.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_BOTTOM = 3;
    public static final int BG_SHAPE_NONE = 0;

    public String titleText;
    public boolean cancelButtonVisible = true;

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setShareboardPostion(int position) {
    }

    public void setShareboardBackgroundColor(int color) {
    }

    public void setMenuItemBackgroundShape(int shape) {
    }

    public void setIndicatorVisibility(boolean visible) {
    }

    public void setCancelButtonVisibility(boolean visible) {
        cancelButtonVisible = visible;
    }
}
