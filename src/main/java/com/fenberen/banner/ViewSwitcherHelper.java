/*
 * Draws a row of page-indicator images inside a view group, one per page, using the on drawable
 * for the current page and the off drawable for the others. setViewSwitcherTip rebuilds the whole
 * row, and setCurrent swaps two entries when the page changes.
 */
package com.fenberen.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenberen.app.HomeApp;

public class ViewSwitcherHelper  {

	private Drawable mPosOn;
	private Drawable mPosOff;
	private Context mContext;
	private int currentPos;
	private ViewGroup viewGroup;

	public ViewSwitcherHelper(Context context, ViewGroup viewSwitcher, Drawable posOn, Drawable posOff){
		mContext = context;
		viewGroup = viewSwitcher;
		mPosOn = posOn;
		mPosOff = posOff;
	}

	public void setViewSwitcherTip(int imagePageCount, int currentVimgPos){
		currentPos = currentVimgPos;
		viewGroup.removeAllViews();

		// With a single page or none the group stays empty, so no indicator is shown.
		if(imagePageCount > 1){
			for(int i=0; i<imagePageCount; i++){
				ImageView view = getPositionView(i==currentVimgPos);
				view.setTag(i);
				viewGroup.addView(view);
			}
		}
	}

	private ImageView getPositionView(boolean on) {
		ImageView img = new ImageView(mContext);
		img.setImageDrawable(on ? mPosOn : mPosOff);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins are 2 on the left, top and right and 4 on the bottom, each passed through
		// DensityUtils.dip2px with the application instance.
		params.setMargins(DensityUtils.dip2px(HomeApp.getINSTANCE(),2), DensityUtils.dip2px(HomeApp.getINSTANCE(),2), DensityUtils.dip2px(HomeApp.getINSTANCE(),2), DensityUtils.dip2px(HomeApp.getINSTANCE(),4));
		img.setLayoutParams(params);
		return img;
	}

	public void setCurrent(int pos) {
		// A pos at or beyond the child count is ignored, which includes any call while the row is
		// empty. Otherwise the old and new entries are replaced at the same indices: with four
		// dots and currentPos 1, setCurrent(3) turns dot 1 off and dot 3 on. The replacement
		// images get no tag.
		if(pos >= viewGroup.getChildCount()){
			return;
		}
		viewGroup.removeViewAt(currentPos);
		ImageView img = getPositionView(false);
		viewGroup.addView(img, currentPos);
		currentPos = pos;
		viewGroup.removeViewAt(currentPos);
		img = getPositionView(true);
		viewGroup.addView(img, currentPos);
	}
}
