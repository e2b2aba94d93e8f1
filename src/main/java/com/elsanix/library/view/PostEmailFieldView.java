/*
 * Shows one e-mail field row of a post form, a label TextView and an EditText bound to a
 * PostFieldData. setData copies the display name, value and placeholder into the views, and the
 * text watcher from onInitViews writes every edit back to the data held at that moment. Required
 * fields get a label color from getRequiredFieldFontColor. It consults an aspect-managed required
 * color and the theme's list-item second font color through join points created once in the static
 * initializer. Content descriptions are routed to the input once it exists.
 */
package com.elsanix.library.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class PostEmailFieldView extends LinearLayout implements PostFieldView {
    // Static join points of the woven field reads
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * ajc$tjp_1 is the theme-color read used when the data has an error and no required color,
     * ajc$tjp_2 the read used when it has none.
     */
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    /**
     * Both views must be assigned before onInitViews or setData run, since those dereference them
     * through the getters without null checks; only setContentDescription tolerates a null
     * editText.
     */
    protected TextView text;
    protected EditText editText;

    /**
     * Reached only through ThemesAspect's around advice, with a closure that can fall back to the
     * plain read.
     */
    @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
    private int listItemSecondFontColor;

    /**
     * Never read directly: the advice method below resolves it from FieldAccessorAspect state by
     * the annotation's vvalue, and getRequiredFieldFontColor treats the result as a nullable
     * Integer.
     */
    @AFieldAccessor(vvalue = R.string.field_post_required_field_color)
    private Object fieldPostRequiredFieldColor;

    /**
     * Looked up by the watcher on every change, so rebinding takes effect immediately and null
     * makes edits leave no trace in any data object.
     */
    private PostFieldData data;

    static {
        // Runs before any instance exists, so the static parts are ready when
        // getRequiredFieldFontColor builds join points from them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PostEmailFieldView.java", PostEmailFieldView.class);
        ajc$tjp_0 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "fieldPostRequiredFieldColor", "com.elsanix.library.view.PostEmailFieldView",
                "java.lang.Object"), 98);
        ajc$tjp_1 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostEmailFieldView", "int"), 99);
        ajc$tjp_2 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostEmailFieldView", "int"), 100);
    }

    private PostFieldData getData() {
        return data;
    }

    protected TextView getText() {
        return text;
    }

    protected EditText getEditText() {
        return editText;
    }

    public PostEmailFieldView(final Context context) {
        super(context);
    }

    public PostEmailFieldView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PostEmailFieldView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onInit() {
    }

    /**
     * The input type combines the text class with the e-mail address variation.
     */
    protected void onInitViews() {
        setOrientation(HORIZONTAL);
        getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This also fires for the setText call in setData. The whole current text is
                // stored each time, not just the changed range.
                PostFieldData data = getData();
                if (data != null) {
                    data.setValue(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private static final Object fieldPostRequiredFieldColor_aroundBody0(PostEmailFieldView self,
            PostEmailFieldView target, JoinPoint joinPoint) {
        return target.fieldPostRequiredFieldColor;
    }

    /**
     * Requires non-null data; setData checks before calling. The required color is resolved up
     * front on every call. On error, a non-null required color is returned and a null one falls
     * back to the theme color via closure 3. Without error, the theme color comes via closure 5.
     * Example: hasError false with a stored required color still returns the theme color.
     */
    private int getRequiredFieldFontColor(PostFieldData data) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        // A stored value that is not an Integer makes this cast throw; null selects the theme
        // fallback on the error branch.
        Integer requiredFieldColor = (Integer) fieldPostRequiredFieldColor_aroundBody1$advice(this, this, joinPoint,
                FieldAccessorAspect.aspectOf(), null, joinPoint);
        int color;
        if (data.hasError()) {
            if (requiredFieldColor != null) {
                color = requiredFieldColor;
            } else {
                JoinPoint themeJoinPoint = Factory.makeJP(ajc$tjp_1, this, this);
                ThemesAspect aspect = ThemesAspect.aspectOf();
                // The order must match the closure's run: the view at indexes 0 and 1, the join
                // point at 2.
                Object[] state = {this, this, themeJoinPoint};
                color = aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new PostEmailFieldView$AjcClosure3(state),
                        themeJoinPoint);
            }
        } else {
            JoinPoint themeJoinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            ThemesAspect aspect = ThemesAspect.aspectOf();
            Object[] state = {this, this, themeJoinPoint};
            color = aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new PostEmailFieldView$AjcClosure5(state),
                    themeJoinPoint);
        }
        return color;
    }

    /**
     * Bodies the closures run when the theme advice proceeds; both read the same field.
     */
    static final int listItemSecondFontColor_aroundBody2(PostEmailFieldView self, PostEmailFieldView target,
            JoinPoint joinPoint) {
        return target.listItemSecondFontColor;
    }

    static final int listItemSecondFontColor_aroundBody4(PostEmailFieldView self, PostEmailFieldView target,
            JoinPoint joinPoint) {
        return target.listItemSecondFontColor;
    }

    @Override
    public void setData(PostFieldData data) {
        // This is assigned before getEditText().setText, which fires onTextChanged, so the watcher
        // writes the data's own value back into it rather than into the previous binding.
        this.data = data;

        if (data != null) {
            // The display name is shown unchanged, unlike the check-box view, which capitalizes
            // every word.
            getText().setText(data.getDisplayName());
            getEditText().setText(data.getValue());
            getEditText().setHint(data.getPlaceholder());

            // Only required fields recolor the label; a view rebound to an optional field keeps
            // the previous color.
            if (data.isRequired()) {
                getText().setTextColor(getRequiredFieldFontColor(data));
            }
        }
    }

    /**
     * Forwarded to the input, not the row, so the description is attached to the editable view; before
     * the input is bound it is kept on the row.
     */
    @Override
    public void setContentDescription(CharSequence contentDescription) {
        // A View constructor applies a contentDescription attribute from XML through this method
        // while subclass fields are still null, so without this check that call would fail.
        if (getEditText() == null) {
            super.setContentDescription(contentDescription);
            return;
        }
        getEditText().setContentDescription(contentDescription);
    }

    // Inlined field accessor advice: resolves the annotated field from the aspect's caches and storage
    private static final Object fieldPostRequiredFieldColor_aroundBody1$advice(PostEmailFieldView self,
            PostEmailFieldView target, JoinPoint joinPoint, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint adviceJoinPoint) {
        // A read with no AFieldAccessor yields -1, skipping the cache lookups and ending in
        // assignDefValue(-1, null).
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(adviceJoinPoint);
        int vvalue;
        if (accessor != null) {
            vvalue = accessor.vvalue();
        } else {
            vvalue = -1;
        }
        if (accessor != null) {
            accessor.weakReference();
        }
        // persistent is 0 only when an annotation exists and is marked non-persistent, which
        // excludes FieldsStatesStorage from the search.
        int persistent = accessor != null && !accessor.persistent() ? 0 : 1;
        Object activity = null;
        // The weak cache, then storage (persistent only), then the strong cache are searched; the
        // first non-null hit goes through assignDefValue with the key.
        if (vvalue > 0) {
            Object weakCached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            // A weak entry ends the search even if its referent is gone, in which case
            // assignDefValue gets null.
            if (weakCached != null) {
                WeakReference reference = (WeakReference) weakCached;
                return aspect.assignDefValue(vvalue, reference != null ? reference.get() : activity);
            }
            Object cached;
            if (persistent != 0 && (cached = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, cached);
            }
            cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (cached != null) {
                return aspect.assignDefValue(vvalue, cached);
            }
            // For the front activity state key, the activity comes from the weak cache entry
            // field_front_activity, and its class name selects a state in activitiesStates. Any
            // missing link gives UNDEFINED, returned without assignDefValue.
            if (vvalue == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                if (reference != null) {
                    activity = (Activity) reference.get();
                }
                if (activity != null) {
                    String name = activity.getClass().getName();
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(name);
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        // Reached when there is no annotation, the key is not positive, or no lookup found a
        // value.
        return aspect.assignDefValue(vvalue, null);
    }

}
