/*
 * Shows one radio option of a post form, bound to a PostFieldData whose display name becomes
 * capitalized text and whose checked flag is set on click. For a required field, setData picks the
 * text color through getRequiredFieldFontColor. That method first asks the field-accessor advice
 * for the annotated required-field color. Otherwise it routes a read of listItemSecondFontColor
 * through ThemesAspect's around advice, using one of the two closures. minHeight must be assigned
 * before onInit runs, since onInit applies it immediately.
 */
package com.elsanix.library.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class PostRadioFieldView extends RadioButton implements PostFieldView {

    /**
     * Static parts for the three field reads: the required-field color, then the theme color on
     * the error path and on the default path.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        // Runs at class load, so the static parts exist before any instance creates join points
        // from them.
        ajc$preClinit();
    }

    // Static join points for the aspect-managed field reads in getRequiredFieldFontColor
    private static void ajc$preClinit() {
        Factory factory = new Factory("PostRadioFieldView.java", PostRadioFieldView.class);
        ajc$tjp_0 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "fieldPostRequiredFieldColor", "com.elsanix.library.view.PostRadioFieldView",
                "java.lang.Object"), 66);
        ajc$tjp_1 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostRadioFieldView", "int"), 67);
        ajc$tjp_2 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostRadioFieldView", "int"), 68);
    }

    private PostFieldData data;

    /**
     * Pixel value applied by onInit; it stays 0 unless set before onInit is called.
     */
    protected int minHeight;

    private PostFieldData getData() {
        return data;
    }

    public PostRadioFieldView(Context context) {
        super(context);
    }

    public PostRadioFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostRadioFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Setup hook with no caller in this class; PostRadioFieldView_ calls it after loading
     * minHeight.
     */
    protected void onInit() {
        setMinHeight(minHeight);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current binding at click time, so before setData, or after
                // setData(null), a click changes no PostFieldData.
                PostFieldData data = getData();
                if (data != null) {
                    data.setChecked(true);
                }
            }
        });
    }

    @AFieldAccessor(vvalue = R.string.field_post_required_field_color)
    private Object fieldPostRequiredFieldColor;

    private static final Object fieldPostRequiredFieldColor_aroundBody0(PostRadioFieldView view,
            PostRadioFieldView target, JoinPoint point) {
        return target.fieldPostRequiredFieldColor;
    }

    /**
     * data must be non-null. Only the error path can use the required-field color, so a required
     * field without an error always gets the theme color. Example: hasError is true and the
     * accessor yields an Integer, so that color is returned; hasError is true and it yields null,
     * so the theme color comes through the error closure.
     */
    private int getRequiredFieldFontColor(PostFieldData data) {
        JoinPoint colorPoint = Factory.makeJP(ajc$tjp_0, this, this);
        // The cast needs the resolved value to be an Integer or null; any other type throws
        // ClassCastException.
        Integer color = (Integer) fieldPostRequiredFieldColor_aroundBody1$advice(this, this, colorPoint,
                FieldAccessorAspect.aspectOf(), null, colorPoint);

        if (data.hasError()) {
            if (color != null) {
                return color;
            }
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                    new PostRadioFieldView$ErrorColorClosure(new Object[]{this, this, point}), point);
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                new PostRadioFieldView$DefaultColorClosure(new Object[]{this, this, point}), point);
    }

    @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
    private int listItemSecondFontColor;

    /**
     * The error and default readers have the same body; only the closure that calls them differs.
     */
    static final int readListItemSecondFontColorError(PostRadioFieldView view, PostRadioFieldView target,
            JoinPoint point) {
        return target.listItemSecondFontColor;
    }

    static final int readListItemSecondFontColorDefault(PostRadioFieldView view, PostRadioFieldView target,
            JoinPoint point) {
        return target.listItemSecondFontColor;
    }

    @Override
    public void setData(PostFieldData data) {
        this.data = data;

        if (data != null) {
            setText(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));
            if (data.isRequired()) {
                // Text color changes only for required fields; other fields keep whatever color
                // the view already has.
                setTextColor(getRequiredFieldFontColor(data));
            }
        }
    }

    // Resolves the annotated field's value from the accessor aspect's caches and stored states
    private static final Object fieldPostRequiredFieldColor_aroundBody1$advice(PostRadioFieldView view,
            PostRadioFieldView target, JoinPoint point, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint fieldPoint) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        // Without the annotation the key is -1, which fails the key > 0 test and falls straight to
        // assignDefValue with null.
        int key = accessor != null ? accessor.vvalue() : -1;
        if (accessor != null) {
            accessor.weakReference();
        }
        // A missing annotation counts as persistent.
        boolean persistent = accessor == null || accessor.persistent();
        Activity activity = null;
        // Lookup order is weak cache, stored field states (persistent only), strong cache, then
        // the front-activity-state special case; the first non-null hit wins.
        if (key > 0) {
            Object cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(key);
            if (cached != null) {
                WeakReference reference = (WeakReference) cached;
                // A weak entry whose referent was collected still ends the lookup, passing null to
                // assignDefValue instead of trying the later sources.
                return aspect.assignDefValue(key, reference.get());
            }
            Object value;
            if (persistent && (value = FieldsStatesStorage.getInstance().get(key)) != null) {
                return aspect.assignDefValue(key, value);
            }
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(key);
            if (value != null) {
                return aspect.assignDefValue(key, value);
            }
            // This key resolves to the state recorded for the front activity's class name. It
            // returns UNDEFINED when the activity is gone or has no entry, and these returns skip
            // assignDefValue.
            if (key == R.string.field_front_activity_state) {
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
        return aspect.assignDefValue(key, null);
    }

}
