/*
 * A RadioGroup that lays out a group of form fields. setData takes a PostFieldData and turns each
 * entry of its getFields array into a child view, placed under a header that shows the group's
 * capitalized display name. PostFieldViewFactory builds each child by field type, and each child
 * receives its own datum; a CompoundButton child keeps its checked state in step with the datum.
 * The two annotated fields are never read directly. Their reads go through FieldAccessorAspect and
 * ThemesAspect, using join point descriptors built in the static initializer, and they decide the
 * header color of a required group.
 */
package com.elsanix.library.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.view.extra.PostFieldViewFactory;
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

public class PostFieldSetView extends RadioGroup implements PostFieldView {
    /**
     * Static join point descriptors for the three field reads. Every read needs them, so the
     * static block builds them at class load.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    /**
     * Last value passed to setData, kept even when it is null.
     */
    private PostFieldData data;

    /**
     * Key under which FieldAccessorAspect looks up the header color for a required group with an
     * error. The result is cast to Integer when read and may be null.
     */
    @AFieldAccessor(vvalue = R.string.field_post_required_field_color)
    private Object fieldPostRequiredFieldColor;

    /**
     * Theme color supplied through ThemesAspect. It is the header color for a required group
     * without an error, and the fallback when no required color is found.
     */
    @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
    private int listItemSecondFontColor;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // The "2" in each field signature is the private modifier bit, matching how both fields
        // are declared.
        Factory factory = new Factory("PostFieldSetView.java", PostFieldSetView.class);
        ajc$tjp_0 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "fieldPostRequiredFieldColor", "com.elsanix.library.view.PostFieldSetView",
                "java.lang.Object"), 60);
        ajc$tjp_1 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostFieldSetView", "int"), 61);
        ajc$tjp_2 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostFieldSetView", "int"), 62);
    }

    private PostFieldData getData() {
        return data;
    }

    public PostFieldSetView(Context context) {
        super(context);
    }

    public PostFieldSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs during subclass construction, before any data is set, so children stack vertically.
     */
    protected void onInit() {
        setOrientation(VERTICAL);
    }

    private static final Object fieldPostRequiredFieldColor_aroundBody0(PostFieldSetView ajcThis, PostFieldSetView target,
            JoinPoint joinPoint) {
        return target.fieldPostRequiredFieldColor;
    }

    // Field reads are routed through the aspects that supply the annotated values.
    private int getRequiredFieldFontColor(PostFieldData data) {
        // The same join point is passed twice: once as the advice's own join point and once as
        // thisJoinPoint, from which the field annotation is read. With a null closure, the advice
        // never proceeds to the real field.
        JoinPoint requiredColorPoint = Factory.makeJP(ajc$tjp_0, this, this);
        Integer requiredColor = (Integer) fieldPostRequiredFieldColor_aroundBody1$advice(this, this, requiredColorPoint,
                FieldAccessorAspect.aspectOf(), null, requiredColorPoint);
        int color;
        // A group with an error uses the accessor color if one is found, otherwise the theme
        // color; a group without an error always uses the theme color. Example: hasError true with
        // a null accessor result takes the closure-3 branch.
        if (data.hasError()) {
            if (requiredColor != null) {
                color = requiredColor;
            } else {
                JoinPoint fontColorPoint = Factory.makeJP(ajc$tjp_1, this, this);
                ThemesAspect aspect = ThemesAspect.aspectOf();
                // The order this, target, join point matches the indexes the closure's run method
                // casts.
                Object[] state = {this, this, fontColorPoint};
                color = aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new PostFieldSetView$AjcClosure3(state),
                        fontColorPoint);
            }
        } else {
            JoinPoint fontColorPoint = Factory.makeJP(ajc$tjp_2, this, this);
            ThemesAspect aspect = ThemesAspect.aspectOf();
            Object[] state = {this, this, fontColorPoint};
            color = aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new PostFieldSetView$AjcClosure5(state),
                    fontColorPoint);
        }
        return color;
    }

    /**
     * Both bodies read the same field; each closure class calls its own copy.
     */
    static final int listItemSecondFontColor_aroundBody2(PostFieldSetView ajcThis, PostFieldSetView target, JoinPoint joinPoint) {
        return target.listItemSecondFontColor;
    }

    static final int listItemSecondFontColor_aroundBody4(PostFieldSetView ajcThis, PostFieldSetView target, JoinPoint joinPoint) {
        return target.listItemSecondFontColor;
    }

    @Override
    public void setData(PostFieldData data) {
        // Stored before the null check, so a null argument clears the stored data but leaves the
        // existing child views in place.
        this.data = data;

        if (data == null) {
            return;
        }

        // Clears the children from an earlier call so repeated setData calls do not stack views. A
        // group whose getFields returns null ends up empty, with no header.
        removeAllViews();

        PostFieldData[] sub = data.getFields();

        if (sub == null) {
            return;
        }

        // The header item uses -1 for both numeric fields, and its display name is capitalized
        // word by word.
        UniversalListHeaderItemView head = UniversalListHeaderItemView_.build(getContext());
        head.setData(
                new UniversalListItem(
                        -1,
                        -1,
                        WordCapitalize.capitalizeEveryWord(data.getDisplayName()),
                        UniversalListItem.UniversalListItemType.HEADER
                )
        );

        // Only required groups get a computed color; other headers keep their default.
        if (data.isRequired()) {
            head.setTextColor(getRequiredFieldFontColor(data));
        }

        addView(head);

        // The header is added before this check, so a missing context leaves only the header.
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Null entries and field types the factory cannot build are skipped, so the child count
        // can be lower than the array length.
        for (PostFieldData datum : sub) {
            if (datum == null) {
                continue;
            }

            PostFieldView item = PostFieldViewFactory.create(context, datum.getFieldType());
            if (item == null) {
                continue;
            }

            // The content description carries the field's name and is set before the datum itself.
            item.setContentDescription(datum.getName());
            item.setData(datum);

            // The result is cast to View, so every PostFieldView the factory returns must also be
            // a View. Each child fills the group's width and wraps its own height.
            addView((View) item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            if (datum != null) {
                if (item instanceof CompoundButton) {
                    CompoundButton cb = (CompoundButton) item;
                    // The initial state is applied before the listener is attached, so it is not
                    // written back. After that, every toggle copies the new state into the datum's
                    // checked flag.
                    cb.setChecked(datum.isChecked());
                    ((CompoundButton) item).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            datum.setChecked(b);
                        }
                    });
                }
            }
        }
    }

    // Inlined around advice of FieldAccessorAspect for the annotated field read.
    private static final Object fieldPostRequiredFieldColor_aroundBody1$advice(PostFieldSetView ajcThis,
            PostFieldSetView target, JoinPoint joinPoint, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        // The annotation value is the lookup key. Without an annotation, the key is -1 and
        // persistent counts as true. A key of zero or below skips every lookup and goes straight
        // to assignDefValue with null.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(thisJoinPoint);
        int vvalue;
        if (accessor != null) {
            vvalue = accessor.vvalue();
        } else {
            vvalue = -1;
        }
        if (accessor != null) {
            accessor.weakReference();
        }
        boolean persistent = accessor == null || accessor.persistent();
        Object activity = null;
        // Lookup order for a positive key: weak cache, then FieldsStatesStorage when persistent,
        // then the strong cache, then the front-activity-state case. The first non-null hit goes
        // to assignDefValue.
        if (vvalue > 0) {
            Object cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            if (cached != null) {
                WeakReference reference = (WeakReference) cached;
                // A weak-cache entry whose referent has been collected still counts as a hit, and
                // null is passed on.
                return aspect.assignDefValue(vvalue, reference != null ? reference.get() : activity);
            }
            Object stored;
            if (persistent && (stored = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, stored);
            }
            stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (stored != null) {
                return aspect.assignDefValue(vvalue, stored);
            }
            // This key is resolved from the front activity held in the weak cache, and its class
            // name indexes activitiesStates. A missing activity or entry gives UNDEFINED, and this
            // result never goes through assignDefValue.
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
        return aspect.assignDefValue(vvalue, null);
    }

    /**
     * Called by the subclass once its views are ready; it does nothing here.
     */
    protected void onInitViews() {}
}
