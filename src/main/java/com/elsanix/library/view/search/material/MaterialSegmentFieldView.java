/*
 * A tappable row that shows a search field's label and its current choice, and lets the user pick
 * one option in a single-choice dialog. setData stores the field and data in a
 * SearchFieldViewState, shows the first stored value as the hint or else scans the options against
 * the proxy's default, and derives the label from the display name or field name. onInit installs
 * the click handler; each pick in the dialog is forwarded through annotated notify methods, and
 * the shared state is then re-read through SearchFieldsStateAccessor to refresh the view state and
 * hint.
 */
package com.elsanix.library.view.search.material;

import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.adapter.JSONValuesAdapter;
import com.elsanix.library.common.SearchFieldsStateAccessor;
import com.elsanix.library.interfaces.material.MaterialSearchFieldView;
import com.elsanix.library.interfaces.material.SearchFieldProxy;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFieldViewState;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;
import com.velvetro.utils.common.helpers.string.StringTrimmer;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import java.util.ArrayList;
import java.util.List;

public class MaterialSegmentFieldView extends RelativeLayout implements MaterialSearchFieldView {

    private static final String TAG = MaterialSegmentFieldView.class.getSimpleName();
    /**
     * Static, so shared by every instance; looks up the shared search-field state by field name.
     */
    private static final SearchFieldsStateAccessor STATE_ACCESSOR = new SearchFieldsStateAccessor();

    protected TextView hintText;

    protected TextView text;

    private SearchFieldViewState searchFieldViewState;

    private SearchFieldViewState getSearchFieldViewState() {
        if (searchFieldViewState == null) {
            searchFieldViewState = SearchFieldViewState.build();
        }
        return searchFieldViewState;
    }

    /**
     * Applied as the minimum height in onInit; this class never assigns it, so it is 0 unless set
     * from outside before onInit.
     */
    protected int height;

    protected int getHeightRes() {
        return height;
    }

    /**
     * Before any field is stored, the accessor is asked for a null name.
     */
    private List<JSONValue> getCurrentSearchFieldState() {
        SearchField searchField = getSearchFieldViewState().sf();
        return STATE_ACCESSOR.read(searchField != null ? searchField.getName() : null);
    }

    protected TextView getText() {
        return text;
    }

    protected TextView getHintText() {
        return hintText;
    }

    public MaterialSegmentFieldView(Context context) {
        super(context);
    }

    public MaterialSegmentFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets gravity, minimum height and the click handler; taps before setData stores a field with
     * options do nothing.
     */
    protected void onInit() {
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(getHeightRes());

        setOnClickListener(new OnClickListener() {

            // Same steps as the outer save: re-read the shared state, store it via ss and refresh
            // the hint.
            private void save() {
                List<JSONValue> data = getCurrentSearchFieldState();
                getSearchFieldViewState().ss(data);
                updateHint(data);
            }

            @Override
            public void onClick(View v) {
                final SearchField searchField = getSearchFieldViewState().sf();
                // No field, or no options, makes the tap a no-op.
                final JSONValue[] options = searchField != null ? searchField.getOptions() : null;

                if (options != null && options.length > 0) {
                    final JSONValuesAdapter adapter = new JSONValuesAdapter(getContext());

                    // A fake state recorded in setData wins over the view state's copy from sscpy
                    // as the preselection.
                    List<JSONValue> fakeSelected = getFakeState();

                    adapter.setSelected(fakeSelected != null ? fakeSelected : getSearchFieldViewState().sscpy());
                    adapter.setItems(options);
                    // Single selection, matching CHOICE_MODE_SINGLE set on the list below.
                    adapter.setMultiple(false);

                    // Not cancelable by back or outside taps, so the dialog closes only through an
                    // item or Cancel.
                    final AlertDialog dialog = new AlertDialog.Builder(getContext())
                            .setTitle(getText().getText())
                            .setCancelable(false)
                            .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancel pushes the view state's values back under the field
                                    // name, or sends a clear when sscpy returns null; a field
                                    // without a name sends nothing.
                                    if (searchField != null && !TextUtils.isEmpty(searchField.getName())) {
                                        List<JSONValue> selected = getSearchFieldViewState().sscpy();
                                        if (selected != null) {
                                            changeSearchFieldValues(searchField.getName(), selected);
                                        } else {
                                            clearSearchFieldValues(searchField.getName());
                                        }
                                    }
                                }

                                /**
                                 * Change search field values.
                                 *
                                 * @param key the key
                                 * @param values the values
                                 */
                                @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
                                public void changeSearchFieldValues(String key, List<JSONValue> values) {
                                    // Like the notify methods in the item listener, it builds a
                                    // join point naming the method with its parameter types, names
                                    // and arguments, and passes it to NotificationsAspect.
                                    NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(new Factory("MaterialSegmentFieldView.java", getClass()).makeSJP("method-execution", new Factory("MaterialSegmentFieldView.java", getClass()).makeMethodSig("1", "changeSearchFieldValues", getClass(), "java.lang.String:java.util.List", "key:values", "", "void"), 0), this, this, key, values));
                                }

                                /**
                                 * Clear search field values.
                                 *
                                 * @param key the key
                                 */
                                @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
                                public void clearSearchFieldValues(String key) {
                                    NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(new Factory("MaterialSegmentFieldView.java", getClass()).makeSJP("method-execution", new Factory("MaterialSegmentFieldView.java", getClass()).makeMethodSig("1", "clearSearchFieldValues", getClass(), "java.lang.String", "key", "", "void"), 0), this, this, key));
                                }

                            }).setAdapter(adapter, null).create();

