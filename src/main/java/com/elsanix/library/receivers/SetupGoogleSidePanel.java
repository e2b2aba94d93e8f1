/*
 * Links an activity's navigation drawer fragment and DrawerLayout to toolbar hamburger and arrow
 * icons. setupGoogleSidePanel, given a BaseActivity, stores weak references to the fragment and
 * layout, records the drawer's open state in sidePanelOpened and forwards item selections.
 * onToolbarChanged, run through PitStopAspect's around advice, builds an ActionBarDrawerToggle for
 * the newest toolbar and sets its icon from the static upAsArrow flag. The animate methods and
 * togglesSlideOffset then move every stored toggle between burger (progress 0) and arrow (progress
 * 1). Until setupGoogleSidePanel has found both views, open, close, onToolbarChanged and the slide
 * methods do nothing.
 */
package com.elsanix.library.receivers;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.elsanix.library.R;
import com.elsanix.library.activity.BaseActivity;
import com.elsanix.library.fragment.NavigationDrawerFragment;
import com.elsanix.library.model.DrawerItem;
import com.elsanix.library.notifier.ReceiverActivityMain;
import com.elsanix.library.notifier.ReceiverSidePanelActionsNotifier;
import com.elsanix.library.view.ContextRelatedToolbar;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import org.aspectj.runtime.internal.AroundClosure;
import com.velvetro.aspects.PitStopAspect;

@AReceiver(vvalue = R.string.receiver_setup_google_side_panel)
public final class SetupGoogleSidePanel {
    /**
     * Static join point descriptors, filled once by ajc$preClinit from the class initializer; each
     * one describes the constructor, method or field access that is handed to an aspect further
     * down.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;

    static {
        ajc$preClinit();
    }

    /**
     * Modifiers are passed as decimal java.lang.reflect.Modifier bits: "1" is public, "16" is
     * final, "2" is private, and "10" is private (2) plus static (8), matching the upAsArrow
     * field. tjp_5 to tjp_7 share one signature but stand for three separate writes of
     * sidePanelOpened.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("SetupGoogleSidePanel.java", SetupGoogleSidePanel.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.SetupGoogleSidePanel", "", "", ""), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideKeyboard", "com.elsanix.library.receivers.SetupGoogleSidePanel", "", "", "", "void"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("16", "notifyCurrentFragment", "com.elsanix.library.receivers.SetupGoogleSidePanel", "int", "action", "", "void"), 0);
        ajc$tjp_3 = factory.makeSJP("field-get", factory.makeFieldSig("10", "upAsArrow", "com.elsanix.library.receivers.SetupGoogleSidePanel", "java.lang.Object"), 0);
        ajc$tjp_4 = factory.makeSJP("field-set", factory.makeFieldSig("10", "upAsArrow", "com.elsanix.library.receivers.SetupGoogleSidePanel", "java.lang.Object"), 0);
        ajc$tjp_5 = factory.makeSJP("field-set", factory.makeFieldSig("2", "sidePanelOpened", "com.elsanix.library.receivers.SetupGoogleSidePanel", "java.lang.Object"), 0);
        ajc$tjp_6 = factory.makeSJP("field-set", factory.makeFieldSig("2", "sidePanelOpened", "com.elsanix.library.receivers.SetupGoogleSidePanel", "java.lang.Object"), 0);
        ajc$tjp_7 = factory.makeSJP("field-set", factory.makeFieldSig("2", "sidePanelOpened", "com.elsanix.library.receivers.SetupGoogleSidePanel", "java.lang.Object"), 0);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onToolbarChanged", "com.elsanix.library.receivers.SetupGoogleSidePanel", "java.lang.Object:com.elsanix.library.view.ContextRelatedToolbar", "sender:toolbar", "", "void"), 0);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onToolbarChanged", "com.elsanix.library.receivers.SetupGoogleSidePanel", "java.lang.Object:android.support.v7.widget.Toolbar", "sender:toolbar", "", "void"), 0);
        ajc$tjp_10 = factory.makeSJP("field-get", factory.makeFieldSig("2", "frontActivity", "com.elsanix.library.receivers.SetupGoogleSidePanel", "java.lang.Object"), 0);
    }


    private static final String TAG = SetupGoogleSidePanel.class.getSimpleName();


    /**
     * Held weakly so this receiver does not keep a destroyed activity's views reachable; both stay
     * null until setupGoogleSidePanel finds the views.
     */
    private WeakReference<NavigationDrawerFragment> navigationDrawerFragmentRef;

