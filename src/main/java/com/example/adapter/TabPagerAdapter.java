/*
 * Serves fragments to a view pager from a map keyed by position. getItem looks up the boxed int
 * position, so the keys must be Integer values from 0 to size minus 1, and getItemPosition keeps
 * the base behavior.
 */
package com.example.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.HashMap;

public class TabPagerAdapter extends FragmentPagerAdapter {

	private HashMap fragments;
	
	public TabPagerAdapter(FragmentManager fm,HashMap fragments) {
		super(fm);
		this.fragments = fragments;
	}
	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment)fragments.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}
}
