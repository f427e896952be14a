/*
 * Pager adapter over a fixed list of views, where each view serves as its own page key, which is
 * what isViewFromObject checks.
 */
package com.fenberen.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
	private List<View> viewList;
	private int size;//轮播图的数量
	private final int cacheCount = 3;

	public BannerAdapter(List<View> viewList) {
		this.viewList = viewList;
		// size is captured once, so views added to the list later are never paged. Because
		// getCount returns size, position % size always equals position.
		this.size = viewList.size();
	}

	//销毁item
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// With three or fewer views nothing is removed and pages stay attached. instantiateItem
		// therefore detaches a view from any current parent before adding it, so a view is never
		// added while it still has a parent.
		if (viewList.size() > cacheCount) {
			container.removeView(viewList.get(position % size));
		}
	}

	//填充item
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ViewGroup viewGroup = (ViewGroup) viewList.get(position % size).getParent();
		if (viewGroup != null) {
			viewGroup.removeView(viewList.get(position % size));
		}
		container.addView(viewList.get(position % size));
		return viewList.get(position % size);
	}

	//页面数量
	@Override
	public int getCount() {
		return size;
	}

	//判断view和object是否是一个对象
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
