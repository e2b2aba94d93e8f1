/*
 * Builds a vertical RadioGroup form section from one PostFieldData: a capitalised title row, then
 * one child view per nested field, made by MaterialPostFieldViewFactory. setData clears the
 * previous children and radio map, then routes each field by type: consecutive select fields share
 * a FlowLayout at half the screen width, radio fields with the same name merge into one
 * MaterialPostRadioFieldView, and every other field is added at full width, with checkable ones
 * writing their state back. A required title gets a color from getRequiredFieldFontColor, which
 * reads an override through field accessor logic and falls back to a theme color read through
 * ThemesAspect closures.
 */
package com.elsanix.library.view.material;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.view.extra.material.MaterialPostFieldViewFactory;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.utils.common.helpers.string.WordCapitalize;
import com.wefika.flowlayout.FlowLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class MaterialPostFieldSetView extends RadioGroup implements PostFieldView {
    /**
     * Static join point descriptions, one per field read, built once by initJoinPoints; the two
     * for listItemSecondFontColor tell the error and non-error reads apart.
     */
    private static JoinPoint.StaticPart requiredFieldColorGetJoinPoint;
    private static JoinPoint.StaticPart requiredSecondFontColorGetJoinPoint;
    private static JoinPoint.StaticPart defaultSecondFontColorGetJoinPoint;
    /**
     * Set from a dimension resource in MaterialPostFieldSetView_.init_ before onInit runs.
     */
    protected float selectFieldHeight;
    /**
     * Must be non-null before onInit, which reads the display size through it.
     */
    protected WindowManager wm;
    private PostFieldData data;
    /**
     * Half the display width in pixels, worked out once in onInit; a 1080-pixel-wide display gives
     * 540, the width given to each select field.
     */
    private int screenHalfWidth;
    @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
    private int listItemSecondFontColor;
    /**
     * Optional color override, read as an Integer through the accessor logic; null means the theme
     * color is used instead.
     */
    @AFieldAccessor(vvalue = R.string.field_post_required_field_color)
    private Object fieldPostRequiredFieldColor;
    /**
     * Created lazily by addRadioView and keyed by field name; it stays null until the first radio
     * field and is cleared on each setData.
     */
    private HashMap<String, MaterialPostRadioFieldView> radioViewsByName;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MaterialPostFieldSetView.java", MaterialPostFieldSetView.class);
        requiredFieldColorGetJoinPoint = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "fieldPostRequiredFieldColor",
                "com.elsanix.library.view.material.MaterialPostFieldSetView", "java.lang.Object"), 76);
        requiredSecondFontColorGetJoinPoint = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor",
                "com.elsanix.library.view.material.MaterialPostFieldSetView", "int"), 77);
        defaultSecondFontColorGetJoinPoint = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor",
                "com.elsanix.library.view.material.MaterialPostFieldSetView", "int"), 78);
    }

    private PostFieldData getData() {
        return data;
    }

    public int getScreenHalfWidth() {
        return screenHalfWidth;
    }

    public MaterialPostFieldSetView(Context context) {
        super(context);
    }

    public MaterialPostFieldSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void onInit() {
        setOrientation(LinearLayout.VERTICAL);

        final Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        // Integer division rounds down: a 1081-pixel width also gives 540.
        screenHalfWidth = point.x / 2;
    }

    private static final Object fieldPostRequiredFieldColorAroundBody(MaterialPostFieldSetView thisView,
            MaterialPostFieldSetView target, JoinPoint joinPoint) {
        return target.fieldPostRequiredFieldColor;
    }

    // Field reads go through FieldAccessorAspect and ThemesAspect.
    private int getRequiredFieldFontColor(PostFieldData data) {
        // The accessor logic is called directly with no closure, so the value comes from its
        // caches or assignDefValue rather than from the field itself.
        JoinPoint colorPoint = Factory.makeJP(requiredFieldColorGetJoinPoint, this, this);
        // The result is cast to Integer, so a stored value of any other type throws
        // ClassCastException here.
        Integer color = (Integer) fieldPostRequiredFieldColorAdvice(this, this, colorPoint,
                FieldAccessorAspect.aspectOf(), null, colorPoint);
        int fontColor;
        // With an error the override color wins if it is set, else the theme's second font color
        // is used; without an error the theme color is used whatever the override holds.
        if (data.hasError()) {
            if (color != null) {
                fontColor = color;
            } else {
                JoinPoint fontColorPoint = Factory.makeJP(requiredSecondFontColorGetJoinPoint, this, this);
                ThemesAspect aspect = ThemesAspect.aspectOf();
                // The slot order this, target, join point matches what
                // RequiredListItemColorClosure unpacks.
                Object[] state = {this, this, fontColorPoint};
                fontColor = aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new RequiredListItemColorClosure(state),
                        fontColorPoint);
            }
        } else {
            JoinPoint fontColorPoint = Factory.makeJP(defaultSecondFontColorGetJoinPoint, this, this);
            ThemesAspect aspect = ThemesAspect.aspectOf();
            Object[] state = {this, this, fontColorPoint};
            fontColor = aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new DefaultListItemColorClosure(state),
                    fontColorPoint);
        }
        return fontColor;
    }

    /**
     * Both bodies return the same field; each is paired with its own closure and static join
     * point.
     */
    static final int requiredListItemColorBody(MaterialPostFieldSetView thisView, MaterialPostFieldSetView target,
            JoinPoint joinPoint) {
        return target.listItemSecondFontColor;
    }

    static final int defaultListItemColorBody(MaterialPostFieldSetView thisView, MaterialPostFieldSetView target,
            JoinPoint joinPoint) {
        return target.listItemSecondFontColor;
    }

    @Override
    public void setData(PostFieldData data) {
        // Old children and radio map entries go first, so calling setData again rebuilds the
        // section instead of appending, and null data leaves it empty.
        removeAllViews();
        if (radioViewsByName != null) {
            radioViewsByName.clear();
        }
        this.data = data;
        if (data == null) {
            return;
        }
        addTitleView(data);

        PostFieldData[] fields = data.getFields();

        final Context context = getContext();
        // With no nested fields or no context only the title is shown.
        if (fields != null && context != null) {
            // Tracks the current FlowLayout; addViewForPostFieldData returns null for any
            // non-select field, so only consecutive select fields share one. Example: select,
            // select, checkbox, select gives two wrappers, the first holding two children and the
            // second one.
            FlowLayout selectWrapper = null;
            for (PostFieldData item : fields) {
                // A null entry is skipped without ending a run of select fields, because
                // selectWrapper is left unchanged.
                if (item == null) {
                    continue;
                }
                selectWrapper = addViewForPostFieldData(context, item, selectWrapper);
            }
            if (radioViewsByName == null) {
                return;
            }
            // update runs once per radio view, after every field of the same name has been merged
            // into it.
            for (Map.Entry<String, MaterialPostRadioFieldView> entry : radioViewsByName.entrySet()) {
                MaterialPostRadioFieldView radioFieldView = entry.getValue();
                radioFieldView.update();
            }
        }
    }

    private void addTitleView(PostFieldData data) {
        MaterialPostFieldSetTitleView titleView = MaterialPostFieldSetTitleView_.build(getContext());
        titleView.setData(new UniversalListItem(-1, -1, WordCapitalize.capitalizeEveryWord(data.getDisplayName()), UniversalListItem.UniversalListItemType.HEADER));
        // Only required sets get a custom color; other titles keep the theme color applied in
        // onInitViews.
        if (data.isRequired()) {
            titleView.setTextColor(getRequiredFieldFontColor(data));
        }
        addView(titleView);
    }

    // Inlined FieldAccessorAspect advice for reading fieldPostRequiredFieldColor.
    private static final Object fieldPostRequiredFieldColorAdvice(MaterialPostFieldSetView thisView,
            MaterialPostFieldSetView target, JoinPoint joinPoint, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint adviceJoinPoint) {
        // Without the annotation fieldId is -1, which skips every lookup and goes straight to
        // assignDefValue(-1, null).
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(adviceJoinPoint);
        int fieldId;
        if (accessor != null) {
            fieldId = accessor.vvalue();
        } else {
            fieldId = -1;
        }
        if (accessor != null) {
            accessor.weakReference();
        }
        // persistent is 1 unless the annotation is present and says persistent is false; it gates
        // the FieldsStatesStorage lookup.
        int persistent = accessor != null && !accessor.persistent() ? 0 : 1;
        Object activity = null;
        // Lookup order is weak cache, persistent storage, strong cache, then the
        // front-activity-state case; the first non-null hit is returned through assignDefValue.
        if (fieldId > 0) {
            Object weakCached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(fieldId);
            if (weakCached != null) {
                WeakReference reference = (WeakReference) weakCached;
                // Once the referenced object has been collected, get returns null and that null is
                // passed on to assignDefValue.
                return aspect.assignDefValue(fieldId, reference != null ? reference.get() : activity);
            }
            Object stored;
            if (persistent != 0 && (stored = FieldsStatesStorage.getInstance().get(fieldId)) != null) {
                return aspect.assignDefValue(fieldId, stored);
            }
            stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(fieldId);
            if (stored != null) {
                return aspect.assignDefValue(fieldId, stored);
            }
            // For the front activity state id, returns the state recorded under the front
            // activity's class name, or UNDEFINED when there is no live activity or no recorded
            // state; this path bypasses assignDefValue.
            if (fieldId == R.string.field_front_activity_state) {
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
        // Reached when no cache holds the id, or when the id is not positive.
        return aspect.assignDefValue(fieldId, null);
    }

    private FlowLayout addViewForPostFieldData(Context context, PostFieldData item, FlowLayout selectWrapper) {
        PostFieldData.FieldType type = item.getFieldType();
        final PostFieldView fieldView = MaterialPostFieldViewFactory.create(context, type, true);
        // Data is set before the view is attached, so a radio view that becomes a group's first
        // entry already holds its own field when later fields merge in.
        fieldView.setData(item);
        // Only the select branch returns a wrapper; every other type returns null, which ends the
        // current run of select fields.
        if (type == PostFieldData.FieldType.select) {
            return addSelectView(context, selectWrapper, (View) fieldView);
        } else if (type == PostFieldData.FieldType.radio) {
            // The cast relies on the factory returning a MaterialPostRadioFieldView for the radio
            // type.
            addRadioView((MaterialPostRadioFieldView) fieldView, item);
        } else {
            addDefaultView((View) fieldView, item);
        }
        return null;
    }

    private void addRadioView(MaterialPostRadioFieldView fieldView, PostFieldData item) {
        if (radioViewsByName == null) {
            radioViewsByName = new HashMap<String, MaterialPostRadioFieldView>();
        }
        final String key = item.getName();
        // A duplicate name adds this field's data to the first view for that name; the new view is
        // not attached.
        if (radioViewsByName.containsKey(key)) {
            MaterialPostRadioFieldView existingRadioView = radioViewsByName.get(key);
            existingRadioView.addData(item);
        } else {
            radioViewsByName.put(key, fieldView);
            addView(fieldView, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private FlowLayout addSelectView(Context context, FlowLayout selectWrapper, View view) {
        if (selectWrapper == null) {
            selectWrapper = new FlowLayout(context);
            // The wrapper is attached when it is created, so it takes the group position of the
            // first select field in its run.
            addView(selectWrapper, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
        }
        // Each select field is half the screen wide and selectFieldHeight tall, truncated to whole
        // pixels; a height of 52.5 becomes 52.
        selectWrapper.addView(view, new FlowLayout.LayoutParams(getScreenHalfWidth(), (int) selectFieldHeight));
        return selectWrapper;
    }

    private void addDefaultView(View view, final PostFieldData field) {
        addView(view, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
        if (view instanceof CompoundButton) {
            CompoundButton compoundButton = (CompoundButton) view;
            // The initial state is set before the listener is added, so this setChecked call does
            // not write back to the field.
            compoundButton.setChecked(field.isChecked());
            compoundButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Keeps the PostFieldData in step with each user toggle.
                    field.setChecked(isChecked);
                }
            });
        }
    }
}
