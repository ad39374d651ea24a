/*
 * Serves a fixed list of prebuilt page views to a ViewPager. A page's view is added to the pager
 * when the page is created and removed when it is destroyed, and the view itself is the page's key
 * object.
 */
package com.obdeza;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter{
	private List<View> views;
	private Context context;

	/**
	 * Class constructor. Assign parameters to local variables.
	 * 
	 * @param pages
	 * @param context
	 */
	public ViewPagerAdapter(List<View> pages, Context context) {
		this.views = pages;
		this.context = context;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This identity check works because instantiateItem returns the same view object that it
		// added to the pager.
		return view == object ;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}
}