                    // The tapped row's checked state, as the list leaves it in single choice mode,
                    // decides between save and remove below.
                    dialog.getListView().setItemsCanFocus(false);
                    dialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    dialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // searchField is non-null here, since the dialog is built only when
                            // the field has options.
                            String key = searchField.getName();
                            JSONValue value = adapter.getItem(position);

                            // Row views must be CheckedTextView; any other type fails with
                            // ClassCastException.
                            boolean isChecked = ((CheckedTextView) view).isChecked();
                            if (isChecked) {
                                saveSearchFieldValue(key, value, false);
                            } else {
                                removeSearchFieldValue(key, value);
                            }

                            // Re-read after notifying, so the view state and hint show what the
                            // shared state holds now.
                            save();

                            // Each item tap closes the dialog after one save or remove.
                            dialog.dismiss();
                        }

                        /**
                         * Save search field value.
                         *
                         * @param searchFieldName the search field name
                         * @param searchFieldValue the search field value
                         * @param multiple the multiple
                         */
                        @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
                        public void saveSearchFieldValue(String searchFieldName, JSONValue searchFieldValue, boolean multiple) {
                            NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(new Factory("MaterialSegmentFieldView.java", getClass()).makeSJP("method-execution", new Factory("MaterialSegmentFieldView.java", getClass()).makeMethodSig("1", "saveSearchFieldValue", getClass(), "java.lang.String:com.elsanix.library.model.JSONValue:boolean", "searchFieldName:searchFieldValue:multiple", "", "void"), 0), this, this, new Object[]{searchFieldName, searchFieldValue, Conversions.booleanObject(multiple)}));
                        }

                        /**
                         * Removes the search field value.
                         *
                         * @param searchFieldName the search field name
                         * @param searchFieldValue the search field value
                         */
                        @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
                        public void removeSearchFieldValue(String searchFieldName, JSONValue searchFieldValue) {
                            NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(new Factory("MaterialSegmentFieldView.java", getClass()).makeSJP("method-execution", new Factory("MaterialSegmentFieldView.java", getClass()).makeMethodSig("1", "removeSearchFieldValue", getClass(), "java.lang.String:com.elsanix.library.model.JSONValue", "searchFieldName:searchFieldValue", "", "void"), 0), this, this, searchFieldName, searchFieldValue));
                        }
                    });

                    dialog.show();
                }
            }
        });
    }

    /**
     * Assigned only by saveFakeState and never cleared, so once setData has matched an option it
     * stays the preselection for every later dialog.
     */
    private List<JSONValue> fakeState;

    private List<JSONValue> getFakeState() {
        return fakeState;
    }

    @Override
    public void setData(SearchFieldProxy searchFieldProxy, List<JSONValue> data) {
        // No options, or an empty array, hides the row and stores nothing.
        JSONValue[] options = searchFieldProxy != null ? searchFieldProxy.getOptions() : null;

        if (options != null && options.length > 0) {
            getSearchFieldViewState()
                    .sf(searchFieldProxy.getTarget())
                    .ss(data);

            // A value from the view state is shown by updateHint, which then returns true and
            // skips the option scan.
            JSONValue value = getSearchFieldViewState().fsso();
            if (!updateHint(value)) {
                JSONValue valueToSave = null;

                int length = options.length;
                // Only primitive JSON_VALUE options count: the first is kept as a fallback hint,
                // and one equal to the compared value is saved as fake state, clearing the
                // fallback and ending the scan. E.g. options A, B, C with default B: valueToSave
                // becomes A, then B matches and is saved, so the fallback is dropped.
                for (int i = 0; i < length; i++) {
                    JSONValue option = options[i];
                    if (option.getType() == JSONValue.SearchFieldValueType.JSON_VALUE) {
                        JSONValue jsonValue = option.getJsonValue();
                        if (jsonValue != null && jsonValue.isPrimitive()) {
                            if (valueToSave == null) {
                                valueToSave = option;
                            }

                            // value is null whenever this branch runs, since updateHint returned
                            // false, so the comparison always uses the proxy's default value.
                            if (jsonValue.equalsPrimitiveValues(value != null ? value : searchFieldProxy.getDefaultValue())) {
                                saveFakeState(jsonValue);
                                valueToSave = null;
                                break;
                            }
                        }
                    }
                }

                // Without a match the first primitive option is only shown, not saved; with no
                // primitive option the hint keeps the not-selected text.
                if (valueToSave != null) {
                    updateHint(valueToSave);
                }
            }

            // Label fallback, e.g. no display name and the name "price_range" gives "price range",
            // which then goes through WordCapitalize.capitalizeEveryWord.
            String displayName = searchFieldProxy.getDisplayName();
            if (TextUtils.isEmpty(displayName)) {
                String name = searchFieldProxy.getName();
                if (!TextUtils.isEmpty(name)) {
                    name = name.replace("_", " ");
                }
                displayName = WordCapitalize.capitalizeEveryWord(name);
            }

            // Only labels without a space are split by case, e.g. "maxPrice" becomes "max Price".
            if (!TextUtils.isEmpty(displayName) && !StringAnalyzer.contains(displayName, " ")) {
                displayName = normalizeText(displayName);
            }

            getText().setText(displayName);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Needs a stored field, since it reads its name; keeps the value as a one-item fake state,
     * then re-reads the shared state into the view state and hint.
     */
    private void saveFakeState(JSONValue value) {
        saveSearchFieldValue(getSearchFieldViewState().sf().getName(), value, false);

        fakeState = new ArrayList<>();
        fakeState.add(value);

        save();
    }

    private void save() {
        List<JSONValue> data = getCurrentSearchFieldState();
        getSearchFieldViewState().ss(data);
        updateHint(data);
    }

    /**
     * Save search field value.
     *
     * @param searchFieldName the search field name
     * @param searchFieldValue the search field value
     * @param multiple the multiple
     */
    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void saveSearchFieldValue(String searchFieldName, JSONValue searchFieldValue, boolean multiple) {
    }

    private String normalizeText(String text) {
        try {
            // Puts a space before each uppercase letter that follows a lowercase one or is
            // followed by one, then passes the result to StringTrimmer.trim with a space, e.g.
            // "MaxPrice" gives " Max Price" before that call.
            String normalized = text.replaceAll("((?<=\\p{Ll})\\p{Lu}|\\p{Lu}(?=\\p{Ll}))", " $1");
            return StringTrimmer.trim(normalized, " ");
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        }

        return text;
    }

    /**
     * Only the first value is shown; a null or empty list leaves the hint untouched and returns
     * false.
     */
    private boolean updateHint(List<JSONValue> data) {
        if (data != null && data.size() > 0) {
            return updateHint(data.get(0));
        } else {
            return false;
        }
    }

    /**
     * Returns whether a value was shown; null shows the not-selected text and returns false, which
     * setData uses to start the option scan.
     */
    private boolean updateHint(final JSONValue value) {
        if (value != null) {
            getHintText().setText(WordCapitalize.capitalizeEveryWord(value.toDisplayName()));
            return true;
        } else {
            getHintText().setText(R.string.common_not_selected_lc);
            return false;
        }
    }

    @Override
    public void attach(ViewGroup parent) {
        if (parent != null) {
            parent.addView(this);
        }
    }
}