    private WeakReference<DrawerLayout> drawerLayoutRef;

    /**
     * Its value is obtained only through frontActivity_aroundBody9$advice, keyed by this
     * annotation's id, not by reading the field directly.
     */
    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private Object frontActivity;

    /**
     * Each write below is preceded by FieldAccessorAspect's before advice, which receives the new
     * value and a field-set join point.
     */
    @AFieldAccessor(vvalue = R.string.field_is_side_panel_opened)
    private Object sidePanelOpened;

    /**
     * Static, so one value serves every instance; it is written by forceUpAsArrow and read only
     * through isUpAsArrow.
     */
    @AFieldAccessor(vvalue = R.string.field_force_up_as_arrow, persistent = true, weakReference = false)
    private static Object upAsArrow;

    /**
     * Keyed weakly by toolbar, so an entry disappears once its toolbar is collected.
     * onToolbarChanged clears the map before each put, so it holds at most one toggle.
     */
    private WeakHashMap<Toolbar, ActionBarDrawerToggle> toggleMap;

    /**
     * Does nothing until setupGoogleSidePanel has stored the fragment, or once that fragment has
     * been collected; openGoogleSidePanel follows the same rule.
     */
    public void closeGoogleSidePanel(Object frontActivity) {
        NavigationDrawerFragment navigationDrawerFragment = navigationDrawerFragmentRef != null ? navigationDrawerFragmentRef.get() : null;
        if (navigationDrawerFragment != null) {
            navigationDrawerFragment.closeDrawer();
        }
    }

    public void openGoogleSidePanel(Object frontActivity) {
        NavigationDrawerFragment navigationDrawerFragment = navigationDrawerFragmentRef != null ? navigationDrawerFragmentRef.get() : null;
        if (navigationDrawerFragment != null) {
            navigationDrawerFragment.openDrawer();
        }
    }

