/*
 * A horizontal row with a label and an autocomplete text box that edits one text search field.
 * MaterialSearchBoxFieldView_ binds text and editText from its layout and then calls onInitViews
 * to set up the box; setData later fills in the label, hint, text and suggestion URL from the
 * field, or hides the row when there is none. Each text change is forwarded by field name through
 * saveSearchFieldValue, which hands a join point for the call to NotificationsAspect.
 */
package com.elsanix.library.view.search.material;

import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.adapter.SearchViewAutoCompleteAdapter;
import com.elsanix.library.interfaces.material.MaterialSearchFieldView;
import com.elsanix.library.interfaces.material.SearchFieldProxy;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFieldViewState;
import com.elsanix.library.view.ClearableAutocompleteEditText;
import com.velvetro.aspects.annotations.ANotify;

import java.util.List;

public class MaterialSearchBoxFieldView extends LinearLayout implements MaterialSearchFieldView {

    /**
     * Null until MaterialSearchBoxFieldView_ binds it from the layout, which happens before
     * onInitViews runs; the same holds for editText.
     */
    protected TextView text;

    protected ClearableAutocompleteEditText editText;

    protected TextView getText() {
        return text;
    }

    public ClearableAutocompleteEditText getEditText() {
        return editText;
    }

    private SearchFieldViewState searchFieldViewState;

    private SearchFieldViewState getSearchFieldViewState() {
        if (searchFieldViewState == null) {
            searchFieldViewState = SearchFieldViewState.build();
        }
        return searchFieldViewState;
    }

    public MaterialSearchBoxFieldView(Context context) {
        super(context);
    }

    public MaterialSearchBoxFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialSearchBoxFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Must run after editText is bound; a threshold of 1 makes suggestions start at the first
     * typed character.
     */
    protected void onInitViews() {
        setOrientation(LinearLayout.HORIZONTAL);
        getEditText().setThreshold(1);
        getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing is forwarded until setData has stored a field with a non-empty name;
                // setData's own setText also lands here, so the shown text is forwarded once per
                // setData.
                if (getSearchFieldViewState().sf() != null && !TextUtils.isEmpty(getSearchFieldViewState().sf().getName())) {
                    // The whole text goes out on each change, e.g. typing "ab" sends "a" and then
                    // "ab".
                    saveSearchFieldValue(getSearchFieldViewState().sf().getName(), new JSONValue(s.toString()), false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            // The notifications aspect runs before this method and does the actual work.
            @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
            public void saveSearchFieldValue(String key, JSONValue value, boolean multiple) {
                // Builds a join point naming this method, its parameter types and names and the
                // arguments with multiple boxed, with the enclosing watcher as this and target,
                // and passes it to NotificationsAspect.
                NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(new Factory("MaterialSearchBoxFieldView.java", getClass()).makeSJP("method-execution", new Factory("MaterialSearchBoxFieldView.java", getClass()).makeMethodSig("1", "saveSearchFieldValue", getClass(), "java.lang.String:com.elsanix.library.model.JSONValue:boolean", "key:value:multiple", "", "void"), 0), this, this, new Object[]{key, value, Conversions.booleanObject(multiple)}));
            }
        });
        getEditText().setAdapter(new SearchViewAutoCompleteAdapter(getContext()));
    }

    @Override
    public void setData(SearchFieldProxy searchFieldProxy, List<JSONValue> data) {
        // A null proxy or a null target hides the row and leaves the stored state untouched.
        SearchField searchField = searchFieldProxy != null ? searchFieldProxy.getTarget() : null;
        if (searchField != null) {
            getSearchFieldViewState()
                    .sf(searchField)
                    .ss(data);

            getText().setText(searchField.getDisplayName());
            getEditText().setHint(searchField.getPlaceholder());
            // Runs after the state is stored, so the text comes from that state.
            getEditText().setText(getSearchFieldViewState().fsss());

            ListAdapter adapter = getEditText().getAdapter();
            // Only a SearchViewAutoCompleteAdapter receives the URL format; any other adapter is
            // left as is.
            if (adapter instanceof SearchViewAutoCompleteAdapter) {
                ((SearchViewAutoCompleteAdapter) adapter).setUrl(searchField.getUrlFormat());
            }

            // Shown again on each call with a field, undoing an earlier GONE.
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void attach(ViewGroup parent) {
        if (parent != null) {
            parent.addView(this);
        }
    }
}
