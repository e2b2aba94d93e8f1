/*
 * Backs a radio-style list of PostFieldData entries held in an ArrayList, drawing each one as a
 * PostRadioItemView built through PostRadioItemView_.build and reused through convertView. The
 * list is kept by reference, so changes the caller makes to it show after notifyDataSetChanged;
 * setPostFieldData does not notify by itself.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.view.PostRadioItemView;
import com.elsanix.library.view.PostRadioItemView_;

import java.util.ArrayList;

public final class PostRadioSelectAdapter extends BaseAdapter {
	
	private Context context;
	
	private Context getContext() {
		return context;
	}

	private void setContext(Context context) {
		this.context = context;
	}

	private ArrayList<PostFieldData> postFieldData;
	
	public ArrayList<PostFieldData> getItems(){
		return postFieldData;
	}

	public void setPostFieldData(ArrayList<PostFieldData> postFieldData) {
		this.postFieldData = postFieldData;
	}
	
	@Override
	public int getCount() {
		ArrayList<PostFieldData> items = getItems();
		return items != null ? items.size() : 0;
	}

	@Override
	public PostFieldData getItem(int position) {
		ArrayList<PostFieldData> items = getItems();
		// A null list gives a count of zero, and an index at or past the size returns null instead
		// of throwing.
		return items != null && position < items.size() ? items.get(position) : null;
	}

	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			// A recycled view is reused as it is, and setData below overwrites its previous entry.
			convertView = PostRadioItemView_.build(getContext());		}
		
		((PostRadioItemView)convertView).setData(getItem(position));
		return convertView;
	}
	
	//----------------------
	// Constructor
	//----------------------

	public PostRadioSelectAdapter(Context context) {
		setContext(context);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