    /**
     * The map is created before the constructor join point goes to NotificationsAspect's after
     * advice, so the aspect receives an object whose map already exists.
     */
    public SetupGoogleSidePanel() {
        toggleMap = new WeakHashMap<>();
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideKeyboard() {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
        // Empty - will be weaved
    }

    private ToggleEnumeration<Toolbar, ActionBarDrawerToggle> toggleEnumerator() {
        return new ToggleEnumeration<Toolbar, ActionBarDrawerToggle>(toggleMap);
    }

    /**
     * Snapshot of the map's non-null toggles, copied at construction while holding the map's
     * monitor. Later changes to toggleMap do not affect an iteration in progress. The lock only
     * excludes other code that synchronizes on the same map.
     */
    private final static class ToggleEnumeration<T, V extends ActionBarDrawerToggle> implements Enumeration<ActionBarDrawerToggle> {
        private List<ActionBarDrawerToggle> toggles;

        private int position;

        public ToggleEnumeration(Map<T, V> map) {
            toggles = new ArrayList<ActionBarDrawerToggle>();
            synchronized (map) {
                // Null keys and keys without a toggle are skipped, so the list holds only usable
                // toggles.
                for (T key : map.keySet()) {
                    V toggle = key != null ? map.get(key) : null;
                    if (toggle != null) {
                        toggles.add(toggle);
                    }
                }
            }
            // With one toggle, position starts at 0 and hasMoreElements is true; nextElement
            // returns that toggle and moves position to 1, after which hasMoreElements is false.
            // An empty list gives -1, so there is nothing to iterate.
            position = toggles.size() > 0 ? 0 : -1;
        }

        @Override
        public boolean hasMoreElements() {
            return position > -1 && position < toggles.size();
        }

        @Override
        public ActionBarDrawerToggle nextElement() {
            // Calling this without first checking hasMoreElements throws IndexOutOfBoundsException
            // from ArrayList.get.
            ActionBarDrawerToggle toggle = toggles.get(position);
            position++;
            return toggle;
        }
    }

    /**
     * Anything other than a BaseActivity is ignored. If the fragment is not found, the earlier
     * references stay as they were. Each successful call adds another drawer listener to the
     * layout.
     */
    public void setupGoogleSidePanel(Object frontActivity) {
        if (frontActivity != null && (frontActivity instanceof BaseActivity)) {
            BaseActivity activity = (BaseActivity) frontActivity;

            // Left Navigation Drawer
            NavigationDrawerFragment navigationDrawerFragment = (NavigationDrawerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
            if (navigationDrawerFragment != null) {
                navigationDrawerFragmentRef = new WeakReference<>(navigationDrawerFragment);
            }
            DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
            if (navigationDrawerFragment != null && drawerLayout != null) {
                drawerLayoutRef = new WeakReference<>(drawerLayout);

                // Keeps sidePanelOpened in step with the drawer; an opening drawer also asks the
                // main activity receiver to hide the keyboard.
                drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                    @Override
                    public void onDrawerOpened(View drawerView) {
                        super.onDrawerOpened(drawerView);
                        // The advice runs before the assignment, so the aspect sees the value
                        // about to be stored.
                        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(true, Factory.makeJP(ajc$tjp_5, this, SetupGoogleSidePanel.this, true));
                        sidePanelOpened = true;
                        new ReceiverActivityMain().hideKeyboard();
                    }

                    @Override
                    public void onDrawerClosed(View drawerView) {
                        super.onDrawerClosed(drawerView);
                        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(false, Factory.makeJP(ajc$tjp_6, this, SetupGoogleSidePanel.this, false));
                        sidePanelOpened = false;
                    }
                });

                // The fragment is given the layout only after the listener is registered, so state
                // changes triggered during setup are also recorded.
                navigationDrawerFragment.setup(R.id.navigation_drawer, drawerLayout);

                // Seeds the field from the drawer's current state; isDrawerOpen is called once for
                // the advice and once for the field.
                FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(navigationDrawerFragment.isDrawerOpen(), Factory.makeJP(ajc$tjp_7, this, this, navigationDrawerFragment.isDrawerOpen()));
                sidePanelOpened = navigationDrawerFragment.isDrawerOpen();

                // A selection first closes the panel and then forwards the item and group position
                // to the side panel actions receiver.
                navigationDrawerFragment.setNavigationDrawerListener(new NavigationDrawerFragment.NavigationDrawerListener() {
                    @Override
                    public void onNavigationDrawerItemSelected(DrawerItem drawerItem, int groupPosition) {
                        closeGoogleSidePanel(frontActivity);
                        new ReceiverSidePanelActionsNotifier().onNavigationDrawerItemSelected(drawerItem, groupPosition);
                    }
                });

            }
        }
    }

    /**
     * A null result is treated as false, so the hamburger icon is the default.
     */
    private static boolean isUpAsArrow() {
        Boolean forced = (Boolean) upAsArrow_aroundBody1$advice(Factory.makeJP(ajc$tjp_3, null, null), FieldAccessorAspect.aspectOf(), null);
        return forced != null ? forced.booleanValue() : false;
    }

