/*
 * Lists the option entries of one PostFieldData for an AdapterView, one PostOptionFieldView per
 * option, built through PostOptionFieldView_.build and reused through convertView.
 * setPostFieldData only swaps the source, so a list already showing this adapter needs
 * notifyDataSetChanged to pick up the new options.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFieldOptionData;
import com.elsanix.library.view.PostOptionFieldView;
import com.elsanix.library.view.PostOptionFieldView_;

/**
 * All posting options under a category
 * 
 */
public final class PostOptionsAdapter extends BaseAdapter {
	
	private Context context;
	
	private Context getContext() {
		return context;
	}

	private void setContext(Context context) {
		this.context = context;
	}

	private PostFieldData postFieldData;
	
	/**
	 * Reads the options from the current field on every call, so count and items follow whichever
	 * PostFieldData was set last; no field means no options.
	 */
	public PostFieldOptionData[] getItems(){
		return postFieldData != null ? postFieldData.getOptions() : null;
	}

	public void setPostFieldData(PostFieldData postFieldData) {
		this.postFieldData = postFieldData;
	}
	
	@Override
	public int getCount() {
		PostFieldOptionData[] items = getItems();
		return items != null ? items.length : 0;
	}

	@Override
	public PostFieldOptionData getItem(int position) {
		PostFieldOptionData[] items = getItems();
		// An index past the end yields null, which is still passed to the row's setData.
		return items != null && position < items.length ? items[position] : null;
	}

	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			// A recycled view is reused as it is, and setData below overwrites whatever option it
			// showed before.
			convertView = PostOptionFieldView_.build(getContext());
		}
		
		((PostOptionFieldView)convertView).setData(getItem(position));
		return convertView;
	}
	
	//----------------------
	// Constructor
	//----------------------

	public PostOptionsAdapter(Context context) {
		setContext(context);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
