/*
 * A container that turns a group search field into one child view per sub-field, stacked inside
 * the items layout. MaterialSearchFieldViewFactory makes each child from the sub-field's type.
 * Each child receives the values stored under its sub-field's name in a static state accessor
 * shared by every group view. It also receives a proxy that pairs the group's target with the
 * sub-field.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elsanix.library.common.SearchFieldsStateAccessor;
import com.elsanix.library.interfaces.material.MaterialSearchFieldView;
import com.elsanix.library.interfaces.material.SearchFieldProxy;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.extra.material.MaterialSearchFieldViewFactory;
import com.elsanix.library.model.extra.material.SearchFieldProxyInstance;

import java.util.List;

public class MaterialGroupFieldView extends RelativeLayout implements MaterialSearchFieldView {

    /**
     * Static, so every group view reads stored values through the same accessor.
     */
    private static final SearchFieldsStateAccessor STATE_ACCESSOR = new SearchFieldsStateAccessor();

    protected LinearLayout items;

    protected LinearLayout getItems() {
        return items;
    }

    public MaterialGroupFieldView(Context context) {
        super(context);
    }

    public MaterialGroupFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialGroupFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(SearchFieldProxy field, List<JSONValue> values) {
        // Hides the group when there is no field or it has no sub-fields.
        if ((field == null || field.getSubFields() == null || field.getSubFields().length == 0)) {
            setVisibility(GONE);
            return;
        }
        for (SearchField subField : field.getSubFields()) {
            final MaterialSearchFieldView subFieldView = MaterialSearchFieldViewFactory.create(getContext(), subField.getType());
            // A sub-field type that the factory returns null for is skipped.
            if (subFieldView != null) {
                // TEXT sub-fields accept numeric input only and get MATCH_PARENT width with weight
                // 1.0 inside items. The cast relies on the factory returning a
                // MaterialTextFieldView for TEXT.
                if (subField.getType() == SearchField.SearchFieldType.TEXT){
                    MaterialTextFieldView fieldView = (MaterialTextFieldView) subFieldView;
                    fieldView.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    fieldView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f));
                }
                final List<JSONValue> values_ = STATE_ACCESSOR.read(subField.getName());
                // The proxy wraps the group's target and the sub-field behind the SearchFieldProxy
                // interface. setData runs before attach, so each child is filled before it joins
                // items.
                subFieldView.setData(SearchFieldProxyInstance.newInstance(field.getTarget(), subField, new Class<?>[]{SearchFieldProxy.class}), values_);
                // items is bound only after inflation, so the group's layout must be inflated
                // before setData reaches this line.
                subFieldView.attach(getItems());
            }
        }
    }

    @Override
    public void attach(ViewGroup holder) {
        if (holder != null) {
            holder.addView(this);
        }
    }
}