    /**
     * Existing toggles are not changed here; the new value takes effect on the next
     * onToolbarChanged or isUpAsArrow check.
     */
    public void forceUpAsArrow(Object frontActivity, Boolean upAsArrow) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "forceUpAsArrow: " + upAsArrow);
        }
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(upAsArrow, Factory.makeJP(ajc$tjp_4, null, null, upAsArrow));
        SetupGoogleSidePanel.upAsArrow = upAsArrow;
    }

    /**
     * The body runs only if and when PitStopAspect invokes the closure's run. It then re-enters
     * the Toolbar overload, which passes through the pit stop a second time.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    public void onToolbarChanged(Object sender, ContextRelatedToolbar toolbar) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this, sender, toolbar);
        // The state array carries this, both arguments and the join point; run ignores its args
        // and casts the values back out of state.
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new AroundClosure(new Object[]{this, sender, toolbar, joinPoint}) {
            public Object run(Object[] args) {
                onToolbarChanged_aroundBody4((SetupGoogleSidePanel) state[0], state[1], (ContextRelatedToolbar) state[2], (JoinPoint) state[3]);
                return null;
            }
        }, joinPoint);
    }

    static final void onToolbarChanged_aroundBody4(SetupGoogleSidePanel ajc$this, Object sender, ContextRelatedToolbar toolbar, JoinPoint joinPoint) {
        ajc$this.onToolbarChanged$body(sender, toolbar);
    }

    /**
     * The cast to Toolbar selects the other overload rather than calling this method again.
     */
    private void onToolbarChanged$body(Object sender, ContextRelatedToolbar toolbar) {
        onToolbarChanged(sender, (Toolbar) toolbar);
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    public void onToolbarChanged(Object sender, Toolbar toolbar) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this, sender, toolbar);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new AroundClosure(new Object[]{this, sender, toolbar, joinPoint}) {
            public Object run(Object[] args) {
                onToolbarChanged_aroundBody6((SetupGoogleSidePanel) state[0], state[1], (Toolbar) state[2], (JoinPoint) state[3]);
                return null;
            }
        }, joinPoint);
    }

    static final void onToolbarChanged_aroundBody6(SetupGoogleSidePanel ajc$this, Object sender, Toolbar toolbar, JoinPoint joinPoint) {
        ajc$this.onToolbarChanged$body(sender, toolbar);
    }

    /**
     * Requires a stored DrawerLayout, a non-null activity from the field accessor advice and a
     * toolbar; if any is missing, nothing changes.
     */
    private void onToolbarChanged$body(Object sender, Toolbar toolbar) {
        DrawerLayout drawerLayout = drawerLayoutRef != null ? drawerLayoutRef.get() : null;
        Activity activity = (Activity) frontActivity_aroundBody9$advice(Factory.makeJP(ajc$tjp_10, this, this), FieldAccessorAspect.aspectOf(), null);

        if (drawerLayout != null && activity != null && toolbar != null) {
            boolean isUpAsArrow = isUpAsArrow();

            // When the arrow is forced, both the open and close descriptions use the back text.
            int open = isUpAsArrow ? R.string.content_description_back : R.string.navigation_drawer_open;
            int close = isUpAsArrow ? R.string.content_description_back : R.string.navigation_drawer_close;
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, drawerLayout, toolbar, open, close);

            // For a plain Toolbar this replaces the navigation click listener that the toggle
            // installs, so a press sends action 22 instead of opening the drawer. A
            // ContextRelatedToolbar keeps the toggle's listener.
            if (!(toolbar instanceof ContextRelatedToolbar)) {
                toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
            }

            // Clearing first ensures that only the newest toolbar's toggle is animated by
            // togglesSlideOffset.
            toggleMap.clear();
            toggleMap.put(toolbar, toggle);
            // syncState sets the icon from the drawer's state. The offset call then forces the
            // icon to the arrow (1) or the burger (0) as upAsArrow requires.
            toggle.syncState();

            if (isUpAsArrow) {
                togglesSlideOffset(1.0f, 1.0f);
            } else {
                togglesSlideOffset(0.0f, 0.0f);
            }
        }
    }

    /**
     * Called by NavigationClickListener. Like hideKeyboard, it only passes a join point carrying
     * the action to NotificationsAspect.
     */
    @ANotify(vvalue = R.string.receiver_activity_main)
    final void notifyCurrentFragment(int action) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, action);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
        // Empty - will be weaved
    }

    /**
     * With the drawer open, the icon animates from 0 to 1 over 300 ms; otherwise it jumps straight
     * to the arrow.
     */
    public void animateToggleToArrow(Object object, Boolean isDrawerOpen) {
        if (isDrawerOpen) {
            animateTogglesSlideOffset(0f, 1f);
        } else {
            togglesSlideOffset(1.0f, 1.0f);
        }
    }

    /**
     * Returns early while the arrow is forced, so a forced arrow is never turned back into a
     * burger.
     */
    public void animateToggleToBurger(Object object, Boolean isDrawerOpen) {
        if (isUpAsArrow()) {
            return;
        }
        if (isDrawerOpen) {
            animateTogglesSlideOffset(1f, 0f);
        } else {
            togglesSlideOffset(0.0f, 0.0f);
        }
    }

    /**
     * Each frame passes endValue as the progress guard and the animated value as the offset. For
     * example, in 0→1 a toggle whose drawable already shows progress 1 is left alone, while the
     * others slide to the current value.
     */
    public void animateTogglesSlideOffset(float startValue, final float endValue) {
        final ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Float value = (Float) animator.getAnimatedValue();
                togglesSlideOffset(endValue, value.floatValue());
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.start();
    }

    /**
     * A toggle is moved only when its drawable's progress differs from the target. The layout
     * reference may be null and is passed on unchanged.
     */
    private void togglesSlideOffset(float progress, float slideOffset) {
        DrawerLayout drawerLayout = drawerLayoutRef != null ? drawerLayoutRef.get() : null;
        ToggleEnumeration<Toolbar, ActionBarDrawerToggle> enumerator = toggleEnumerator();
        DrawerArrowDrawable drawerArrowDrawable;
        ActionBarDrawerToggle toggle;
        while (enumerator.hasMoreElements()) {
            toggle = enumerator.nextElement();
            if (toggle != null) {
                drawerArrowDrawable = toggle.getDrawerArrowDrawable();
                if (drawerArrowDrawable != null && drawerArrowDrawable.getProgress() != progress) {
                    toggle.onDrawerSlide(drawerLayout, slideOffset);
                }
            }
        }
    }

    // Field accessor advice for reads of upAsArrow: the shared value of the field's id, from the weak
    // cache, the stored states (persistent fields) or the strong cache, else the configured default.
    private static final Object upAsArrow_aroundBody1$advice(JoinPoint fieldPoint, FieldAccessorAspect aspect, AroundClosure closure) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        // Without the annotation the id is -1, so every lookup is skipped and the default for -1
        // is returned.
        int id = accessor != null ? accessor.vvalue() : -1;
        if (id > 0) {
            WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(id);
            // A weak cache entry ends the search even if its referent has been collected; in that
            // case the default logic receives null and the other stores are not checked.
            if (reference != null) return aspect.assignDefValue(id, reference.get());
            // Only fields marked persistent, such as upAsArrow, read the stored states; others go
            // straight to the strong cache.
            Object stored = accessor.persistent() ? FieldsStatesStorage.getInstance().get(id) : null;
            if (stored == null) stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(id);
            if (stored != null) return aspect.assignDefValue(id, stored);
        }
        return aspect.assignDefValue(id, null);
    }

    // Field accessor advice for reads of frontActivity: the shared value of the field's id, from the weak
    // cache, the stored states (persistent fields) or the strong cache, else the configured default.
    private static final Object frontActivity_aroundBody9$advice(JoinPoint fieldPoint, FieldAccessorAspect aspect, AroundClosure closure) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int id = accessor != null ? accessor.vvalue() : -1;
        if (id > 0) {
            WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(id);
            if (reference != null) return aspect.assignDefValue(id, reference.get());
            // frontActivity is not marked persistent, so this lookup always yields null and the
            // strong cache decides.
            Object stored = accessor.persistent() ? FieldsStatesStorage.getInstance().get(id) : null;
            if (stored == null) stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(id);
            if (stored != null) return aspect.assignDefValue(id, stored);
        }
        return aspect.assignDefValue(id, null);
    }
}
