/*
 * Static fragment lookups that return null, never throw, when the manager or pager is missing.
 */
package com.elsanix.library.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * Finds the child fragments a view pager shows.
 */
public final class ViewPagerHelper {

	/**
	 * Not meant to be instantiated; every member is static.
	 */
	private ViewPagerHelper() {
	}

	/**
	 * The page the pager shows: the fragment adapters mark their current page as the one visible
	 * to the user, and the page's view sits in the pager.
	 */
	public static Fragment getActiveFragment(FragmentManager fragmentManager, ViewPager pager) {
		// A null manager or pager yields a null list, so the loop is skipped and the method
		// returns null.
		List<Fragment> fragments = fragmentManager != null && pager != null ? fragmentManager.getFragments() : null;
		if (fragments != null) {
			for (Fragment fragment : fragments) {
				// All checks must hold. isAdded drops entries that are no longer attached,
				// getUserVisibleHint picks the page the adapter made current, and a parent equal
				// to this pager rules out fragments shown in other pagers or containers. The first
				// match in list order wins.
				if (fragment != null && fragment.isAdded() && fragment.getUserVisibleHint()
						&& fragment.getView() != null && fragment.getView().getParent() == pager) {
					return fragment;
				}
			}
		}
		// Nothing matched, for example when no page has a view yet.
		return null;
	}

	public static Fragment getFragmentByTag(FragmentManager fragmentManager, String tag) {
		// A tag that is not found, like a null manager, gives null.
		return fragmentManager != null ? fragmentManager.findFragmentByTag(tag) : null;
	}
}
