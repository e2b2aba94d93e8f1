/*
 * A switch that stands for one on/off search field. setData picks the string that means "on",
 * shows the field's display name and sets the checked state from the stored values. The change
 * listener installed by onInit then writes or clears that string under the field's name and
 * announces the change through changeSwitcherDependentFieldState. Each announcing method hands its
 * arguments to NotificationsAspect's before advice. The lazily built view state is shared by
 * setData and the listener, so toggles are ignored until setData has stored a target field.
 */
package com.elsanix.library.view.search.material;

import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.material.MaterialSearchFieldView;
import com.elsanix.library.interfaces.material.SearchFieldProxy;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFieldViewState;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.List;

@SuppressWarnings("unused")
public class MaterialCheckBoxFieldView extends Switch implements MaterialSearchFieldView {
    /**
     * Join point description for changeSwitcherDependentFieldState. It is built once in the static
     * block and reused on every call to that method.
     */
    private static JoinPoint.StaticPart ajc$tjp_changeSwitcherDependentFieldState;

    static {
        Factory factory = new Factory("MaterialCheckBoxFieldView.java", MaterialCheckBoxFieldView.class);
        ajc$tjp_changeSwitcherDependentFieldState = factory.makeSJP("method-execution", factory.makeMethodSig("1", "changeSwitcherDependentFieldState", "com.elsanix.library.view.search.material.MaterialCheckBoxFieldView", "com.elsanix.library.model.SearchField:java.lang.Boolean", "searchField:isChecked", "", "void"), 400);
    }

    /**
     * Pixel height applied in onInit. It stays zero unless a subclass assigns it first, as
     * MaterialCheckBoxFieldView_ does from a dimension resource.
     */
    protected int height;

    @Override
    public void attach(final ViewGroup holder) {
        if (holder != null) {
            holder.addView(this);
        }
    }

    /**
     * String saved while the switch is on. setData sets it and falls back to "1" only while it is
     * still null, so a value chosen by an earlier setData call survives later calls.
     */
    private String onValue;

    private SearchFieldViewState searchFieldViewState;

    /**
     * Created on first use, so setData and the change listener read and write the same state
     * object.
     */
    private SearchFieldViewState getSearchFieldViewState() {
        if (searchFieldViewState == null) {
            searchFieldViewState = SearchFieldViewState.build();
        }
        return searchFieldViewState;
    }

    protected float textSize;

    public MaterialCheckBoxFieldView(Context context) {
        super(context);
    }

    public MaterialCheckBoxFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialCheckBoxFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected int getHeightRes() {
        return height;
    }

    protected float getTextSizeRes() {
        return textSize;
    }

    /**
     * Styles the switch and installs the change listener. It must run after height and textSize
     * are assigned, because it reads both here; textSize is applied as raw pixels.
     */
    protected void onInit() {

        setHeight(getHeightRes());
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSizeRes());
        setTextColor(ResourcesManager.getInstance().getColor(R.color.view_material_search_field_text_color));
        setTypeface(null, Typeface.BOLD);

        setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // No target field means setData has not stored one yet, so the toggle is not
                // recorded.
                if (getSearchFieldViewState().sf() != null){
                    final String key = getSearchFieldViewState().sf().getName();
                    if (TextUtils.isEmpty(key)) {
                        return;
                    }

                    // When on, onValue is saved as a single value (multiple is false) under the
                    // field name; when off, the values under that name are cleared. In both cases
                    // dependent fields are told the new state afterwards.
                    if (isChecked()) {
                        saveSearchFieldValue(key, new JSONValue(onValue), false);
                    } else {
                        clearSearchFieldValues(key);
                    }
                    changeSwitcherDependentFieldState(getSearchFieldViewState().sf(),isChecked());
                }

            }

            // The work is done by NotificationsAspect before this method runs.
            @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
            public void saveSearchFieldValue(final String key, final JSONValue value, final boolean multiple) {
                NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(new Factory("MaterialCheckBoxFieldView.java", getClass()).makeSJP("method-execution", new Factory("MaterialCheckBoxFieldView.java", getClass()).makeMethodSig("1", "saveSearchFieldValue", getClass(), "java.lang.String:com.elsanix.library.model.JSONValue:boolean", "key:value:multiple", "", "void"), 0), this, this, new Object[]{key, value, Conversions.booleanObject(multiple)}));
            }

            // The work is done by NotificationsAspect before this method runs.
            @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
            public void clearSearchFieldValues(final String key) {
                NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(new Factory("MaterialCheckBoxFieldView.java", getClass()).makeSJP("method-execution", new Factory("MaterialCheckBoxFieldView.java", getClass()).makeMethodSig("1", "clearSearchFieldValues", getClass(), "java.lang.String", "key", "", "void"), 0), this, this, key));
            }

        });

    }

    /**
     * Takes onValue from the first option whose type is JSON_VALUE, using its nested value's
     * string. The loop stops at that option even if the nested value is null. For options [plain
     * "a", JSON_VALUE holding "Y"], onValue becomes "Y".
     */
    @Override
    public void setData(SearchFieldProxy proxy, List<JSONValue> values) {
        if (proxy != null) {
            JSONValue[] checkBoxValues = proxy != null ? proxy.getOptions() : null;
            if (checkBoxValues != null && checkBoxValues.length > 0) {
                for (int i = 0, n = checkBoxValues.length; i < n; i++) {
                    final JSONValue checkBoxValue = checkBoxValues[i];
                    if (checkBoxValue.getType() == JSONValue.SearchFieldValueType.JSON_VALUE) {
                        final JSONValue jsonValue = checkBoxValue.getJsonValue();
                        if (jsonValue != null) {
                            onValue = jsonValue.toValue();
                        }
                        break;
                    }
                }
            }
            if (onValue == null) {
                onValue = "1";
            }

            setText(proxy.getDisplayName());
            getSearchFieldViewState().sf(proxy.getTarget()).ss(values);

            // The switch starts checked only when the string from fsss() equals onValue, e.g. a
            // stored "1" with no JSON_VALUE option. CompoundButton.setChecked calls the listener
            // when the state actually changes, so restoring a checked state here also saves the
            // value and notifies dependent fields.
            final String savedValue = getSearchFieldViewState().fsss();
            final boolean isChecked = TextUtils.equals(savedValue, onValue);
            setChecked(isChecked);
        }
    }

    // The work is done by NotificationsAspect before this method runs.
    @ANotify(vvalue = R.string.receiver_search_fields_switcher)
    public void changeSwitcherDependentFieldState(SearchField searchField, Boolean isChecked) {
        // Passes the field and the new state to the aspect's before advice, using the join point
        // description prepared once in the static block.
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_changeSwitcherDependentFieldState, this, this, searchField, isChecked));
    }

}
