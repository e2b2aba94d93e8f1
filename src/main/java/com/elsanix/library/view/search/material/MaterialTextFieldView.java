/*
 * Shows one text search field as a vertical LinearLayout with a label and an edit box, which a
 * subclass binds after inflation. setData stores the field's target and current values in a lazily
 * built SearchFieldViewState. It then fills in the label, hint and accessibility description and
 * puts the stored values back into the edit box, or hides the view when given no field.
 * onInitViews attaches a TextWatcher that, on every text change, passes the field name and the
 * whole current text to saveSearchFieldValue. That method only hands its arguments to
 * NotificationsAspect before advice. Views must be bound before onInitViews or setData is called.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.material.MaterialSearchFieldView;
import com.elsanix.library.interfaces.material.SearchFieldProxy;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchFieldViewState;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;

import java.lang.invoke.MethodHandles;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class MaterialTextFieldView extends LinearLayout implements MaterialSearchFieldView {
    protected TextView text;
    protected EditText editText;
    private SearchFieldViewState searchFieldViewState;

    /**
     * Built on first use and then reused, so setData and the text watcher read and write the same
     * state object.
     */
    private SearchFieldViewState getSearchFieldViewState() {
        if (searchFieldViewState == null) {
            searchFieldViewState = SearchFieldViewState.build();
        }
        return searchFieldViewState;
    }

    protected TextView getText() {
        return text;
    }

    public EditText getEditText() {
        return editText;
    }

    public MaterialTextFieldView(Context context) {
        super(context);
    }

    public MaterialTextFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialTextFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Called from the subclass's init_ during construction, before inflation, so it only
     * configures this container and must not touch text or editText.
     */
    protected void onInit() {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(VERTICAL);
    }

    /**
     * Needs editText already bound; the subclass calls this right after looking up the views.
     */
    protected void onInitViews() {

        getEditText().addTextChangedListener(new TextWatcher() {
            private static JoinPoint.StaticPart ajc$tjp_0;

            static {
                ajc$preClinit();
            }

            private static void ajc$preClinit() {
                // lookupClass() yields this anonymous watcher class
                Factory factory = new Factory("MaterialTextFieldView.java", MethodHandles.lookup().lookupClass());
                ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "saveSearchFieldValue", "com.elsanix.library.view.search.material.MaterialTextFieldView$1", "java.lang.String:com.elsanix.library.model.JSONValue:boolean", "key:value:multiple", "", "void"), 79);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips saving while no field target is set or its name is empty, so text typed
                // before setData is not reported.
                if (
                        getSearchFieldViewState().sf() != null &&
                        !TextUtils.isEmpty(getSearchFieldViewState().sf().getName())
                        ) {
                    // Fires once per change with the full text: typing "ab" saves "a" and then
                    // "ab", always with multiple set to false.
                    saveSearchFieldValue(getSearchFieldViewState().sf().getName(), new JSONValue(s.toString()), false);
                }
            }

            @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
            public void saveSearchFieldValue(String key, JSONValue value, boolean multiple) {
                JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{key, value, Conversions.booleanObject(multiple)});
                NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(makeJP);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void setData(SearchFieldProxy field, List<JSONValue> value) {
        if (field != null) {
            // The state is set before the text is restored at the end, so the watcher already sees
            // the field name. Restoring the text therefore fires onTextChanged and saves the
            // restored value back.
            getSearchFieldViewState()
                    .sf(field.getTarget())
                    .ss(value);
            getText().setText(field.getDisplayName());
            getEditText().setHint(field.getPlaceholder());
            // For example, an empty display name with placeholder "Author" gives the description
            // "Author"; otherwise the display name is used.
            String accessibility = TextUtils.isEmpty(field.getDisplayName()) ? field.getPlaceholder() : field.getDisplayName();
            getEditText().setContentDescription(accessibility);
            getEditText().setText(getSearchFieldViewState().fsss());
        } else {
            // A null field hides the view and leaves the earlier state and text as they were.
            setVisibility(GONE);
        }
    }

    @Override
    public void attach(ViewGroup parent) {
        // A null parent is ignored, and the view is not added.
        if (parent != null) {
            parent.addView(this);
        }
    }

}
