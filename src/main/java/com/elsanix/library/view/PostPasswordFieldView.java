/*
 * Shows a labelled password input for one PostFieldData entry and keeps the entry's value in step
 * with what the user types. The PostPasswordFieldView_ subclass assigns the label and input views,
 * then calls onInitViews, which masks the input and attaches a text watcher. After that, setData
 * fills the views and, for required entries, picks the label colour. That colour comes from two
 * aspect-managed fields: one resolved through an inlined FieldAccessorAspect cache lookup, the
 * other read through ThemesAspect's around advice. showPassword switches masking on or off.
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
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_show_hide_password)
public class PostPasswordFieldView extends LinearLayout implements PostFieldView {

    /**
     * Join point descriptions built once in the static initializer: three for constructor
     * execution, one for reading fieldPostRequiredFieldColor, and one for each of the two separate
     * reads of listItemSecondFontColor.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;

    /**
     * Nothing in this class assigns these; PostPasswordFieldView_.onViewChanged sets them, so
     * every method that uses them needs the layout bound first.
     */
    protected TextView text;

    protected EditText editText;

    /**
     * Never assigned here; getRequiredFieldFontColor gets its value from the FieldAccessorAspect
     * lookup keyed by the annotation's vvalue, and expects an Integer or null.
     */
    @AFieldAccessor(vvalue = R.string.field_post_required_field_color)
    private Object fieldPostRequiredFieldColor;

    /**
     * Read only through ThemesAspect's around advice, with the closures' run methods doing the
     * actual field read.
     */
    @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
    private int listItemSecondFontColor;

    /**
     * Null until setData is called; the text watcher skips updates while it is null.
     */
    private PostFieldData data;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PostPasswordFieldView.java", PostPasswordFieldView.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.elsanix.library.view.PostPasswordFieldView", "android.content.Context",
                "context", ""), 51);
        ajc$tjp_1 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.elsanix.library.view.PostPasswordFieldView",
                "android.content.Context:android.util.AttributeSet", "context:attrs", ""), 55);
        ajc$tjp_2 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.elsanix.library.view.PostPasswordFieldView",
                "android.content.Context:android.util.AttributeSet:int", "context:attrs:defStyle", ""), 59);
        ajc$tjp_3 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "fieldPostRequiredFieldColor", "com.elsanix.library.view.PostPasswordFieldView",
                "java.lang.Object"), 100);
        ajc$tjp_4 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostPasswordFieldView", "int"),
                101);
        ajc$tjp_5 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostPasswordFieldView", "int"),
                102);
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

    /**
     * Each constructor runs NotificationsAspect's after advice once the LinearLayout constructor
     * returns, with a join point carrying this view and the arguments; the three-argument form
     * boxes defStyle because join point arguments are Objects.
     */
    public PostPasswordFieldView(Context context) {
        super(context);
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, context);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    public PostPasswordFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, context, attrs);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    public PostPasswordFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{context, attrs, Conversions.intObject(defStyle)});
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    /**
     * Called from the subclass's onViewChanged once editText exists. It sets the same masked input
     * type that showPassword(false) restores, and installs a watcher that copies edits into data.
     */
    protected void onInitViews() {
        setOrientation(LinearLayout.HORIZONTAL);
        getEditText().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        getEditText().addTextChangedListener(new TextWatcher() {

            // Anonymous classes cannot hold static members, so the join point's static part is built per instance.
            {
                Factory factory = new Factory("PostPasswordFieldView.java", getClass());
                JoinPoint.StaticPart staticPart = factory.makeSJP("constructor-execution",
                        factory.makeConstructorSig("0", "com.elsanix.library.view.PostPasswordFieldView$1",
                        "com.elsanix.library.view.PostPasswordFieldView", "arg0", ""), 72);
                JoinPoint point = Factory.makeJP(staticPart, this, this, PostPasswordFieldView.this);
                NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads data on each change instead of capturing it, so a later setData redirects
                // updates to the new entry.
                PostFieldData data = getData();
                if (data != null) {
                    data.setValue(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private static final Object fieldPostRequiredFieldColor_aroundBody0(PostPasswordFieldView view,
            PostPasswordFieldView target, JoinPoint point) {
        return target.fieldPostRequiredFieldColor;
    }

    /**
     * Picks the label colour for a required entry. An entry with an error uses the accessor colour
     * if it is non-null; otherwise, as for an entry without an error, it uses the theme colour.
     * For example, hasError true with an Integer stored returns that Integer, while hasError false
     * returns whatever ThemesAspect yields for listItemSecondFontColor.
     */
    private int getRequiredFieldFontColor(PostFieldData data) {
        // The accessor colour is looked up even when the entry has no error; a non-Integer result
        // fails the cast with ClassCastException.
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
        Integer postFieldColor = (Integer) fieldPostRequiredFieldColor_aroundBody1$advice(this, this, point,
                FieldAccessorAspect.aspectOf(), null, point);
        int color;
        if (data.hasError()) {
            if (postFieldColor != null) {
                color = postFieldColor;
            } else {
                JoinPoint colorPoint = Factory.makeJP(ajc$tjp_4, this, this);
                ThemesAspect aspect = ThemesAspect.aspectOf();
                // The order must match what PostPasswordFieldView$AjcClosure3.run unpacks: the
                // view twice, then the join point.
                Object[] state = {this, this, colorPoint};
                color = aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new PostPasswordFieldView$AjcClosure3(state),
                        colorPoint);
            }
        } else {
            JoinPoint colorPoint = Factory.makeJP(ajc$tjp_5, this, this);
            ThemesAspect aspect = ThemesAspect.aspectOf();
            Object[] state = {this, this, colorPoint};
            color = aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new PostPasswordFieldView$AjcClosure5(state),
                    colorPoint);
        }
        return color;
    }

    /**
     * Only target is read; view and point are passed along so the signature matches what the
     * closures call.
     */
    static final int listItemSecondFontColor_aroundBody2(PostPasswordFieldView view, PostPasswordFieldView target,
            JoinPoint point) {
        return target.listItemSecondFontColor;
    }

    static final int listItemSecondFontColor_aroundBody4(PostPasswordFieldView view, PostPasswordFieldView target,
            JoinPoint point) {
        return target.listItemSecondFontColor;
    }

    @Override
    public void setData(PostFieldData data) {
        // Assigned before editText.setText because setText notifies the text watcher, which then
        // writes the loaded text back into this same entry. data must be non-null, since it is
        // dereferenced right after.
        this.data = data;

        getText().setText(data.getDisplayName());
        getEditText().setText(data.getValue(), TextView.BufferType.EDITABLE);
        getEditText().setHint(data.getPlaceholder());

        // Only required entries recolour the label; a non-required entry keeps whatever colour the
        // label already had, including one set for an earlier required entry.
        if (data.isRequired()) {
            getText().setTextColor(getRequiredFieldFontColor(data));
        }
    }

    public void showPassword(Object tag, Boolean show) {
        // true switches to plain text so the characters show, and false restores the masked type
        // from onInitViews. tag is never read, and a null show throws NullPointerException when
        // unboxed.
        if (show) {
            getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            getEditText().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
    }

    // Inlined FieldAccessorAspect around advice for reading fieldPostRequiredFieldColor.
    private static final Object fieldPostRequiredFieldColor_aroundBody1$advice(PostPasswordFieldView view,
            PostPasswordFieldView target, JoinPoint point, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        // Resolves the annotated field's value by trying, in order, the weak reference cache,
        // FieldsStatesStorage (only for persistent fields), the strong reference cache, and a
        // special case for the front activity state. Every hit except the activity state case goes
        // through assignDefValue.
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
        // persistent is 0 only when an annotation exists and its persistent() is false; a missing
        // annotation counts as persistent.
        int persistent = accessor != null && !accessor.persistent() ? 0 : 1;
        Object activity = null;
        if (vvalue > 0) {
            Object cachedReference = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            // A cached weak reference ends the lookup even if its referent has been collected, in
            // which case assignDefValue receives null.
            if (cachedReference != null) {
                WeakReference reference = (WeakReference) cachedReference;
                return aspect.assignDefValue(vvalue, reference != null ? reference.get() : activity);
            }
            Object storedValue;
            if (persistent != 0 && (storedValue = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, storedValue);
            }
            storedValue = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (storedValue != null) {
                return aspect.assignDefValue(vvalue, storedValue);
            }
            // For this key the result is the ActivityStateType stored under the class name of the
            // activity held weakly under field_front_activity; it falls back to UNDEFINED when the
            // reference, the activity or the stored state is missing.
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
        // Reached when vvalue is not positive (it is -1 without an annotation) or when every
        // source came up empty.
        return aspect.assignDefValue(vvalue, null);
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        // Sends the description to the input rather than the layout, so editText must already be
        // bound.
        getEditText().setContentDescription(contentDescription);
    }

    /**
     * Empty hook that PostPasswordFieldView_.init_ calls during construction, before any views are
     * bound.
     */
    protected void onInit() {

    }
}
