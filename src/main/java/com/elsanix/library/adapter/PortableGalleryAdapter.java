package com.elsanix.library.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.h;

import com.elsanix.library.fragment.material.MaterialPortableGalleryPageFragment_;
import com.velvetro.aspects.annotations.ANotify;

import java.util.ArrayList;

/**
 * Pages gallery images; this adapter's hash code tags each page so load events from one gallery
 * are kept apart from another.
 */
public final class PortableGalleryAdapter extends h {
	private final ArrayList<String> images;

	private final boolean personals;

	/*
	 The notifications aspect does the work of these methods.
	 The hash code separates loadings of different galleries.
     */
	@ANotify(vvalue = 2131690322)
	private void startImageLoad(Integer hashcode) {}

	@ANotify(vvalue = 2131690322)
	private void cancelImageLoad(Integer hashcode) {}

	public PortableGalleryAdapter(FragmentManager fragmentManager, ArrayList<String> images, boolean personals) {
		super(fragmentManager);
		this.images = images;
        this.personals = personals;
	}

	@Override
	public int getCount() {
		return images != null ? images.size() : 0;
	}

	@Override
	public Fragment getItem(int position) {

		String imgUrl = null;
		if (images != null && position < images.size()) {
			// Past the end the page gets a null URL instead of failing.
			imgUrl = images.get(position);
		}

		return MaterialPortableGalleryPageFragment_.builder()
                .parentHashcode(hashCode())
                .url(imgUrl)
                .personals(personals)
                .build();
	}

	/**
	 * Start and cancel send the same hash code so they refer to the same gallery.
	 */
	public void startImageLoad() {
		startImageLoad(hashCode());
	}

	public void cancelImageLoad() {
		cancelImageLoad(hashCode());
	}
}
