/*
 * Binds regularToolbar for the licenses screen whenever a layout is set, and provides intent
 * builders to launch it. onCreate calls ThemesAspect, makes this instance's notifier current,
 * registers the activity, runs the parent onCreate and then restores the previous notifier. Unlike
 * the filters screen, it never sets a layout itself, so binding depends on a setContentView call
 * made during the parent's setup, which each override forwards to onViewChanged. IntentBuilder_
 * has no extras setters and chooses between fragment, Activity and plain-context launches.
 */
package com.elsanix.library.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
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

@AActivityTheme(vvalue = "material_light_theme_without_actionbar")
public final class OpenSourceLicensesActivity_
    extends OpenSourceLicensesActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Every setContentView override fires this notifier, and it holds only this activity as
     * listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * The static call registers with whichever notifier is current, and onCreate makes that
     * onViewChangedNotifier_ just before.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OpenSourceLicensesActivity_.java", OpenSourceLicensesActivity_.class);
        // The static initializer fills this before any instance exists, and onCreate reads it for
        // the ThemesAspect call.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.elsanix.library.activity.OpenSourceLicensesActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 32);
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

    public static OpenSourceLicensesActivity_.IntentBuilder_ intent(Context context) {
        return new OpenSourceLicensesActivity_.IntentBuilder_(context);
    }

    public static OpenSourceLicensesActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new OpenSourceLicensesActivity_.IntentBuilder_(supportFragment);
    }

    public static OpenSourceLicensesActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new OpenSourceLicensesActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the parent's content setup calls setContentView during super.onCreate, this runs
        // then, so regularToolbar is set before the parent builds the up indicator from it.
        regularToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.regular_toolbar));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        // The parent onCreate builds its own join point and calls the same ThemesAspect advice, so
        // that advice runs twice per creation, first with this class's onCreate signature.
        ThemesAspect.aspectOf().ajc$before$com_velvetro_aspects_ThemesAspect$3$6aecdba4(joinPoint);
        // The notifier is swapped before init_ and restored only after super.onCreate, so listener
        // registration happens while this instance's notifier is current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong expected type fails with ClassCastException at the
        // caller's assignment.
        return ((T) findViewById(id));
    }

    static {
        ajc$preClinit();
    }

    /**
     * The builder launches this activity from a Context or from either Fragment type. The fragment
     * constructors take the context from fragment.getActivity() and keep the fragment so results
     * return to it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<OpenSourceLicensesActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, OpenSourceLicensesActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), OpenSourceLicensesActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), OpenSourceLicensesActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch path is tried in order: support fragment, platform fragment, Activity
            // context, then plain startActivity. On the last path requestCode is ignored and no
            // result is delivered.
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

    }

}
