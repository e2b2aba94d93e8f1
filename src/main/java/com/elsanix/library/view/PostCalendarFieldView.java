/*
 * A form row for a date field, with a title TextView showing the capitalized display name and a
 * hint TextView showing the chosen date. Tapping the row opens a DatePickerDialog bounded by the
 * field's minimum and maximum times. setData binds a PostFieldData, builds a
 * PostFieldDatesHelperImpl around it to hold the selected year, month and day, and refreshes both
 * texts; picking a date writes back to that helper and refreshes the hint. For required fields,
 * the title colour comes from two aspect-backed fields: an injected required-field colour and a
 * theme colour. Each is read through JoinPoint objects built from static parts that are created
 * once when the class loads. The text views must be bound before setData is called.
 */
package com.elsanix.library.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.PostFieldDatesHelper;
import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFieldDatesHelperImpl;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.AroundClosure;

public class PostCalendarFieldView extends RelativeLayout implements PostFieldView {
    /**
     * Bound by the subclass after inflation; shows the selected date or a dash.
     */
    protected TextView hintText;
    /**
     * Title view; its colour is changed only for required fields.
     */
    protected TextView text;
    /**
     * Never assigned in this class; its value comes from the field-accessor lookup keyed on the
     * string resource id in the annotation.
     */
    @AFieldAccessor(vvalue = R.string.field_post_required_field_color)
    private Object fieldPostRequiredFieldColor;
    /**
     * Never assigned here; it is read only through the ThemesAspect closures, which use the
     * annotated theme attribute.
     */
    @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
    private int listItemSecondFontColor;
    private PostFieldData data;
    /**
     * Null until setData runs; the click handler and updateHint both check it, so a tap before
     * binding does nothing and the hint shows a dash.
     */
    private PostFieldDatesHelper datesHelper;
    /**
     * Static descriptions of the three field reads; the two listItemSecondFontColor parts differ
     * only in which branch of getRequiredFieldFontColor uses them.
     */
    private static JoinPoint.StaticPart fieldPostRequiredFieldColorJoinPoint;
    private static JoinPoint.StaticPart listItemSecondFontColorErrorJoinPoint;
    private static JoinPoint.StaticPart listItemSecondFontColorJoinPoint;

