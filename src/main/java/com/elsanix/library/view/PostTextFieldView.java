/*
 * Renders one single-line post form field as a horizontal row: a label beside a text box, bound to
 * a PostFieldData. Once the children are bound, onInitViews makes the box single-line with
 * sentence capitalization and installs a TextWatcher that copies edits into the bound data.
 * setData shows the data's name, value and placeholder. For required fields it colors the label:
 * the configured required-field color when the data has an error and one is found, otherwise the
 * theme color returned by ThemesAspect around advice. readFieldPostRequiredFieldColorAdvice looks
 * up the configured color in FieldAccessorAspect's caches and FieldsStatesStorage.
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
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class PostTextFieldView
    extends LinearLayout
    implements PostFieldView
{

    // Join points of the aspect-managed field reads
    private static JoinPoint.StaticPart requiredFieldColorJoinPoint;
    /**
     * Separate static parts cover the two reads of listItemSecondFontColor: one used when the data
     * has an error and one used when it has none.
     */
    private static JoinPoint.StaticPart secondFontColorJoinPoint;
    private static JoinPoint.StaticPart defaultSecondFontColorJoinPoint;

    /**
     * Null until setData is called; the TextWatcher skips writes while it is null.
     */
    private PostFieldData data;

    @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
    private int listItemSecondFontColor;

    /**
     * Declared as Object because the accessor lookup may return any stored type. Only an Integer
     * or null is accepted where it is read.
     */
    @AFieldAccessor(vvalue = R.string.field_post_required_field_color)
    private Object fieldPostRequiredFieldColor;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Built once when the class loads. Modifier "2" is the Java private flag, which matches
        // both fields.
        Factory factory = new Factory("PostTextFieldView.java", PostTextFieldView.class);
        requiredFieldColorJoinPoint = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "fieldPostRequiredFieldColor", "com.elsanix.library.view.PostTextFieldView",
                "java.lang.Object"), 100);
        secondFontColorJoinPoint = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostTextFieldView", "int"), 101);
        defaultSecondFontColorJoinPoint = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostTextFieldView", "int"), 102);
    }

    private PostFieldData getData() {
        return data;
    }

    protected TextView text;

    protected TextView getText() {
        return text;
    }

    protected EditText editText;

    protected EditText getEditText() {
        return editText;
    }

    public PostTextFieldView(Context context) {
        super(context);
    }

    public PostTextFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostTextFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Empty hook run from the subclass constructor before inflation, so text and editText are
     * still null inside it.
     */
    protected void onInit() {

    }

    protected void onInitViews() {
        setOrientation(LinearLayout.HORIZONTAL);
        // Single-line mode plus TYPE_TEXT_FLAG_CAP_SENTENCES keeps the value on one line and asks
        // the keyboard to capitalize the start of each sentence.
        getEditText().setSingleLine(true);
        getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On each change, the full current text replaces the data value, not just the
                // changed span.
                PostFieldData data = getData();
                if (data != null) {
                    data.setValue(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private static final Object readFieldPostRequiredFieldColor(PostTextFieldView view, PostTextFieldView target,
            JoinPoint joinPoint) {
        return target.fieldPostRequiredFieldColor;
    }

    /**
     * Needs non-null data. Trace: if hasError is true and the lookup yields 0xFF00AA00, the label
     * gets that green. If hasError is true and nothing is stored, or hasError is false, it gets
     * the int that the ThemesAspect advice returns after running the closure that reads
     * listItemSecondFontColor.
     */
    private int getRequiredFieldFontColor(PostFieldData data) {
        JoinPoint requiredColorPoint = Factory.makeJP(requiredFieldColorJoinPoint, this, this);
        // Only an Integer or null passes this cast. The lookup runs even when the data has no
        // error, and its result is then ignored.
        Integer requiredColor = (Integer) readFieldPostRequiredFieldColorAdvice(this, this, requiredColorPoint,
                FieldAccessorAspect.aspectOf(), null, requiredColorPoint);
        int requiredFieldFontColor;
        if (data.hasError()) {
            if (requiredColor != null) {
                requiredFieldFontColor = requiredColor;
            } else {
                JoinPoint colorPoint = Factory.makeJP(secondFontColorJoinPoint, this, this);
                ThemesAspect aspect = ThemesAspect.aspectOf();
                // The slot order is fixed by the closure's run: the two views first, then the join
                // point.
                Object[] state = {this, this, colorPoint};
                requiredFieldFontColor = aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new PostTextFieldView$ReadListItemSecondFontColor(state),
                        colorPoint);
            }
        } else {
            JoinPoint colorPoint = Factory.makeJP(defaultSecondFontColorJoinPoint, this, this);
            ThemesAspect aspect = ThemesAspect.aspectOf();
            Object[] state = {this, this, colorPoint};
            requiredFieldFontColor = aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new PostTextFieldView$ReadListItemSecondFontColorDefault(state),
                    colorPoint);
        }
        return requiredFieldFontColor;
    }

    /**
     * Package-private so the separate closure classes can read the private theme color field.
     */
    static final int readListItemSecondFontColor(PostTextFieldView view, PostTextFieldView target,
            JoinPoint joinPoint) {
        return target.listItemSecondFontColor;
    }

    static final int readListItemSecondFontColorDefault(PostTextFieldView view, PostTextFieldView target,
            JoinPoint joinPoint) {
        return target.listItemSecondFontColor;
    }

    @Override
    public void setData(PostFieldData data) {
        // Set first, because the setText below fires the TextWatcher, which then stores the shown
        // text into this new data rather than the previous one.
        this.data = data;

        // The children must already be bound, so call this only after the subclass has finished
        // inflation and binding.
        getText().setText(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));
        getEditText().setText(data.getValue());
        getEditText().setHint(data.getPlaceholder());

        // A non-required field keeps its current label color, including one set by an earlier
        // setData call.
        if (data.isRequired()) {
            getText().setTextColor(getRequiredFieldFontColor(data));
        }
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        // Sent to the text box so accessibility tools announce the editable field; before the text
        // box exists it is kept on the row itself.
        if (getEditText() == null) {
            super.setContentDescription(contentDescription);
            return;
        }
        getEditText().setContentDescription(contentDescription);
    }

    // Field accessor advice for fieldPostRequiredFieldColor: weak cache, persistent storage, strong cache
    private static final Object readFieldPostRequiredFieldColorAdvice(PostTextFieldView view,
            PostTextFieldView target, JoinPoint joinPoint, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint fieldJoinPoint) {
        // Without the annotation the key is -1, which skips all lookups and ends in
        // assignDefValue(-1, null).
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldJoinPoint);
        int vvalue;
        if (accessor != null) {
            vvalue = accessor.vvalue();
        } else {
            vvalue = -1;
        }
        if (accessor != null) {
            accessor.weakReference();
        }
        // Only an annotation with persistent set to false turns off the storage lookup. A missing
        // annotation counts as persistent.
        int persistent = accessor != null && !accessor.persistent() ? 0 : 1;
        Object activity = null;
        if (vvalue > 0) {
            Object cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            // A weak entry counts as a hit even if its referent has been collected; null then
            // reaches assignDefValue.
            if (cached != null) {
                WeakReference reference = (WeakReference) cached;
                return aspect.assignDefValue(vvalue, reference != null ? reference.get() : activity);
            }
            Object stored;
            // Non-persistent keys skip FieldsStatesStorage and go straight to the strong cache.
            if (persistent != 0 && (stored = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, stored);
            }
            stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (stored != null) {
                return aspect.assignDefValue(vvalue, stored);
            }
            // For the activity-state key, finds the front activity through its weak cache entry
            // and returns the state recorded under its class name. It returns UNDEFINED when the
            // activity is gone or has no recorded state.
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
        // Fallback when nothing holds a value for the key, or when the key is not positive.
        return aspect.assignDefValue(vvalue, null);
    }

}
