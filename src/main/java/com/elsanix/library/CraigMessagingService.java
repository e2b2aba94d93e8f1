/*
 * Firebase messaging service built on Swrve's base class. A new token is logged in debug builds
 * and handed to BackgroundAspectV2's around advice, whose closure calls the static body that sends
 * it to the settings plugin. Incoming message data goes first to a MultiFcmMessagingCore, and
 * Swrve's handling runs only when that core returns false.
 */
package com.elsanix.library;

import android.text.TextUtils;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.plugin.settings.SettingsRestPlugin;
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface;
import com.elsanix.agents.plugin.settings.model.SettingsResponse;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.manager.AgentsHelper;
import com.google.firebase.messaging.RemoteMessage;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.utils.common.helpers.Logger;
import com.swrve.sdk.SwrveFirebaseMessagingService;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CraigMessagingService extends SwrveFirebaseMessagingService {

    /**
     * Join-point description of sendRegistrationIdToBackend, built once in the static initialiser
     * and reused for every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static final String TAG;

    static {
        ajc$preClinit();
        TAG = CraigMessagingService.class.getSimpleName();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CraigMessagingService.java", CraigMessagingService.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "sendRegistrationIdToBackend", "com.elsanix.library.CraigMessagingService",
                        "java.lang.String", "token", "", "void"), 58);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Token refreshed: " + s);
        }
        sendRegistrationIdToBackend(s);

    }

    private MultiFcmMessagingCore multiFcmMessagingCore;

    /**
     * Creates one core per service instance on first use.
     */
    private MultiFcmMessagingCore getMultiFcmMessagingCore() {
        if (multiFcmMessagingCore == null) {
            multiFcmMessagingCore = new MultiFcmMessagingCore(this);
        }
        return multiFcmMessagingCore;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = null;
        if (remoteMessage != null) {
            data = remoteMessage.getData();
        }
        // A null message passes null data to the core; when the core returns true, the superclass
        // handler is skipped.
        final boolean shouldReturn = getMultiFcmMessagingCore().onMessageReceived(data);
        if (shouldReturn) return;
        super.onMessageReceived(remoteMessage);
    }

    // The body runs through BackgroundAspectV2 via the woven around advice.
    @ABackground(network = true)
    protected void sendRegistrationIdToBackend(String token) {
        // Each call builds a new join point with this service as both this and target and the
        // token as its argument, then packs them into the closure state in the order the closure
        // reads them.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, token);
        BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
        Object[] closureState = {this, token, joinPoint};
        aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new CraigMessagingService$AjcClosure1(closureState),
                joinPoint);
    }

    /**
     * A null or empty token is ignored. The flag is set only when the plugin exists and returns a
     * non-null valid response, so a failed call leaves it unset.
     */
    static final void sendRegistrationIdToBackend_aroundBody0(CraigMessagingService service, String token, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        SettingsRestPluginInterface plugin = (SettingsRestPluginInterface) LLAgentsClient.getInstance().pickPlugin(SettingsRestPlugin.class);
        if (plugin != null) {
            SettingsResponse response = plugin.settings(new SettingsRestPlugin.Builder()
                    .token(token)
                    .nightPause(AgentsHelper.hasNightPause())
                    .create());
            if (response != null) {
                if (response.isValid()) {
                    Prefs.getInstance().getUserPreferences().sentRegistrationId().put(true);
                }
            }
        }
    }
}
