/*
 * Shows a web page fragment with recall information in a material-themed activity that has a
 * toolbar and a progress bar. onCreate registers a local receiver for the animation-end action and
 * gives the ProgressBarActivator a ProgressListener, and onDestroy unregisters that receiver.
 * onInitViews places the web fragment, sets up the toolbar and sends the current fragment the same
 * animation-end bundle that the receiver forwards. Fragment navigation and action-bar notification
 * run through aspects, each called with a static join point descriptor.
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
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.model.ContentSourceConfig_;
import com.elsanix.library.receivers.ProgressBarActivator;
import com.elsanix.library.view.extra.material.ToolbarUpIndicatorProducer;
import com.velvetro.aspects.annotations.AActivityTheme;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentTransitionInProgress;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.NotificationsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AActivityTheme(vvalue = "material_theme")
public class RecallActivity extends BaseActivity {

    /**
     * Created once in the static block and reused on every call of setupActionBar and showWebPage
     * to build that call's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_setupActionBar;
    private static JoinPoint.StaticPart ajc$tjp_showWebPage;

    static {
        Factory factory = new Factory("RecallActivity.java", RecallActivity.class);
        ajc$tjp_setupActionBar = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setupActionBar", "com.elsanix.library.activity.RecallActivity", "android.app.Activity", "activity", "", "void"), 60);
        ajc$tjp_showWebPage = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showWebPage", "com.elsanix.library.activity.RecallActivity", "", "", "", "android.os.Bundle"), 61);
    }

    private static final String TAG = RecallActivity.class.getSimpleName();

    /**
     * Never assigned in this class, so it reads false unless it is set from outside.
     */
    @AFragmentTransitionInProgress
    private boolean fragmentTransitionInProgress;

    /**
     * Held as Object and read only through isActionBarAnimating, which turns null into false.
     */
    @AFieldAccessor(vvalue = R.string.field_actionbar_animating)
    private Object actionBarAnimating;

    protected ProgressBar progress;
    protected Toolbar toolbar;

    /**
     * Created with the activity, but it has no listener until onCreate sets a ProgressListener.
     */
    private final ProgressBarActivator progressBarActivator = new ProgressBarActivator();

    private ProgressBarActivator getProgressBarActivator() {
        return progressBarActivator;
    }

    protected ProgressBar getProgress() {
        return progress;
    }

    protected Toolbar getToolbar() {
        return toolbar;
    }

    private final BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // onCreate registers only this action, so the check passes every intent the filter
            // lets through and turns it into a fragment notification.
            if (intent.getAction().equals("com.free.stuff.craigslist.app.for.android.ACTION_ANIMATION_END")) {
                notifyCurrentFragment(buildBundle(Constants.ACTION_ANIMATION_END));
            }
        }
    };

    private BroadcastReceiver getLocalBroadcastReceiver() {
        return localBroadcastReceiver;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists only from API 21, so older devices skip it.
        if (Compatibility.atLeastLollipop21()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        super.onCreate(savedInstanceState);

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.free.stuff.craigslist.app.for.android.ACTION_ANIMATION_END");
        // Must stay paired with the unregister call in onDestroy, or the receiver outlives the
        // activity.
        getBroadcastHelper().registerLocalReceiver(getLocalBroadcastReceiver(), intentFilter);

        getProgressBarActivator().setListener(new ProgressListener(this));
    }

    /**
     * Order matters: the web fragment is placed first, so the final notifyCurrentFragment reaches
     * it. The toolbar title and support action bar are set only for a non-null toolbar, but the up
     * indicator is built even when the toolbar is null.
     */
    protected void onInitViews() {
        showWebPage();
        setupActionBar(this);
        final Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setTitle(R.string.activity_post_recall_information_title);
            setSupportActionBar(toolbar);
        }
        setHomeAsUpIndicator(ToolbarUpIndicatorProducer.backArrow(toolbar));
        notifyCurrentFragment(buildBundle(Constants.ACTION_ANIMATION_END));
    }

    @ANotify(vvalue = R.string.receiver_setup_actionbar)
    public void setupActionBar(final Activity activity) {
        // The method does nothing by itself; the NotificationsAspect before advice gets a join
        // point carrying this activity twice plus the argument.
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_setupActionBar, this, this, activity));
    }

    @AFragmentsTransition(
            page = R.string.page_web,
            target = R.id.detailed_view_fragment_holder,
            save = false,
            uniquePage = true,
            animate = false)
    private Bundle showWebPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_showWebPage, this, this);
        // Does not build the bundle directly. The FragmentsNavigatorAspect around advice receives
        // a closure holding this activity and the join point, and the fragment page, target
        // container and flags come from the annotation above.
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new RecallActivity$AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showWebPage_aroundBody0(RecallActivity ajc$this, JoinPoint joinPoint) {
        final Bundle b = new Bundle();
        // The page URL comes from the content source config singleton and is stored under
        // EXTRA_URL for the web fragment.
        b.putString("EXTRA_URL", ContentSourceConfig_.getInstance_(CraigslistApplication_.getInstance()).recallsUrl());
        return b;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The up (home) button acts like back and consumes the event; any other or null item goes
        // to the base class.
        if (item != null && item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Left empty, so this activity does no per-fragment toolbar binding; onInitViews sets up the
     * toolbar instead.
     */
    @Override
    protected void bindToolbar(final Fragment fragment) {
        // intentionally empty
    }

    // the value read here is supplied by the fragments navigator aspect
    public boolean isFragmentTransitionInProgress() {
        return fragmentTransitionInProgress;
    }

    private boolean isActionBarAnimating() {
        // A null value means false; any non-null value must be a Boolean or the cast throws
        // ClassCastException.
        return actionBarAnimating != null && (Boolean) actionBarAnimating;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, which matches the registration in onCreate.
        getBroadcastHelper().unregisterLocalReceiver(getLocalBroadcastReceiver());
        super.onDestroy();
    }
}
