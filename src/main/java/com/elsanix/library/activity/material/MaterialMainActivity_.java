/*
 * Activity that applies a theme aspect before creation, copies the openPayload extra from its
 * launching intent into the inherited field, and binds the toolbar and banner view each time a
 * content view is set. onCreate installs this instance's notifier, registers itself and injects
 * extras, runs the superclass onCreate, then restores the previous notifier. After that, every
 * setContentView overload calls onViewChanged. IntentBuilder_ builds the launching intent and
 * starts it from a context or from either fragment type.
 */
package com.elsanix.library.activity.material;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.model.OpenPayload;
import com.elsanix.library.view.ContextRelatedToolbar;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AActivityTheme;
import com.velvetro.aspects.services.MoPubAspect;
import com.mopub.mobileads.MoPubView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Subclass of MaterialMainActivity that reads the launch payload into its field, binds the toolbar
 * once SetupLayout has set the content view, and adds the builder that starts it.
 */
@AActivityTheme(vvalue = "material_theme")
public final class MaterialMainActivity_
    extends MaterialMainActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Shared key: the builder's openPayload writes the extra under it, and injectExtras_ reads it
     * back, so both must use this same constant.
     */
    public final static String OPEN_PAYLOAD_EXTRA = "openPayload";
    /**
     * Holds this instance's view listeners; onCreate installs it as the current notifier only
     * while the superclass onCreate runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Static join point for the execution of onCreate, handed to ThemesAspect on every creation.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Static join point for setting the inherited bannerView field, handed to MoPubAspect on each
     * banner assignment.
     */
    private static JoinPoint.StaticPart ajc$tjp_1;
    /**
     * Registers with whichever notifier is current, so it must run after replaceNotifier in
     * onCreate to land in onViewChangedNotifier_.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Runs once from the static initializer, so both static parts are filled before any instance
     * can reach onCreate or onViewChanged.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialMainActivity_.java", MaterialMainActivity_.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.elsanix.library.activity.material.MaterialMainActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 36);
        // Modifier "4" marks bannerView as a protected field declared in MaterialMainActivity, not
        // in this class.
        ajc$tjp_1 = factory.makeSJP("field-set", factory.makeFieldSig("4", "bannerView", "com.elsanix.library.activity.material.MaterialMainActivity", "com.mopub.mobileads.MoPubView"), 98);
    }

    /**
     * Every setContentView overload notifies listeners after the view exists, so the toolbar
     * lookup never runs against an empty window.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    /**
     * Starts the builder from a plain context; startForResult can only deliver a result if that
     * context is an Activity.
     */
    public static MaterialMainActivity_.IntentBuilder_ intent(Context context) {
        return new MaterialMainActivity_.IntentBuilder_(context);
    }

    public static MaterialMainActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MaterialMainActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Uses the platform fragment, whose activity becomes the builder's context and whose
     * startActivityForResult is used when a result is requested.
     */
    public static MaterialMainActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new MaterialMainActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Null if the layout has no compatible_toolbar; onInitViews runs after the lookup.
        // on this order.
        toolbar = ((ContextRelatedToolbar) hasViews.internalFindViewById(R.id.compatible_toolbar));
        // The banner view is null if the layout has no mopub_banner_view, and that null still
        // passes to the aspect and the field.
        MoPubView bannerView_ = ((MoPubView) hasViews.internalFindViewById(R.id.mopub_banner_view));
        // The aspect receives the new view before the field is written, so it sees the value about
        // to be assigned.
        MoPubAspect.aspectOf().mopubBannerViewAssign(bannerView_, Factory.makeJP(ajc$tjp_1, this, this, bannerView_));
        bannerView = bannerView_;
        // Called after both the toolbar and the banner fields are set, so onInitViews can rely on
        // both lookups having run.
        onInitViews();
    }

    /**
     * A missing key leaves the field's existing value untouched, and no extras at all changes
     * nothing.
     */
    private void injectExtras_() {
        // No extras yields null, and then nothing is injected.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(OPEN_PAYLOAD_EXTRA)) {
                // A present key holding null still overwrites openPayload with null.
                openPayload = extras_.getParcelable(OPEN_PAYLOAD_EXTRA);
            }
        }
    }

    /**
     * Replacing the intent re-reads the extras; keys absent from the new intent keep the values
     * from the old one.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme aspect runs before super.onCreate so the theme takes effect before any view is
        // inflated.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        ThemesAspect.aspectOf().ajc$before$com_velvetro_aspects_ThemesAspect$3$6aecdba4(joinPoint);
        // Listeners registered between here and the restore go to this activity's notifier; the
        // previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so openPayload is set and the listener is registered before
        // the superclass can call setContentView.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring here means later registrations elsewhere no longer go into this activity's
        // notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The unchecked cast only fails at the caller's assignment, with a ClassCastException, if
        // T does not match the found view.
        return ((T) findViewById(id));
    }

    static {
        ajc$preClinit();
    }

    /**
     * Fluent builder for the launching intent; each setter returns the same builder, so extras can
     * be chained before a start.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<MaterialMainActivity_.IntentBuilder_>
    {

        /**
         * At most one of the two fragment fields is set, chosen by the constructor; both stay null
         * for the context constructor.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MaterialMainActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the builder's context, which is then used for the
            // intent and for PostActivityStarter.
            super(fragment.getActivity(), MaterialMainActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MaterialMainActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Starts from the support fragment first, then the platform fragment, then the context; a
         * context that is not an Activity cannot get a result, so it falls back to a plain start
         * without the request code.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // This route does not pass lastOptions.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The starter is built from the context even when a fragment did the starting.
            return new PostActivityStarter(context);
        }

        public MaterialMainActivity_.IntentBuilder_ openPayload(OpenPayload openPayload) {
            // Stores the parcelable payload under OPEN_PAYLOAD_EXTRA and returns this builder for
            // further chaining.
            return ((MaterialMainActivity_.IntentBuilder_) super.extra(OPEN_PAYLOAD_EXTRA, openPayload));
        }

    }

}
