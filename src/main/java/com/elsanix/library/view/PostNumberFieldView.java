/*
 * A horizontal row with a label and a HorizontalNumberPicker that edits the value of one
 * PostFieldData. setData copies the display name, the bounds and the parsed value into the views,
 * and the picker listener writes each change back into that same data object as a string. When the
 * data is required, the label colour comes from FieldAccessorAspect or ThemesAspect, each given a
 * JoinPoint built from static parts prepared once at class load. The text and numberPicker fields
 * must be assigned, as PostNumberFieldView_ does, before onInitViews or setData runs.
 */
package com.elsanix.library.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.view.widget.HorizontalNumberPicker;
import com.elsanix.library.view.widget.interfaces.HorizontalNumberPickerListener;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class PostNumberFieldView extends LinearLayout implements PostFieldView {
    /**
     * One static part per field read in getRequiredFieldFontColor; the two listItemSecondFontColor
     * parts share a signature and differ only in their last argument.
     */
    private static JoinPoint.StaticPart requiredColorPart;
    private static JoinPoint.StaticPart errorSecondColorPart;
    private static JoinPoint.StaticPart secondColorPart;

    static {
        initJoinPoints();
    }

    private static final String TAG = PostNumberFieldView.class.getSimpleName();

    /**
     * The PostFieldData last passed to setData; it stays null until then, which the picker
     * listener checks for.
     */
    private PostFieldData data;

    private PostFieldData getData() {
        return data;
    }

    protected TextView text;

    protected TextView getText() {
        return text;
    }

    protected HorizontalNumberPicker numberPicker;

    protected HorizontalNumberPicker getNumberPicker() {
        return numberPicker;
    }

    /**
     * Nothing in this class assigns it; its reads in getRequiredFieldFontColor go through
     * ThemesAspect, with closures that read the field directly.
     */
    @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
    private int listItemSecondFontColor;

    /**
     * Read only through accessRequiredFieldColor, whose result is cast to Integer, so the value
     * must be an Integer or null.
     */
    @AFieldAccessor(vvalue = R.string.field_post_required_field_color)
    private Object fieldPostRequiredFieldColor;

    public PostNumberFieldView(Context context) {
        super(context);
    }

    public PostNumberFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostNumberFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Static parts of the field-read join points handed to the aspects.
    private static void initJoinPoints() {
        // Built once from the static initializer, so every instance shares these parts.
        Factory factory = new Factory("PostNumberFieldView.java", PostNumberFieldView.class);
        requiredColorPart = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "fieldPostRequiredFieldColor",
                        "com.elsanix.library.view.PostNumberFieldView", "java.lang.Object"), 91);
        errorSecondColorPart = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor",
                        "com.elsanix.library.view.PostNumberFieldView", "int"), 92);
        secondColorPart = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor",
                        "com.elsanix.library.view.PostNumberFieldView", "int"), 93);
    }

    /**
     * Empty hook that the subclass's init_ calls during construction, before any view exists.
     */
    protected void onInit() {

    }

    /**
     * Runs after the views are bound; numberPicker must already be non-null here.
     */
    protected void onInitViews() {
        setOrientation(HORIZONTAL);
        getNumberPicker().setListener(new HorizontalNumberPickerListener() {
            @Override
            public void onHorizontalNumberPickerChanged(HorizontalNumberPicker view, int value) {
                // Read at change time, so the listener follows whichever data setData set last;
                // changes made before any setData are dropped.
                PostFieldData data = getData();
                if (data != null) {
                    // Stored as a decimal string, e.g. 7 becomes "7", the same form setData parses
                    // back.
                    data.setValue(String.valueOf(value));
                }
            }
        });
    }

    @Override
    public void setData(PostFieldData data) {
        this.data = data;

        // data must be non-null; its display name is dereferenced first.
        getText().setText(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));

        // Bounds are applied before the value, so the value is set against these limits.
        getNumberPicker().setMinValue(data.getMin());
        getNumberPicker().setMaxValue(data.getMax());

        String strValue = data.getValue();
        // A null or empty value leaves the picker at whatever value it already holds.
        if (!TextUtils.isEmpty(strValue)) {
            int value;
            try {
                value = Integer.parseInt(strValue);
            } catch (NumberFormatException ex) {
                // A non-numeric value such as "abc" falls back to 1, and the exception is logged
                // only in DEBUG builds.
                value = 1;
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, ex);
                }
            }

            getNumberPicker().setValue(value);
        }

        // Non-required data leaves the label colour as it was.
        if (data.isRequired()) {
            getText().setTextColor(getRequiredFieldFontColor(data));
        }
    }

    private static final Object readRequiredFieldColor(PostNumberFieldView view, PostNumberFieldView target,
            JoinPoint point) {
        return target.fieldPostRequiredFieldColor;
    }

    /**
     * Direct reads used by the two closures as the proceed step of ThemesAspect's advice; only
     * target is read, view and point are ignored.
     */
    static final int readListItemColor(PostNumberFieldView view, PostNumberFieldView target, JoinPoint point) {
        return target.listItemSecondFontColor;
    }

    static final int readListItemColor1(PostNumberFieldView view, PostNumberFieldView target, JoinPoint point) {
        return target.listItemSecondFontColor;
    }

    /**
     * Picks the label colour: with an error and a non-null required colour it uses that colour;
     * with an error and no required colour, or with no error at all, it uses the theme colour from
     * ThemesAspect, ignoring any required colour.
     */
    private int getRequiredFieldFontColor(PostFieldData data) {
        JoinPoint colorPoint = Factory.makeJP(requiredColorPart, this, this);
        // Called with a null closure, so the result comes only from the lookups in
        // accessRequiredFieldColor.
        Integer colorObj = (Integer) accessRequiredFieldColor(
                this, this, colorPoint, FieldAccessorAspect.aspectOf(), null, colorPoint);

        int color;
        if (data.hasError()) {
            if (colorObj != null) {
                color = colorObj;
            } else {
                JoinPoint themePoint = Factory.makeJP(errorSecondColorPart, this, this);
                // The advice receives a closure holding this twice and the JoinPoint, which it can
                // run to read the field directly.
                color = ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                        new ListItemColorClosure(new Object[]{this, this, themePoint}),
                        themePoint);
            }
        } else {
            JoinPoint themePoint = Factory.makeJP(secondColorPart, this, this);
            color = ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                    new ListItemColorClosureTwo(new Object[]{this, this, themePoint}),
                    themePoint);
        }
        return color;
    }

    // FieldAccessorAspect's around advice for reads of fieldPostRequiredFieldColor, applied in place.
    private static final Object accessRequiredFieldColor(PostNumberFieldView view, PostNumberFieldView target,
            JoinPoint point, FieldAccessorAspect aspect, AroundClosure closure, JoinPoint fieldPoint) {
        // fieldId comes from the field's annotation; a missing annotation gives -1, which later
        // skips every lookup.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int fieldId;
        if (accessor != null) {
            fieldId = accessor.vvalue();
        } else {
            fieldId = -1;
        }
        if (accessor != null) {
            accessor.weakReference();
        }
        // Persistent unless an annotation is present and declares persistent() false, so a missing
        // annotation counts as persistent.
        boolean persistent = !(accessor != null && !accessor.persistent());
        Object activity = null;
        // Lookup order for positive ids: weak cache, then persistent storage if allowed, then
        // strong cache, then the front-activity-state case, and finally the default.
        if (fieldId > 0) {
            Object cachedWeak = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(fieldId);
            if (cachedWeak != null) {
                WeakReference reference = (WeakReference) cachedWeak;
                // A cached weak entry wins even if its referent has been collected;
                // reference.get() then passes null to assignDefValue.
                return aspect.assignDefValue(fieldId, reference != null ? reference.get() : activity);
            }
            Object stored;
            if (persistent && (stored = FieldsStatesStorage.getInstance().get(fieldId)) != null) {
                return aspect.assignDefValue(fieldId, stored);
            }
            stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(fieldId);
            if (stored != null) {
                return aspect.assignDefValue(fieldId, stored);
            }
            // This id returns an ActivityStateType directly rather than going through
            // assignDefValue.
            if (fieldId == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                if (reference != null) {
                    activity = (Activity) reference.get();
                }
                if (activity != null) {
                    String name = activity.getClass().getName();
                    // States are keyed by the front activity's class name; a missing entry, or no
                    // live activity, yields UNDEFINED.
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(name);
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        // Reached when no cache holds the id or the id is not positive; assignDefValue gets null.
        return aspect.assignDefValue(fieldId, null);
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        // The description goes only to the picker; super is not called, so this layout itself gets
        // none.
        getNumberPicker().setContentDescription(contentDescription);
    }
}
