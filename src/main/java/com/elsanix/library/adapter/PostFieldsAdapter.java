/*
 * List adapter over the fields of a PostFormData, building one view per field through
 * PostFieldViewFactory by the field's FieldType. The view type is the type's ordinal, so
 * getViewTypeCount returns the number of FieldType constants, and getView maps the ordinal back to
 * the constant when creating a view. Each shown row is cast to PostFieldView and given its field
 * data, with the field name as content description.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.view.extra.PostFieldViewFactory;

public final class PostFieldsAdapter extends BaseAdapter {
	
	private Context context;

	private PostFormData postFormData;

	private Context getContext() { return context; }

	private void setContext(Context context) { this.context = context; }

	/**
	 * Null when no form data was set, which getCount turns into zero rows.
	 */
	public PostFieldData[] getItems() { return postFormData != null ? postFormData.getFields() : null; }

	public void setPostFormData(PostFormData postFormData) { this.postFormData = postFormData; }

	@Override
	public int getCount() {
		PostFieldData[] items = getItems();
		return items != null ? items.length : 0;
	}

	@Override
	public PostFieldData getItem(int position) {
		PostFieldData[] items = getItems();
		return items != null && position < items.length ? items[position] : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return PostFieldData.FieldType.values().length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		PostFieldData item = getItem(position);
        int type = getItemViewType(item);
		
		if(convertView == null) {
			// The factory result must be both a View and a PostFieldView, since it is cast to
			// each.
			convertView = (View) PostFieldViewFactory.create(getContext(), PostFieldData.FieldType.values()[type]);
            convertView.setContentDescription(item.getName());
		}

        PostFieldView fieldView = (PostFieldView) convertView;
        // Set again on every bind because a recycled view may still carry the name of the field it
        // showed before.
        fieldView.setContentDescription(item.getName());
        fieldView.setData(item);
		
		return convertView;
	}

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(getItem(position));
    }

    /**
     * Example: a field whose type is the third FieldType constant gives 2; a null item gives 0.
     */
    private int getItemViewType(PostFieldData item) {
        if(item != null) {
            return item.getFieldType().ordinal();
        } else {
            return 0;
        }
	}

	
	public PostFieldsAdapter(Context context) {
		super();
		setContext(context);
	}


}
