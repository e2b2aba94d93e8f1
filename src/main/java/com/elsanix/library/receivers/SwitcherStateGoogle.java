/*
 * Keeps the drawer's switches in step with stored user preferences. onSwitcherStateChanged writes
 * a toggled switch's value into the preference chosen by its resource id, and refreshSwitcherState
 * reads that same preference back into a Switch, so the two switch statements must cover the same
 * ids with the same preference each. Night pause is stored inverted in both directions. That
 * toggle and the notifications-v2 toggle also push the new value out through @ABackground methods
 * wrapped by BackgroundAspectV2. Several methods hand a JoinPoint to NotificationsAspect advice,
 * and that advice is where their @ANotify ids take effect.
 */
package com.elsanix.library.receivers;

import android.content.ContentResolver;
import android.widget.Switch;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.plugin.settings.SettingsRestPlugin;
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface;
import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.manager.kotlin.SettingsRestPluginHelper;
import com.elsanix.library.model.DrawerItem;
import com.elsanix.library.view.DrawerItemSwitcherView_;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.BackgroundAspectV2;
import org.aspectj.runtime.internal.AroundClosure;

@AReceiver(vvalue = R.string.receiver_switcher_state)
public final class SwitcherStateGoogle {
    /**
     * Static join-point descriptors, one for each advised member: the constructor and the five
     * methods listed in ajc$preClinit. Each records the member's name, modifiers, parameter types
     * and parameter names.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;

    static {
        // Runs in the static initializer, so the descriptors are set before the constructor or any
        // advised method reads them in Factory.makeJP.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SwitcherStateGoogle.java", SwitcherStateGoogle.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.SwitcherStateGoogle", "", "", ""), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "saveViewPagerPosition", "com.elsanix.library.receivers.SwitcherStateGoogle", "", "", "", "void"), 0);
        // Records updateUserAttr's two String parameters as name and value, in the same order as
        // the arguments that method passes to makeJP.
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUserAttr", "com.elsanix.library.receivers.SwitcherStateGoogle", "java.lang.String:java.lang.String", "name:value", "", "void"), 0);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPersonalsStateChanged", "com.elsanix.library.receivers.SwitcherStateGoogle", "java.lang.Boolean", "enabled", "", "void"), 0);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateNightPauseFlag", "com.elsanix.library.receivers.SwitcherStateGoogle", "boolean", "nightPause", "", "void"), 0);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateNotificationsV2Flag", "com.elsanix.library.receivers.SwitcherStateGoogle", "boolean", "notificationsV2", "", "void"), 0);
    }

    public SwitcherStateGoogle() {
        // Once the instance is built, the join point goes to NotificationsAspect's after-advice
        // with this as both the caller and the target. What happens to the instance is decided by
        // that advice.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }

    private static final String TAG  = SwitcherStateGoogle.class.getSimpleName();

    private ContentResolver getContentResolver() {
        CraigslistApplication cpa = CraigslistApplication_.getInstance();
        // Returns null when the application singleton is not available, so a caller must check the
        // result before using it.
        if (cpa != null)
            return cpa.getContentResolver();
        else
            return null;
    }

    // Posted as a notification by the @ANotify aspect
    @ANotify(vvalue = R.string.id_notification_save_viewpager_position)
    private void saveViewPagerPosition() {
        // The method has no body of its own: a call only creates the join point and runs
        // NotificationsAspect's before-advice.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    /**
     * The real work is in updateNightPauseFlag$body, which is handed to BackgroundAspectV2's
     * around-advice inside a closure. That advice decides whether the body runs and on which
     * thread.
     */
    @ABackground(network = true)
    private void updateNightPauseFlag(boolean nightPause){
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, nightPause);
        // The closure's state array holds this, the flag and the join point, in that order. run
        // ignores its own args and rebuilds the call from state, so this order must match the
        // indexes read below.
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AroundClosure(new Object[]{this, nightPause, joinPoint}) {
            public Object run(Object[] args) {
                updateNightPauseFlag_aroundBody0((SwitcherStateGoogle) state[0], (boolean) state[1], (JoinPoint) state[2]);
                return null;
            }
        }, joinPoint);
    }

    static final void updateNightPauseFlag_aroundBody0(SwitcherStateGoogle ajc$this, boolean nightPause, JoinPoint joinPoint) {
        ajc$this.updateNightPauseFlag$body(nightPause);
    }

    private void updateNightPauseFlag$body(boolean nightPause) {
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "nightPause: " + nightPause);

        // Picks the settings plugin from the agents client and sends it a settings object;
        // nightPause is the only value set on the builder.
        SettingsRestPluginInterface srpi = (SettingsRestPluginInterface) LLAgentsClient.getInstance().pickPlugin(SettingsRestPlugin.class);
        SettingsRestPlugin.Builder builder = new SettingsRestPlugin.Builder();
        builder.nightPause(nightPause);
        srpi.settings(builder.create());
        // The attribute is the inverse of the flag: nightPause true sends "false" for
        // setting.notify_overnight, and false sends "true". It goes out as updateUserAttr's
        // notification, whose id is the same one UserAttrUpdater's @AReceiver uses.
        updateUserAttr("setting.notify_overnight", String.valueOf(!nightPause));
    }

    /**
     * Follows the same pattern as updateNightPauseFlag. The closure stores this, the flag and the
     * join point, and BackgroundAspectV2 decides when updateNotificationsV2Flag$body runs.
     */
    @ABackground(network = true)
    private void updateNotificationsV2Flag(boolean notificationsV2){
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, notificationsV2);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AroundClosure(new Object[]{this, notificationsV2, joinPoint}) {
            public Object run(Object[] args) {
                updateNotificationsV2Flag_aroundBody2((SwitcherStateGoogle) state[0], (boolean) state[1], (JoinPoint) state[2]);
                return null;
            }
        }, joinPoint);
    }

    static final void updateNotificationsV2Flag_aroundBody2(SwitcherStateGoogle ajc$this, boolean notificationsV2, JoinPoint joinPoint) {
        ajc$this.updateNotificationsV2Flag$body(notificationsV2);
    }

    private void updateNotificationsV2Flag$body(boolean notificationsV2) {
        SettingsRestPluginHelper.INSTANCE.sendSupportNSAgentsFlag(null, notificationsV2);
    }

    // Posted as a notification by the @ANotify aspect
    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void updateUserAttr(String name, String value) {
        // name and value travel as the join point's arguments. The method body does nothing else,
        // so NotificationsAspect's before-advice receives them only through this join point.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, name, value);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    /**
     * Dispatches on the switch's resource id and ignores any id not listed. The switch unboxes id,
     * so a null id throws NullPointerException, and the night-pause case unboxes enabled as well.
     * sender and item are never read.
     */
    public void onSwitcherStateChanged(Object sender, Integer id, DrawerItem item, Boolean enabled){
        switch (id) {
            case R.string.id_drawer_notifications_v2:
                // The preference is written before the background push is started.
                Prefs.getInstance().getUserPreferences().notificationsV2().put(enabled);
                updateNotificationsV2Flag(enabled);
                break;
            case R.string.id_drawer_featured_items:
                Prefs.getInstance().getUserPreferences().showFeaturedItems().put(enabled);
                break;
            case R.string.id_drawer_list_scroll_optimization:
                Prefs.getInstance().getUserPreferences().listScrollOptimization().put(enabled);
                break;
            case R.string.id_drawer_personals_imgs:
                Prefs.getInstance().getUserPreferences().personalsImages().put(enabled);
                break;
            case R.string.id_drawer_check_purchases:
                Prefs.getInstance().getUserPreferences().chekPurchasesOnStartup().put(enabled);
                break;
            case R.string.id_drawer_not_purchased:
                Prefs.getInstance().getUserPreferences().notPurchased().put(enabled);
                break;

            case R.string.id_drawer_view_pager_optimization:
                Prefs.getInstance().getUserPreferences().viewPagerOptimization().put(enabled);
                break;
            case R.string.id_drawer_night_pause:
                // The switch shows the opposite of the night pause flag
                Prefs.getInstance().getUserPreferences().nightPause().put(!enabled);
                // Worked through: turning the switch on (enabled true) stores nightPause false,
                // sends false to the settings plugin and reports setting.notify_overnight as
                // "true".
                updateNightPauseFlag(!enabled);
                break;
            case R.string.id_drawer_fake_loc:
                Prefs.getInstance().getUserPreferences().fakeLocationEnabled().put(enabled);
                break;
            case R.string.id_drawer_amazon_kwrds:
                Prefs.getInstance().getUserPreferences().amazonKeywordsEnabled().put(enabled);
                break;
            case R.string.id_drawer_pubnative_kwrds:
                Prefs.getInstance().getUserPreferences().pubnativeKeywordsEnabled().put(enabled);
                break;

            case R.string.id_drawer_strict_mode:
                Prefs.getInstance().getUserPreferences().strictMode().put(enabled);
                break;

            case R.string.id_drawer_charles:
                // Charles and SSL pinning go through their public handlers, so a toggle here and a
                // direct call store the preference the same way. SSL pinning also reconfigures the
                // agents client.
                onCharlesProxyStateChanged(enabled);
                break;

            case R.string.id_drawer_ssl_pinning:
                onSslPinningChanged(enabled);
                break;
        }
    }

    // Handlers match the arguments' exact classes: the drawer's switch is a DrawerItemSwitcherView_.
    public void refreshSwitcherState(Object sender, Integer id, DrawerItemSwitcherView_ switchView){ refreshSwitcherState(sender, id, (Switch) switchView); }

    /**
     * Sets the switch from the stored preference for the given id. A null view returns at once,
     * and an unknown id leaves the switch as it is. Each id here must map to the same preference
     * that onSwitcherStateChanged writes for it.
     */
    public void refreshSwitcherState(Object sender, Integer id, Switch switchView){
        if (switchView == null)
            return;

        switch (id) {
            case R.string.id_drawer_notifications_v2:
                switchView.setChecked(Prefs.getInstance().getUserPreferences().notificationsV2().get());
                break;
            case R.string.id_drawer_featured_items:
                switchView.setChecked(Prefs.getInstance().getUserPreferences().showFeaturedItems().get());
                break;
            case R.string.id_drawer_list_scroll_optimization:
                switchView.setChecked(Prefs.getInstance().getUserPreferences().listScrollOptimization().get());
                break;
            case R.string.id_drawer_personals_imgs:
                switchView.setChecked(Prefs.getInstance().getUserPreferences().personalsImages().get());
                break;
            case R.string.id_drawer_check_purchases:
                switchView.setChecked(Prefs.getInstance().getUserPreferences().chekPurchasesOnStartup().get());
                break;
            case R.string.id_drawer_not_purchased:
                switchView.setChecked(Prefs.getInstance().getUserPreferences().notPurchased().get());
                break;

            case R.string.id_drawer_view_pager_optimization:
                switchView.setChecked(Prefs.getInstance().getUserPreferences().viewPagerOptimization().get());
                break;
            case R.string.id_drawer_night_pause:
                // Inverted to mirror the write: a stored nightPause of false shows the switch on.
                switchView.setChecked(!Prefs.getInstance().getUserPreferences().nightPause().get());
                break;
            case R.string.id_drawer_fake_loc:
                switchView.setChecked(Prefs.getInstance().getUserPreferences().fakeLocationEnabled().get());
                break;
            case R.string.id_drawer_amazon_kwrds:
                switchView.setChecked(Prefs.getInstance().getUserPreferences().amazonKeywordsEnabled().get());
                break;
            case R.string.id_drawer_pubnative_kwrds:
                switchView.setChecked(Prefs.getInstance().getUserPreferences().pubnativeKeywordsEnabled().get());
                break;

            case R.string.id_drawer_strict_mode:
                switchView.setChecked(Prefs.getInstance().getUserPreferences().strictMode().get());
                break;
            case R.string.id_drawer_charles:
                switchView.setChecked(Prefs.getInstance().getUserPreferences().charlesEnabled().get());
                break;
            case R.string.id_drawer_ssl_pinning:
                switchView.setChecked(Prefs.getInstance().getUserPreferences().sslPinningEnabled().get());
                break;
        }
    }

    /**
     * The before-advice receives the join point carrying enabled before the preference is written,
     * so it runs while the old stored value is still in place.
     */
    @ANotify(vvalue = R.string.id_notification_personals_state_changed)
    public void onPersonalsStateChanged(Boolean enabled){
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, enabled);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
        Prefs.getInstance().getUserPreferences().personalsEnabled().put(enabled);
    }

    public void onCharlesProxyStateChanged(Boolean enabled){
        Prefs.getInstance().getUserPreferences().charlesEnabled().put(enabled);
    }

    public void onSslPinningChanged(Boolean enabled){
        Prefs.getInstance().getUserPreferences().sslPinningEnabled().put(enabled);
        // Besides the preference, the agents client's configuration is updated and applied, so the
        // pinning setting reaches that client and not only local storage.
        LLAgentsClient.getInstance().configure().sslPinningEnabled(enabled).apply();
    }
}
