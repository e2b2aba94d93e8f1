/*
 * Shows one check-box field of a post form bound to a PostFieldData. setData copies the
 * capitalized display name and the checked flag into the box, and the listener installed by onInit
 * writes each toggle back to whichever data object is held at that moment. For required fields the
 * label color comes from getRequiredFieldFontColor. That method reads an aspect-managed required
 * color and the theme's list-item second font color through join points built once in the static
 * initializer. The advice method at the end resolves the accessor field from the aspect's weak
 * cache, persistent storage and strong cache, in that order.
 */
package com.elsanix.library.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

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

public class PostCheckBoxFieldView extends CheckBox implements PostFieldView {
    // Static join points of the woven field reads
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * ajc$tjp_1 belongs to the theme-color read on the error branch of getRequiredFieldFontColor
     * and ajc$tjp_2 to the read on the normal branch; ajc$tjp_0 is the required-color read.
     */
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    /**
     * Passed to setMinHeight in onInit, so a subclass has to set it before onInit runs; otherwise
     * it is the int default 0.
     */
    protected int minHeight;

    /**
     * Read only through ThemesAspect's around advice in getRequiredFieldFontColor, which is given
     * a closure that can perform the plain field read.
     */
    @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
    private int listItemSecondFontColor;

    /**
     * getRequiredFieldFontColor never takes this from the field itself: the advice method below
     * looks it up in FieldAccessorAspect state keyed by the annotation's vvalue, and the caller
     * casts the result to Integer.
     */
    @AFieldAccessor(vvalue = R.string.field_post_required_field_color)
    private Object fieldPostRequiredFieldColor;

    /**
     * The listener reads this on every toggle, so a later setData redirects later toggles to the
     * new object, and null turns them into no-ops.
     */
    private PostFieldData data;

    static {
        // The static parts have to exist before any instance builds a join point in
        // getRequiredFieldFontColor, so they are created at class initialization.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PostCheckBoxFieldView.java", PostCheckBoxFieldView.class);
        ajc$tjp_0 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "fieldPostRequiredFieldColor", "com.elsanix.library.view.PostCheckBoxFieldView",
                "java.lang.Object"), 66);
        ajc$tjp_1 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostCheckBoxFieldView", "int"),
                67);
        ajc$tjp_2 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostCheckBoxFieldView", "int"),
                68);
    }

    private PostFieldData getData() {
        return data;
    }

    public PostCheckBoxFieldView(final Context context) {
        super(context);
    }

    public PostCheckBoxFieldView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PostCheckBoxFieldView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The listener calls getData at event time instead of capturing a PostFieldData, so it always
     * writes to the current binding.
     */
    protected void onInit() {
        setMinHeight(minHeight);
        setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PostFieldData data = getData();
                if (data != null) {
                    data.setChecked(isChecked);
                }
            }
        });
    }

    private static final Object fieldPostRequiredFieldColor_aroundBody0(PostCheckBoxFieldView self,
            PostCheckBoxFieldView target, JoinPoint joinPoint) {
        return target.fieldPostRequiredFieldColor;
    }

    /**
     * Picks the label color for a required field; data must be non-null, which setData guarantees.
     * The required color is resolved first on every call, even when it then goes unused. With an
     * error, a non-null required color wins and a null one falls back to the theme color via
     * closure 3. Without an error, the theme color is used via closure 5. Example: hasError true
     * and the lookup yields null gives the theme color; hasError false always gives the theme
     * color.
     */
    private int getRequiredFieldFontColor(PostFieldData data) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        // The resolved value has to be an Integer or null for this cast to succeed; null means no
        // required color was found.
        Integer requiredFieldColor = (Integer) fieldPostRequiredFieldColor_aroundBody1$advice(this, this, joinPoint,
                FieldAccessorAspect.aspectOf(), null, joinPoint);
        int color;
        if (data.hasError()) {
            if (requiredFieldColor != null) {
                color = requiredFieldColor;
            } else {
                JoinPoint themeJoinPoint = Factory.makeJP(ajc$tjp_1, this, this);
                ThemesAspect aspect = ThemesAspect.aspectOf();
                // The element order must match what the closure's run unpacks: the view at 0 and
                // 1, the join point at 2.
                Object[] state = {this, this, themeJoinPoint};
                color = aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new PostCheckBoxFieldView$AjcClosure3(state),
                        themeJoinPoint);
            }
        } else {
            JoinPoint themeJoinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            ThemesAspect aspect = ThemesAspect.aspectOf();
            Object[] state = {this, this, themeJoinPoint};
            color = aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new PostCheckBoxFieldView$AjcClosure5(state),
                    themeJoinPoint);
        }
        return color;
    }

    /**
     * Plain reads that the two closures call when the theme advice proceeds; both return the same
     * field, one per branch.
     */
    static final int listItemSecondFontColor_aroundBody2(PostCheckBoxFieldView self, PostCheckBoxFieldView target,
            JoinPoint joinPoint) {
        return target.listItemSecondFontColor;
    }

    static final int listItemSecondFontColor_aroundBody4(PostCheckBoxFieldView self, PostCheckBoxFieldView target,
            JoinPoint joinPoint) {
        return target.listItemSecondFontColor;
    }

    @Override
    public void setData(PostFieldData data) {
        // This is assigned before setChecked below. setChecked fires the checked-change listener
        // when the state changes, and the listener must write back into this object rather than
        // the previous one.
        this.data = data;

        if (data != null) {
            // The text color is set only for required fields, so a view rebound from a required
            // field to an optional one keeps its earlier color.
            setText(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));
            setChecked(data.isChecked());

            if (data.isRequired()) {
                setTextColor(getRequiredFieldFontColor(data));
            }
        }
    }

    // Inlined field accessor advice: resolves the annotated field from the aspect's caches and storage
    private static final Object fieldPostRequiredFieldColor_aroundBody1$advice(PostCheckBoxFieldView self,
            PostCheckBoxFieldView target, JoinPoint joinPoint, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint adviceJoinPoint) {
        // With no AFieldAccessor on the read, vvalue is -1. That skips every lookup and ends in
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
        // persistent is 0 only when an annotation is present and its persistent() is false; a
        // missing annotation gives 1, but vvalue -1 skips the lookup anyway.
        int persistent = accessor != null && !accessor.persistent() ? 0 : 1;
        Object activity = null;
        // The first hit wins, passed through assignDefValue with the key. Example: a key missing
        // from the weak cache but stored in FieldsStatesStorage with persistent 1 returns the
        // stored value without consulting the strong cache.
        if (vvalue > 0) {
            Object weakCached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            // An entry whose referent was already collected still ends the search, and
            // assignDefValue then receives null.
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
            // For the front activity state key, the weak reference stored under
            // field_front_activity is followed. The activity's class name then picks an entry in
            // activitiesStates. A missing reference, activity or entry gives UNDEFINED, and this
            // result does not go through assignDefValue.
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
        // Reached for a missing annotation, a key of zero or less, or a key found in none of the
        // lookups.
        return aspect.assignDefValue(vvalue, null);
    }

}
