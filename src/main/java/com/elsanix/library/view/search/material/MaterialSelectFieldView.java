/*
 * Shows one selectable search field as a title and a hint line, and opens an option dialog on
 * click through SelectFieldClickListener. The field and its local selection live in a lazily built
 * SearchFieldViewState, while the values shared across fields are read from a static
 * SearchFieldsStateAccessor keyed by field name. Changes to those shared values are requested
 * through changeSearchFieldValues and clearSearchFieldValues, which only pass their arguments to
 * NotificationsAspect. setData must bind a field before the click handling and switcher logic do
 * anything.
 */
package com.elsanix.library.view.search.material;

import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.common.SearchFieldsStateAccessor;
import com.elsanix.library.interfaces.material.MaterialSearchFieldView;
import com.elsanix.library.interfaces.material.SearchFieldProxy;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFieldViewState;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.string.WordCapitalize;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Annotated as a receiver for the switcher resource key; changeSwitcherDependentFieldState takes a
 * base object, the switching field and its new state.
 */
@AReceiver(vvalue = R.string.receiver_search_fields_switcher)
public class MaterialSelectFieldView extends RelativeLayout implements MaterialSearchFieldView {
    private static JoinPoint.StaticPart ajc$tjp_changeSearchFieldValues;
    private static JoinPoint.StaticPart ajc$tjp_clearSearchFieldValues;

    static {
        Factory factory = new Factory("MaterialSelectFieldView.java", MaterialSelectFieldView.class);
        ajc$tjp_changeSearchFieldValues = factory.makeSJP("method-execution", factory.makeMethodSig("1", "changeSearchFieldValues", "com.elsanix.library.view.search.material.MaterialSelectFieldView", "java.lang.String:java.util.List", "key:values", "", "void"), 400);
        ajc$tjp_clearSearchFieldValues = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clearSearchFieldValues", "com.elsanix.library.view.search.material.MaterialSelectFieldView", "java.lang.String", "key", "", "void"), 401);
    }

    /**
     * Static, so every instance reads the same store, with values looked up by field name.
     */
    private final static SearchFieldsStateAccessor STATE_ACCESSOR = new SearchFieldsStateAccessor();
    @SuppressWarnings("unused")
    protected TextView text;
    @SuppressWarnings("unused")
    protected TextView hintText;
    private SearchFieldViewState sfvs;

    /**
     * Created on first use, so callers never see null, even before setData runs.
     */
    final SearchFieldViewState sfvs() {
        if (sfvs == null) {
            sfvs = SearchFieldViewState.build();
        }
        return sfvs;
    }

    final List<JSONValue> getCurrentSearchFieldState() {
        // With no field bound, the accessor is asked for a null name.
        return STATE_ACCESSOR.read(sfvs().sf() != null ?
                sfvs().sf().getName() : null);
    }

    protected TextView getText() {
        return text;
    }

    protected TextView getHintText() {
        return hintText;
    }

    public MaterialSelectFieldView(Context context) {
        super(context);
    }

    public MaterialSelectFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialSelectFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Not called by the constructors here, so the click handler exists only once a caller invokes
     * it.
     */
    protected void onInit() {
        setOnClickListener(new SelectFieldClickListener(this));
    }

    @Override
    public void setData(final SearchFieldProxy searchField, List<JSONValue> selected) {
        JSONValue[] options = searchField != null ? searchField.getOptions() : null;
        // A field without options hides the whole view and leaves the view state unbound.
        if (options != null && options.length > 0) {
            sfvs().sf(searchField.getTarget()).ss(selected);
            updateHint(selected);
            // Falls back to the capitalized internal name when no display name is set.
            String text = TextUtils.isEmpty(searchField.getDisplayName()) ?
                    WordCapitalize.capitalizeEveryWord(searchField.getName()) :
                    searchField.getDisplayName();
            getText().setText(text);
        } else {
            setVisibility(GONE);
        }

    }

    /**
     * For a multi-select field the hint is the count template: three selections format it with 3,
     * and an empty list gives 0. A single-select field shows the first value's display name, and
     * an empty list leaves the previous hint untouched.
     */
    final void updateHint(List<JSONValue> selected) {
        if (selected != null) {
            if (sfvs().sf() != null &&
                    sfvs().sf().isMultiple()) {
                String hint = ResourcesManager.getInstance().getString(R.string.common_template_selected);
                if (!TextUtils.isEmpty(hint)) {
                    getHintText().setText(String.format(hint, selected.size()));
                }
            } else if (selected.size() > 0) {
                getHintText().setText(selected.get(0).toDisplayName());
            }
        } else {
            // Only a null list falls back to the not-selected text.
            getHintText().setText(R.string.common_not_selected_lc);
        }
    }

    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void changeSearchFieldValues(String key, List<JSONValue> values) {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_changeSearchFieldValues, this, this, key, values));
        // handled by NotificationsAspect
    }

    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void clearSearchFieldValues(String key) {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_clearSearchFieldValues, this, this, key));
        // handled by NotificationsAspect
    }

    public void changeSwitcherDependentFieldState(Object base, SearchField searchField, Boolean enable) {
        // Only a nearby field reacts to the search-nearby switcher. sf() is null until setData
        // bound a field, in which case nothing happens here.
        if (searchField.is(SearchField.SEARCH_NEARBY) && sfvs().sf() != null
                && sfvs().sf().is(SearchField.NEARBY)) {
            //clear and disable field
            if (!enable) {
                clearSearchFieldValues(sfvs().sf().getName());
                // Resetting the local selection keeps it in step with the cleared shared values;
                // the hint is then rebuilt from the shared store.
                sfvs().ss(new ArrayList<>());
                updateHint(getCurrentSearchFieldState());

                setEnabled(false);
            } else {
                // Re-enabling does not restore earlier values.
                setEnabled(true);
            }
        }
    }

    @Override
    public void attach(ViewGroup container) {
        // A null container is ignored; the view spans the full width and wraps its height.
        if (container != null) {
            container.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

}
