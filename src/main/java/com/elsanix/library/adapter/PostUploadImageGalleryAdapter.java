/*
 * Pages through the images attached to a posting form, one ImageViewHolder per PostFormData, kept
 * in pages in display order. Each holder keeps its ImageView across destroyItem and
 * instantiateItem, so a page shown again reuses its drawable instead of reloading it. Pages are
 * matched by image source through the holder's equals, which is how indexOf and remove find an
 * entry. getItemPosition makes the pager rebuild every page after add or remove.
 */
package com.elsanix.library.adapter;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.R;
import com.elsanix.library.common.CraigslistMutableLruCache;
import com.elsanix.library.model.PostFormData;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.ArrayList;

/**
 * [user][postings][new]
 * 
 */
public final class PostUploadImageGalleryAdapter extends PagerAdapter {

	private static final String SMALL_IMG_FILE_NAME_END = "300x300.jpg";
	private static final String MEDIUM_IMG_FILE_NAME_END = "600x450.jpg";
	private static final String LARGE_IMG_FILE_NAME_END = "1200x900.jpg";

	private final ArrayList<ImageViewHolder> pages = new ArrayList<ImageViewHolder>();

	/**
	 * Pairs a form entry with its lazily created ImageView; equality compares image sources
	 * through equalsImageSource.
	 */
	private class ImageViewHolder {
		
		private final PostFormData model;
		private ImageView imageView;
		
		public ImageViewHolder(PostFormData model) {
			this.model = model;
		}
		
		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}

			ImageViewHolder that = (ImageViewHolder) o;

			return model != null ? model.equalsImageSource(that.model) : that.model == null;
		}

		@Override
		public int hashCode() {
			return model != null ? model.hashCode() : 0;
		}
	}

	public PostUploadImageGalleryAdapter(PostFormData[] models) {
		// Entries with an empty image source get no page, and a null array leaves the gallery
		// empty.
		if(models != null){
			for (PostFormData model : models) {
				if(!TextUtils.isEmpty(model.getImageSource())){
					getPages().add(new ImageViewHolder(model));
				}
			}
			
			
		}
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
        final ImageViewHolder holder = getPages().get(position);
		ImageView view = holder.imageView;
        
		if(view == null){
			// Created once per holder and kept on it, so destroyItem only detaches it from the
			// container.
			view = new ImageView(container.getContext()) ;
			holder.imageView = view;
		}
		
		container.addView(view);
		
		// The layout params are read after addView, because the container supplies them when the
		// view is added.
		view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
		view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
		final String loadUrl = getMediumImageSource(position);
		// Loading waits for the first global layout so the fetcher gets the view's real width and
		// height. The listener removes itself so the request is made once, and a view that already
		// has a drawable skips loading.
		if(view.getDrawable() == null && loadUrl != null){
			ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					int width = holder.imageView.getWidth();
					int height = holder.imageView.getHeight();

					CraigslistMutableLruCache.ImageParams imageParams = new CraigslistMutableLruCache.ImageParams(loadUrl, width, height);
					CraigslistApplication.getImageFetcher().loadImage(imageParams, holder.imageView);

					Compatibility.removeOnGlobalLayoutListener(holder.imageView, this);
				}
			};
			view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
		}
		
		// Formatted with the one-based page number and the total count, so page index 1 of five
		// pages passes 2 and 5.
		String description = ResourcesManager.getInstance().getString(R.string.content_description_details_image_counter, position + 1, getCount());
			
		holder.imageView.setContentDescription(description);

		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object any) {
		container.removeView((View) any);
	}

	@Override
	public int getCount() {
		return getPages().size();
	}

	@Override
	public boolean isViewFromObject(View view, Object any) {
		return view == any;
	}

	private ArrayList<ImageViewHolder> getPages() {
		return pages;
	}
	
	private String getMediumImageSource(int position) {
		PostFormData model = getModel(position);
		String result = model != null ? model.getImageSource() : null;
		// Swaps a "300x300.jpg" ending for "600x450.jpg", so ".../abc_300x300.jpg" becomes
		// ".../abc_600x450.jpg"; any other source is returned unchanged.
		if (result != null && result.endsWith(SMALL_IMG_FILE_NAME_END)) {
			int index = result.indexOf(SMALL_IMG_FILE_NAME_END);
			if (index > -1) {
				result = result.substring(0, index) + MEDIUM_IMG_FILE_NAME_END;
			}
		}

		return result;
	}
	
	@Override
	public int getItemPosition(Object object) {
	    // Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and re-create
	    // all pages, so added or removed images appear in place.
	    return POSITION_NONE;
	}
	
	public void add(PostFormData formData){
		// Unlike the constructor, this does not skip entries with an empty image source.
		if(formData != null){
			ImageViewHolder image = new ImageViewHolder(formData);
			getPages().add(image);
			notifyDataSetChanged();
		}
	}
	
	public void remove(PostFormData formData){
		int index = indexOf(formData);
		if(index >= 0){
			getPages().remove(index);
			notifyDataSetChanged();
		}
	}
	
	public PostFormData getModel(int position){
		ArrayList<ImageViewHolder> pages = getPages();
		return position < pages.size() ? pages.get(position).model : null;
	}
	
	public void setModelToBeDeleted(int position, boolean toBeDeleted){
		// Only flags the model; the page stays in the gallery.
		PostFormData model = getModel(position);
		if(model != null){
			model.setToBeDeleted(toBeDeleted);
		}
	}

	public int indexOf(PostFormData formData){
		// Builds a probe holder so ArrayList.indexOf uses its equals, returning the first page
		// with the same image source, or -1 if none matches.
		return getPages().indexOf(new ImageViewHolder(formData));
	}
}
