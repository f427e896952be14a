/*
 * Backs a ViewPager with a fixed list of fragments and takes each page title from the tag name of
 * the ForumItemData at the same index. Both lists are kept by reference, so they must stay
 * aligned, and the data list must be at least as long as the fragment list.
 */
package com.fenberen.ui.adapter.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenberen.entity.home.ForumItemData;

import java.util.List;

public class ProductsPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;
	private List<ForumItemData> forumItemDataList;

	public ProductsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public ProductsPagerAdapter(Context context, FragmentManager fm,
			List<Fragment> fragments, List<ForumItemData> forumItemDataList) {
		super(fm);
		this.fragments = fragments;
		this.forumItemDataList = forumItemDataList;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return forumItemDataList.get(position).getTagName();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		// Page count follows the fragment list only.
		return fragments.size();
	}
}
