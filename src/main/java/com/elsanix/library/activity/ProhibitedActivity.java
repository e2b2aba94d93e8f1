/*
 * Shows the prohibited-items list as a web page in an activity with a toolbar, and leaves most of
 * the wiring to AspectJ advice. onCreate registers a local receiver for the animation-end action
 * and gives the progress activator a ProgressListener. onInitViews then opens the web fragment,
 * hands action bar setup to an aspect, titles the toolbar and tells the current fragment that the
 * animation has ended. The receiver registered in onCreate is removed in onDestroy.
 */
package com.elsanix.library.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.ContentSourceConfig_;
import com.elsanix.library.receivers.ProgressBarActivator;
import com.elsanix.library.view.extra.material.ToolbarUpIndicatorProducer;
import com.velvetro.aspects.annotations.AActivityTheme;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentTransitionInProgress;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.common.Animations;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.NotificationsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AActivityTheme(vvalue = "material_theme")
public class ProhibitedActivity extends BaseActivity {

    /**
     * Join point descriptors are built once in the static block and reused on every call, when
     * setupActionBar and showWebPage pass control to their aspects.
     */
    private static JoinPoint.StaticPart ajc$tjp_setupActionBar;
    private static JoinPoint.StaticPart ajc$tjp_showWebPage;

    static {
        Factory factory = new Factory("ProhibitedActivity.java", ProhibitedActivity.class);
        // The first argument to makeMethodSig is the Java modifier mask: 1 marks setupActionBar
        // public and 2 marks showWebPage private.
        ajc$tjp_setupActionBar = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setupActionBar", "com.elsanix.library.activity.ProhibitedActivity", "android.app.Activity", "activity", "", "void"), 60);
        ajc$tjp_showWebPage = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showWebPage", "com.elsanix.library.activity.ProhibitedActivity", "", "", "", "android.os.Bundle"), 61);
    }

    private static final String TAG = ProhibitedActivity.class.getSimpleName();

    private final ProgressBarActivator progressBarActivator = new ProgressBarActivator();

    // Value is supplied by the field accessor aspect
    @AFieldAccessor(vvalue = R.string.field_actionbar_animating)
    private Object actionBarAnimating;

    // Value is supplied by the fragments navigator aspect
    @AFragmentTransitionInProgress
    private boolean fragmentTransitionInProgress;

    private ProgressBarActivator getProgressBarActivator() {
        return progressBarActivator;
    }

    protected ProgressBar progress;

    protected ProgressBar getProgress() {
        return progress;
    }

    /**
     * Left empty, so fragments shown here do not bind the toolbar; onInitViews sets the toolbar up
     * once instead.
     */
    @Override
    protected void bindToolbar(Fragment fragment) {
    }

    protected Toolbar toolbar;

    protected Toolbar getToolbar() {
        return toolbar;
    }

