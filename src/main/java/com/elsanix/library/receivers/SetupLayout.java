/*
 * Sets the content layout for several activity types, but only while the activity's content area
 * still has no children. For three of these activity types it also installs the toolbar. Each read
 * of the theme drawable goes through the themes aspect's around advice, using closures 1 and 3.
 * The banner position is read through an advice that looks up a value from the field's annotation
 * rather than from the field itself. The static join point parts are built once in the static
 * initializer, and the constructor reports its own execution to the notifications aspect.
 */
package com.elsanix.library.receivers;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.activity.OpenSourceLicensesActivity_;
import com.elsanix.library.activity.PostImageUploadGalleryActivity_;
import com.elsanix.library.activity.TermsOfUseActivity_;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AMainThemeDrawable;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.annotations.analytics.SwrveStringAttribute;
import com.velvetro.aspects.services.SwrveAspect;
import com.swrve.sdk.as;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.FieldSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_setup_layout)
public final class SetupLayout {

    /**
     * Static parts for constructor execution, the two reads of homeAsUpIndicatorDrawable and the
     * read of bannerPosition; all are filled in by ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    /**
     * Read only through the themes aspect's around advice in setupToolbar, so callers get the
     * advice's result, not necessarily the stored value.
     */
    @AMainThemeDrawable(vvalue = android.R.attr.homeAsUpIndicator)
    private Drawable homeAsUpIndicatorDrawable;
    /**
     * The field's stored value is not consulted here; setupContentView gets a value looked up from
     * these three annotation values, with defaultValue passed to that lookup.
     */
    @SwrveStringAttribute(resourceId = "mbanner", attributeId = "position", defaultValue = "bottom")
    private String bannerPosition;

    static {
        // Must run before any constructor or method executes, otherwise the static parts used to
        // make join points would still be null.
        ajc$preClinit();
    }

    public SetupLayout() {
        // The after advice runs once for each construction, with this instance passed as both this
        // and target of the join point.
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(Factory.makeJP(ajc$tjp_0, this, this));
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SetupLayout.java", SetupLayout.class);
        // The first signature argument is the modifier flags as text, 1 for public and 2 for
        // private, matching the public constructor and the private fields.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.SetupLayout", "", "", ""), 24);
        ajc$tjp_1 = factory.makeSJP("field-get", factory.makeFieldSig("2", "homeAsUpIndicatorDrawable", "com.elsanix.library.receivers.SetupLayout", "android.graphics.drawable.Drawable"), 57);
        ajc$tjp_2 = factory.makeSJP("field-get", factory.makeFieldSig("2", "homeAsUpIndicatorDrawable", "com.elsanix.library.receivers.SetupLayout", "android.graphics.drawable.Drawable"), 58);
        ajc$tjp_3 = factory.makeSJP("field-get", factory.makeFieldSig("2", "bannerPosition", "com.elsanix.library.receivers.SetupLayout", "java.lang.String"), 69);
    }

    public void setupContentView(Object target, TermsOfUseActivity_ activity) {
        // The guard lets the layout and toolbar be applied only once: if the content area already
        // has children, the whole call does nothing.
        if (validateContentView(activity)) {
            activity.setContentView(R.layout.activity_terms_of_use);
            setupToolbar(activity);
        }
    }

    public void setupContentView(Object target, PostImageUploadGalleryActivity_ activity) {
        if (validateContentView(activity)) {
            activity.setContentView(R.layout.activity_post_image_upload_gallery);
            setupToolbar(activity);
        }
    }

    public void setupContentView(Object target, OpenSourceLicensesActivity_ activity) {
        if (validateContentView(activity)) {
            activity.setContentView(R.layout.activity_licenses);
            setupToolbar(activity);
        }
    }

