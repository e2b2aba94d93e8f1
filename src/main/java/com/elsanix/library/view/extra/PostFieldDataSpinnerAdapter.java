/*
 * Feeds an array of PostFieldData into a spinner and shows each item's display name in a shared
 * dropdown row layout. getCount and getItem treat a null array as empty. getView reuses rows
 * through a ViewHolder stored as the view's tag, so the text view is looked up once for each
 * inflated row.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.elsanix.library.R;
import com.elsanix.library.model.PostFieldData;

public final class PostFieldDataSpinnerAdapter extends BaseAdapter {
  private PostFieldData[] data;

  private Context context;
  private Context getContext() {
    return context;
  }

  public PostFieldData[] getData() {
    return data;
  }

  public PostFieldDataSpinnerAdapter(Context context){
    this(context, null);
  }

  public PostFieldDataSpinnerAdapter(Context context, PostFieldData[] data) {
    this.context = context;
    this.data = data;
  }

  @Override
  public int getCount() {
    // A null array counts as zero items, so the spinner shows nothing rather than failing.
    return data != null ? data.length : 0;
  }

  @Override
  public PostFieldData getItem(int position) {
    return data != null && position < data.length ? data[position] : null;
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so ids stay stable only while the array is unchanged.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder vh = null;
    if(convertView == null) {
      Context context = getContext();
      // With no stored context the parent's context is used; if both are missing, no row is
      // inflated and null is returned.
      if(context == null && parent != null) {
        context = parent.getContext();
      }
      if(context != null) {
        convertView = LayoutInflater.from(context).inflate(R.layout.view_simple_spinner_dropdown_item, parent, false);
        vh = new ViewHolder(convertView);
        convertView.setTag(vh);
      }
    }
    else {
      Object tag = convertView.getTag();
      if(tag instanceof ViewHolder) {
        vh = (ViewHolder)tag;
      }
    }

    PostFieldData item = getItem(position);
    if(item != null) {
      if(convertView != null) {
        vh.text.setText(item.getDisplayName());
      }
    }
    return convertView;
  }

  /**
   * Caches the row's text1 view so recycled rows skip findViewById.
   */
  private static final class ViewHolder {
    public CheckedTextView text;

    public ViewHolder(View view) {
      if(view != null) {
        this.text = (CheckedTextView)view.findViewById(android.R.id.text1);
      }
    }
  }
}
