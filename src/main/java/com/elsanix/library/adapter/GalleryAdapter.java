/*
 * Pager adapter that shows one GalleryPageFragment per image URL, each given the same ad title; a
 * null image list counts as zero pages.
 */
package com.elsanix.library.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elsanix.library.fragment.GalleryPageFragment_;

import java.util.ArrayList;

public final class GalleryAdapter extends FragmentPagerAdapter {
	private final ArrayList<String> images;
	private final String adTitle;

	public GalleryAdapter(FragmentManager fragmentManager, ArrayList<String> images, String adTitle) {
		super(fragmentManager);
		this.images = images;
		this.adTitle = adTitle;
	}

	@Override
	public int getCount() {
		return images != null ? images.size() : 0;
	}

	@Override
	public Fragment getItem(int position) {

		String imgUrl = null;
		// A position past the end of the list gives the fragment a null URL instead of throwing.
		if (images != null && position < images.size()) {
			imgUrl = images.get(position);
		}

		return GalleryPageFragment_.builder().url(imgUrl).adTitle(adTitle).build();
	}
}