    private final BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the animation-end action is handled, and it reaches the current fragment as a
            // bundle built from Constants.ACTION_ANIMATION_END.
            if (intent.getAction().equals("com.free.stuff.craigslist.app.for.android.ACTION_ANIMATION_END")) {
                notifyCurrentFragment(buildBundle(Constants.ACTION_ANIMATION_END));
            }
        }
    };

    private BroadcastReceiver getLocalBroadcastReceiver() {
        return localBroadcastReceiver;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag exists only from API 21, so older devices skip it, and it is set before the
        // base class setup runs.
        if (Compatibility.atLeastLollipop21()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        super.onCreate(savedInstanceState);

        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.free.stuff.craigslist.app.for.android.ACTION_ANIMATION_END");
        // Registered here and unregistered in onDestroy, so the receiver lasts exactly as long as
        // this activity instance.
        getBroadcastHelper().registerLocalReceiver(getLocalBroadcastReceiver(), filter);

        getProgressBarActivator().setListener(new ProgressListener(this));
    }

    protected void onInitViews() {
        // The web page is opened first, into detailed_view_fragment_holder, before the toolbar is
        // set up and before the current fragment is notified at the end.
        showWebPage();

        setupActionBar(this);

        Toolbar toolbar = getToolbar();

        if (toolbar != null) {
            toolbar.setTitle(R.string.common_prohibited);
            setSupportActionBar(toolbar);
        }

        setHomeAsUpIndicator(ToolbarUpIndicatorProducer.backArrow(toolbar));

        notifyCurrentFragment(buildBundle(Constants.ACTION_ANIMATION_END));
    }

    @ANotify(vvalue = R.string.receiver_setup_actionbar)
    public void setupActionBar(Activity activity) {
        // The body only runs the before advice of NotificationsAspect, which receives the activity
        // argument through the join point.
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_setupActionBar, this, this, activity));
    }

    // Returns the arguments for the page opened by the fragments transition
    @AFragmentsTransition(animate = false, uniquePage = true, save = false, page = R.string.page_web, target = R.id.detailed_view_fragment_holder)
    private Bundle showWebPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_showWebPage, this, this);
        // The around advice gets a closure holding this and the join point, through which it can
        // run showWebPage_aroundBody0 to get the page arguments; the advice's result is returned.
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new ProhibitedActivity$AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showWebPage_aroundBody0(ProhibitedActivity ajc$this, JoinPoint joinPoint) {
        final Bundle args = new Bundle();
        // The URL comes from the application-wide content source config and is stored under
        // EXTRA_URL for the page opened by the transition.
        args.putString("EXTRA_URL", ContentSourceConfig_.getInstance_(CraigslistApplication_.getInstance()).prohibitedItemsUrl());
        return args;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back button, and any other item, or a null one, goes to the
        // base class.
        if (item != null && item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public boolean isFragmentTransitionInProgress() {
        return fragmentTransitionInProgress;
    }

    /**
     * A null field counts as not animating, and any non-null value must be a Boolean or the cast
     * fails.
     */
    private boolean isActionBarAnimating() {
        Boolean result = false;
        if (actionBarAnimating != null) {
            result = (Boolean) actionBarAnimating;
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, to match the registration in onCreate.
        getBroadcastHelper().unregisterLocalReceiver(getLocalBroadcastReceiver());
        super.onDestroy();
    }

    /**
     * Receives show and hide calls from the progress activator and applies them to this activity's
     * progress bar or to the progress dialog, with each callback marked to run on the main thread.
     */
    class ProgressListener implements ProgressBarActivator.OnActionistener {

        final ProhibitedActivity activity;

        ProgressListener(ProhibitedActivity activity) {
            this.activity = activity;
        }

        @Override
        @AMainThread
        public void showProgress() {
            // Returns early once the activity is no longer alive, so a late callback never touches
            // its views.
            if (!Compatibility.isActivityAlive(activity))
                return;

            if (activity.getProgress() != null) {
                // Fades the bar in over 150 ms, and the runnable given to before() sets it VISIBLE
                // because hideProgress leaves it GONE.
                Animations.fadeInViews(150L, activity.getProgress()).start().before(new Runnable() {
                    @Override
                    public void run() {
                        activity.getProgress().setVisibility(View.VISIBLE);
                    }
                });
            }
        }

        @Override
        @AMainThread
        public void hideProgress() {
            if (!Compatibility.isActivityAlive(activity))
                return;

            if (activity.getProgress() != null) {
                // Hides at once with no animation, and GONE also frees the bar's layout space.
                activity.getProgress().setVisibility(View.GONE);
            }
        }

        @AMainThread
        @Override
        public void showProgressDialog() {
            // Unlike the bar methods, the dialog methods do not check whether the activity is
            // alive, and they delegate straight to the static DialogsManager.
            DialogsManager.showProgressDialog();
        }

        @AMainThread
        @Override
        public void hideProgressDialog() {
            DialogsManager.dismissProgressDialog();
        }
    }
}