    static {
        // Runs once when the class loads, so the static parts exist before any instance reads a
        // field.
        PostCalendarFieldView.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PostCalendarFieldView.java", PostCalendarFieldView.class);
        PostCalendarFieldView.fieldPostRequiredFieldColorJoinPoint = factory.makeSJP("field-get", factory.makeFieldSig("2", "fieldPostRequiredFieldColor", "com.elsanix.library.view.PostCalendarFieldView", "java.lang.Object"), 106);
        PostCalendarFieldView.listItemSecondFontColorErrorJoinPoint = factory.makeSJP("field-get", factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostCalendarFieldView", "int"), 107);
        PostCalendarFieldView.listItemSecondFontColorJoinPoint = factory.makeSJP("field-get", factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostCalendarFieldView", "int"), 108);
    }

    protected TextView getText() {
        return this.text;
    }

    protected TextView getHintText() {
        return this.hintText;
    }

    public PostCalendarFieldView(Context context) {
        super(context);
    }

    public PostCalendarFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostCalendarFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from the subclass constructors. The click handler reads datesHelper at tap time, so
     * it always uses the helper from the latest setData.
     */
    protected void onInit() {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datesHelper != null) {
                    // The dialog opens on the helper's current year, month and day, so a second
                    // tap starts from the last picked date.
                    DatePickerDialog dialog = new DatePickerDialog(
                            PostCalendarFieldView.this.getContext(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                    // DatePicker gives the month zero-based (January is 0), and it
                                    // is stored unchanged; updateHint then shows the helper's
                                    // toString.
                                    datesHelper.setYear(year);
                                    datesHelper.setMonth(month);
                                    datesHelper.setDay(day);
                                    PostCalendarFieldView.this.updateHint();
                                }
                            },
                            datesHelper.getYear(),
                            datesHelper.getMonth(),
                            datesHelper.getDay());

                    // An empty LinearLayout replaces the default dialog title.
                    dialog.setCustomTitle(new LinearLayout(PostCalendarFieldView.this.getContext()));
                    // The bounds are epoch milliseconds from the helper; dates outside them cannot
                    // be picked.
                    dialog.getDatePicker().setMinDate(datesHelper.getMinTime());
                    dialog.getDatePicker().setMaxDate(datesHelper.getMaxTime());
                    dialog.show();
                }
            }
        });
    }

    private void updateHint() {
        if (this.datesHelper != null) {
            this.getHintText().setText(this.datesHelper.toString());
        } else {
            this.getHintText().setText("-");
        }
    }

    /**
     * Resolves the title colour for a required field. The injected colour is read first; when
     * there is an error and that colour is non-null, it wins. Otherwise the theme's second font
     * colour is used. Example: hasError true with an injected colour gives the injected colour;
     * hasError false gives the theme colour even if an injected one exists.
     */
    private int getRequiredFieldFontColor(PostFieldData data) {
        int resultColor_;
        JoinPoint fieldJoinPoint = Factory.makeJP(PostCalendarFieldView.fieldPostRequiredFieldColorJoinPoint, this, this);
        // The advice is called directly with a null closure and the same join point twice. The
        // result is cast to Integer, so the stored value must be an Integer or null.
        Integer resultColor = (Integer) PostCalendarFieldView.readFieldPostRequiredFieldColorAdvice(this, this, fieldJoinPoint, FieldAccessorAspect.aspectOf(), (AroundClosure) null, fieldJoinPoint);
        if (data.hasError()) {
            if (resultColor != null) {
                resultColor_ = resultColor.intValue();
            } else {
                JoinPoint colorJoinPoint = Factory.makeJP(PostCalendarFieldView.listItemSecondFontColorErrorJoinPoint, this, this);
                // The closure carries this view and the join point for the theme advice; its
                // result is returned as an int.
                resultColor_ = ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new PostCalendarFieldView$ListItemSecondFontColorWithErrorClosure(new Object[] { this, this, colorJoinPoint}), colorJoinPoint);
            }
        } else {
            JoinPoint colorJoinPoint = Factory.makeJP(PostCalendarFieldView.listItemSecondFontColorJoinPoint, this, this);
            resultColor_ = ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new PostCalendarFieldView$ListItemSecondFontColorWithoutErrorClosure(new Object[] { this, this, colorJoinPoint}), colorJoinPoint);
        }
        return resultColor_;
    }

    @Override
    public void setData(PostFieldData data) {
        // A new helper is built on every call, so a date picked for earlier data is not carried
        // over.
        this.data = data;
        this.datesHelper = new PostFieldDatesHelperImpl(data);
        this.getText().setText(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));
        this.updateHint();
        // Non-required fields keep whatever colour the title already has; rebinding does not reset
        // it.
        if (data.isRequired()) {
            int fontColor = this.getRequiredFieldFontColor(data);
            this.getText().setTextColor(fontColor);
        }
    }

    /**
     * The plain read behind the required-colour lookup; it reads from the second view argument.
     */
    private static final Object readFieldPostRequiredFieldColor(PostCalendarFieldView view0, PostCalendarFieldView view1, JoinPoint proceedingJoinPoint) {
        return view1.fieldPostRequiredFieldColor;
    }

    /**
     * Called by the error-branch closure with this view in both positions; returns the stored int.
     */
    static final int readListItemSecondFontColorWithError(PostCalendarFieldView view0, PostCalendarFieldView view1, JoinPoint proceedingJoinPoint) {
        return view1.listItemSecondFontColor;
    }

    static final int readListItemSecondFontColorWithoutError(PostCalendarFieldView view0, PostCalendarFieldView view1, JoinPoint proceedingJoinPoint) {
        return view1.listItemSecondFontColor;
    }

    /**
     * Looks up the annotated id in order: the weak-reference cache, then FieldsStatesStorage when
     * the annotation marks the field persistent, then the strong-reference cache. Each hit goes
     * through assignDefValue. With no annotation, id is -1, and the method falls straight to
     * assignDefValue(-1, null).
     */
    private static final Object readFieldPostRequiredFieldColorAdvice(PostCalendarFieldView view0, PostCalendarFieldView view1, JoinPoint proceedingJoinPoint, FieldAccessorAspect aspectObject, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Object stateObj;
        AFieldAccessor fieldAccessor = FieldAccessorAspect.extractFieldAnnotation(thisJoinPoint);
        int id = fieldAccessor != null ? fieldAccessor.vvalue() : -1;
        boolean weakRef = fieldAccessor != null ? fieldAccessor.weakReference() : false;
        boolean persistent = fieldAccessor != null ? fieldAccessor.persistent() : true;
        Object val = null;
        if (id > 0) {
            stateObj = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspectObject).get(id);
            // A weak entry counts as a hit even when its referent has been collected;
            // assignDefValue then gets null, and the later stores are not checked.
            if (stateObj != null) {
                WeakReference ref = (WeakReference)stateObj;
                val = ref != null ? ref.get() : null;
                return aspectObject.assignDefValue(id, val);
            }
            if (persistent && (stateObj = FieldsStatesStorage.getInstance().get(id)) != null) {
                return aspectObject.assignDefValue(id, stateObj);
            }
            stateObj = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspectObject).get(id);
            if (stateObj != null) {
                return aspectObject.assignDefValue(id, stateObj);
            }
            // For the front-activity-state id, the activity held weakly under field_front_activity
            // is found and its class name is mapped to a stored ActivityStateType; UNDEFINED is
            // returned when either is missing.
            if (id == R.string.field_front_activity_state) {
                WeakReference ref = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspectObject).get(R.string.field_front_activity);
                val = ref != null ? (Activity)ref.get() : null;
                if (val != null) {
                    String name = val.getClass().getName();
                    ActivityStateType state = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspectObject).get(name);
                    return state == null ? ActivityStateType.UNDEFINED : state;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        // Reached for non-positive ids and for ids found in none of the stores.
        return aspectObject.assignDefValue(id, null);
    }
}
