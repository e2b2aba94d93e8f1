/*
 * A CollapsingToolbarLayout that runs the superclass layout with the collapsing title marked
 * disabled on passes where changed is false. It reaches into the superclass's private
 * mCollapsingTitleEnabled field by reflection, switching it off only for the call to
 * super.onLayout and writing the old value back afterwards.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.AttributeSet;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.reflect.Field;

public class CollapsingToolbarLayoutEx extends CollapsingToolbarLayout {

    private final static String TAG = "CollapsingToolbarLayoutEx";

    public CollapsingToolbarLayoutEx(Context context) {
        super(context);
    }

    public CollapsingToolbarLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsingToolbarLayoutEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Set only when the field was actually changed, so a pass with the title already disabled
        // or with a size change leaves it untouched.
        boolean wasModified = false;
        boolean wasEnabled = isTitleEnabled();

        // Temporarily disable the collapsing title for layouts without a size change
        if (wasEnabled && !changed) {
            setCollapsingTitleEnabledFieldState(false);
            wasModified = true;
        }

        super.onLayout(changed, l, t, r, b);

        if (wasModified) {
            setCollapsingTitleEnabledFieldState(wasEnabled);
        }
    }

    /**
     * The parameter is simply the value to write. If the field is missing or inaccessible, the
     * write is skipped and layout goes on with the title left as it was; the failure is logged
     * only in debug builds.
     */
    private void setCollapsingTitleEnabledFieldState(boolean wasEnabled) {
        try {
            Class<?> cls = CollapsingToolbarLayout.class;
            Field field = cls.getDeclaredField("mCollapsingTitleEnabled");
            field.setAccessible(true);
            field.setBoolean(this, wasEnabled);
        } catch (NoSuchFieldException e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, "");
            }
        } catch (IllegalAccessException e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, "");
            }
        }
    }
}
