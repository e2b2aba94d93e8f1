/*
 * Feeds the fields of a PostFormData into a list, one row per field, with each row's view chosen
 * by the field's type. getCount and getItem read the field array from the form data given to
 * setPostFormData, so a null form or a null array gives an empty list. getView gets a view from
 * MaterialPostFieldViewFactory or reuses a recycled one, sets its accessibility description, then
 * hands it the field as a PostFieldView.
 */
package com.elsanix.library.adapter.material;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.view.extra.material.MaterialPostFieldViewFactory;
import com.velvetro.utils.common.managers.ResourcesManager;

final public class MaterialPostFieldsAdapter extends BaseAdapter {
    private Context context;

    private PostFormData postFormData;

    private Context getContext() {
        return context;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public PostFieldData[] getItems() {
        // Null when no form data has been set, and the callers below treat null as an empty list.
        return postFormData != null ? postFormData.getFields() : null;
    }

    public void setPostFormData(PostFormData postFormData) {
        this.postFormData = postFormData;
    }

    @Override
    public int getCount() {
        PostFieldData[] items = getItems();
        return items != null ? items.length : 0;
    }

    @Override
    public PostFieldData getItem(int position) {
        PostFieldData[] items = getItems();
        // Positions at or past the end give null instead of throwing, and getView then renders
        // that row as view type 0.
        return items != null && position < items.length ? items[position] : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PostFieldData item = getItem(position);
        // This ordinal is turned back into a FieldType below, so a new view always matches the
        // type key the list uses when it recycles views.
        int typePosition = getItemViewType(item);
        //Create view
        if (convertView == null) {
            // A recycled convertView already has this row's type, because the list reuses views
            // per getItemViewType; otherwise the factory builds one for the FieldType at that
            // ordinal.
            convertView = (View) MaterialPostFieldViewFactory.create(getContext(), PostFieldData.FieldType.values()[typePosition], false);
        }
        //Set data
        String contentDescription = null;
        if (item != null && !TextUtils.isEmpty(item.getName()) && item.getFieldType() != PostFieldData.FieldType.checkbox) {
            contentDescription = item.getDisplayName();
            if (item.isRequired())
                contentDescription = ResourcesManager.getInstance().getString(R.string.content_description_post_form_field_required, contentDescription);
        }
        // The factory's result has to be both a View and a PostFieldView for this cast and the one
        // above to succeed.
        PostFieldView fieldView = (PostFieldView) convertView;
        fieldView.setContentDescription(contentDescription);
        fieldView.setData(item);
        //Return
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        PostFieldData item = getItem(position);
        return getItemViewType(item);
    }

    private int getItemViewType(PostFieldData item) {
        return item != null ? item.getFieldType().ordinal() : 0;
    }

    @Override
    public int getViewTypeCount() {
        // One type per FieldType constant, so every ordinal from getItemViewType is a valid type.
        return PostFieldData.FieldType.values().length;
    }

    public MaterialPostFieldsAdapter(Context context) {
        setContext(context);
    }
}
