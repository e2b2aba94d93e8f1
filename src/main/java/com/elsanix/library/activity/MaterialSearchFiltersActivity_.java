/*
 * Opens the search-filters screen and binds its toolbar once a layout is set, filling href,
 * restoreBurger and edit from the launching intent. onCreate calls ThemesAspect first, installs
 * this instance's notifier, registers the activity and reads extras, runs the parent onCreate,
 * restores the previous notifier and then sets the layout. Any setContentView call then fires
 * onViewChanged, which binds the toolbar and calls onInitViews. IntentBuilder_ is the launch side:
 * it writes the same extras and chooses how to start the activity.
 */
package com.elsanix.library.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AActivityTheme;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AActivityTheme(vvalue = "material_theme")
public final class MaterialSearchFiltersActivity_
    extends MaterialSearchFiltersActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * injectExtras_ reads these three keys, and the IntentBuilder_ setters write the literals
     * "edit", "href" and "restoreBurger", so both must change together or the field keeps its
     * previous value.
     */
    public final static String EDIT_EXTRA = "edit";
    public final static String HREF_EXTRA = "href";
    public final static String RESTORE_BURGER_EXTRA = "restoreBurger";
    /**
     * Each instance has its own notifier, and every setContentView override fires it so views are
     * bound after the layout is in place.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * The static initializer fills this through ajc$preClinit before any instance exists, and
     * onCreate reads it to build the join point passed to ThemesAspect.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * This runs while onCreate has made onViewChangedNotifier_ the current notifier, so the static
     * register call attaches this activity to that instance, and the extras are in their fields
     * before super.onCreate runs.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialSearchFiltersActivity_.java", MaterialSearchFiltersActivity_.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.elsanix.library.activity.MaterialSearchFiltersActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 36);
    }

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

    public static MaterialSearchFiltersActivity_.IntentBuilder_ intent(Context context) {
        return new MaterialSearchFiltersActivity_.IntentBuilder_(context);
    }

    public static MaterialSearchFiltersActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MaterialSearchFiltersActivity_.IntentBuilder_(supportFragment);
    }

    public static MaterialSearchFiltersActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new MaterialSearchFiltersActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout has no filters_toolbar view, findViewById returns null and toolbar stays
        // null, but onInitViews is still called.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.filters_toolbar));
        onInitViews();
    }

    /**
     * Only keys present in the bundle overwrite fields. A null bundle or a missing key leaves
     * href, restoreBurger and edit at whatever value they already held.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(HREF_EXTRA)) {
                href = extras_.getString(HREF_EXTRA);
            }
            if (extras_.containsKey(RESTORE_BURGER_EXTRA)) {
                restoreBurger = extras_.getBoolean(RESTORE_BURGER_EXTRA);
            }
            if (extras_.containsKey(EDIT_EXTRA)) {
                edit = extras_.getBoolean(EDIT_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Extras are read again so a replacement intent updates the fields, but views are not
        // rebound and onInitViews is not called again.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The join point carries this activity and savedInstanceState and goes to ThemesAspect's
        // before-advice ahead of every other step.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        ThemesAspect.aspectOf().ajc$before$com_velvetro_aspects_ThemesAspect$3$6aecdba4(joinPoint);
        // replaceNotifier returns the notifier that was current, which is restored after
        // super.onCreate so registration in init_ targets only this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored, and the setContentView override
        // notifies onViewChangedNotifier_, which binds toolbar and runs onInitViews.
        setContentView(R.layout.activity_material_search_filters);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a caller expecting the wrong view type gets a
        // ClassCastException at its own assignment, not here.
        return ((T) findViewById(id));
    }

    static {
        ajc$preClinit();
    }

    /**
     * The builder creates an explicit intent for this activity from a Context, a platform Fragment
     * or a support Fragment. The fragment constructors use fragment.getActivity() as the context
     * and keep the fragment so the result is routed back to it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<MaterialSearchFiltersActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MaterialSearchFiltersActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MaterialSearchFiltersActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MaterialSearchFiltersActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch path is chosen in this order: support fragment, platform fragment,
            // Activity context, and finally a plain startActivity. For example, a builder created
            // from a Service context takes the last branch, where requestCode is unused and no
            // result returns.
            if (fragmentSupport_!= null) {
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
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores one extra under the key injectExtras_ reads and returns the builder
         * for chaining, as in intent(ctx).href(h).edit(true).startForResult(1).
         */
        public MaterialSearchFiltersActivity_.IntentBuilder_ href(String href) {
            return ((MaterialSearchFiltersActivity_.IntentBuilder_) super.extra("href", href));
        }

        public MaterialSearchFiltersActivity_.IntentBuilder_ restoreBurger(boolean restoreBurger) {
            return ((MaterialSearchFiltersActivity_.IntentBuilder_) super.extra("restoreBurger", restoreBurger));
        }

        public MaterialSearchFiltersActivity_.IntentBuilder_ edit(boolean edit) {
            return ((MaterialSearchFiltersActivity_.IntentBuilder_) super.extra("edit", edit));
        }

    }

}