    private void setupToolbar(AppCompatActivity activity) {
        // The toolbar is looked up after the layout is set; if the layout has no regular_toolbar,
        // neither the icon nor the support action bar is changed.
        Toolbar regularToolbar = ((Toolbar) activity.findViewById(R.id.regular_toolbar));
        if (regularToolbar != null) {
            // The theme drawable is read through the themes aspect
            JoinPoint checkPoint = Factory.makeJP(ajc$tjp_1, this, this);
            ThemesAspect checkAspect = ThemesAspect.aspectOf();
            Object[] checkState = {this, this, checkPoint};
            // The first advice call is used only as a null test, and the second call reads again
            // for the icon, so the advice runs twice for each setup.
            if (checkAspect.ajc$around$com_velvetro_aspects_ThemesAspect$7$c9afae87(new SetupLayout$AjcClosure1(checkState), checkPoint) != null) {
                JoinPoint getPoint = Factory.makeJP(ajc$tjp_2, this, this);
                ThemesAspect getAspect = ThemesAspect.aspectOf();
                Object[] getState = {this, this, getPoint};
                regularToolbar.setNavigationIcon(getAspect.ajc$around$com_velvetro_aspects_ThemesAspect$7$c9afae87(new SetupLayout$AjcClosure3(getState), getPoint));
            } else {
                // When the advice yields null, a fully transparent drawable is set as the
                // navigation icon.
                regularToolbar.setNavigationIcon(new ColorDrawable(Color.TRANSPARENT));
            }
            // The toolbar becomes the support action bar only after its navigation icon has been
            // set.
            activity.setSupportActionBar(regularToolbar);
        }
    }

    /**
     * Closure body that the themes advice reaches when it proceeds; it returns the raw field of
     * target.
     */
    static final Drawable homeAsUpIndicatorDrawable_aroundBody0(SetupLayout self, SetupLayout target, JoinPoint joinPoint) {
        return target.homeAsUpIndicatorDrawable;
    }

    static final Drawable homeAsUpIndicatorDrawable_aroundBody2(SetupLayout self, SetupLayout target, JoinPoint joinPoint) {
        return target.homeAsUpIndicatorDrawable;
    }

    public void setupContentView(Object target, MaterialMainActivity_ activity) {
        if (validateContentView(activity)) {
            // No closure is passed, so the advice cannot proceed to the field. ajc$tjp_3 lets it
            // find the field through its signature.
            String bannerPositionValue = bannerPosition_aroundBody5$advice(this, this, SwrveAspect.aspectOf(), null, ajc$tjp_3);
            // Only the exact value "top" picks the top-banner layout; any other value, including
            // null from a failed lookup, picks the standard layout.
            if ("top".equals(bannerPositionValue)) {
                activity.setContentView(R.layout.activity_material_main_google_with_top_banner);
            } else {
                activity.setContentView(R.layout.activity_material_main_google);
            }
        }
    }

    private static final String bannerPosition_aroundBody4(SetupLayout self, SetupLayout target) {
        return target.bannerPosition;
    }

    /**
     * Returns true only for a non-null activity whose content view is a ViewGroup with zero
     * children. For example, after one successful setupContentView the count is 1, so a repeat
     * call returns false.
     */
    private boolean validateContentView(final Activity activity) {
        if (activity != null) {
            final View contentView = activity.findViewById(android.R.id.content);
            if (contentView != null && contentView instanceof ViewGroup) {
                final ViewGroup viewGroup = (ViewGroup) contentView;
                final int count = viewGroup.getChildCount();

                return count == 0;
            }
        }

        return false;
    }

    // Reads the value named by the field's Swrve attribute annotation instead of the field itself
    private static final String bannerPosition_aroundBody5$advice(SetupLayout self, SetupLayout target,
            SwrveAspect aspect, AroundClosure closure, JoinPoint.StaticPart staticPart) {
        try {
            // The cast assumes a field-get static part; any failure here falls to the catch and
            // yields null.
            Field field = ((FieldSignature) staticPart.getSignature()).getField();
            Annotation[] annotations;
            if (field != null) {
                annotations = field.getAnnotations();
            } else {
                annotations = null;
            }
            if (annotations != null) {
                int length = annotations.length;
                // The first SwrveStringAttribute found wins; if the field has annotations but none
                // of that type, null is returned.
                for (int i = 0; i < length; i++) {
                    Annotation annotation = annotations[i];
                    if (annotation instanceof SwrveStringAttribute) {
                        SwrveStringAttribute attribute = (SwrveStringAttribute) annotation;
                        // The annotation's resourceId, attributeId and defaultValue are passed to
                        // this call, and its result becomes the banner position.
                        return as.b().b(attribute.resourceId(), attribute.attributeId(), attribute.defaultValue());
                    }
                }
                return null;
            }
        } catch (Exception e) {
            // any lookup failure yields no value
        }
        // Reached when the field is null or any exception was thrown during the lookup.
        return null;
    }
}
