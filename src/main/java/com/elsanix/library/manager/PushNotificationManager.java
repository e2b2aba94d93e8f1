/*
 * On Amazon devices, gets the Amazon Device Messaging registration id by reflection and sends it
 * to the backend settings endpoint, remembering success in user preferences. register does the
 * device and preference checks on the caller's thread, then sendRegistrationIdToBackend passes the
 * work to BackgroundAspectV2's around advice, which runs the body through a closure. Reflection
 * failures are reported to analytics and logged in debug builds. The flag is set only for a valid
 * backend response, so a failed send is tried again on a later register call.
 */
package com.elsanix.library.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.plugin.settings.SettingsRestPlugin;
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface;
import com.elsanix.agents.plugin.settings.model.SettingsResponse;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Prefs;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.reflect.Method;
import com.velvetro.aspects.BackgroundAspectV2;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PushNotificationManager {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PushNotificationManager.java", PushNotificationManager.class);
        // Describes the sendRegistrationIdToBackend(String) execution join point passed to the
        // background advice.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "sendRegistrationIdToBackend", "com.elsanix.library.manager.PushNotificationManager", "java.lang.String", "token", "", "void"), 0);
    }

    private final String TAG = PushNotificationManager.class.getSimpleName();

    protected Context mContext;

    public Context getContext() {
        return mContext;
    }

    public PushNotificationManager() {
    }

    public void register(Activity activity) {
        // A missing or finishing activity is skipped, since the ADM constructor receives it as its
        // Context.
        if (activity == null || activity.isFinishing()) return;

        // Exact, case-sensitive match on the manufacturer; every other device does nothing here.
        if (TextUtils.equals(Build.MANUFACTURER, "Amazon")) {

            boolean sentRegistrationId = Prefs.getInstance().getUserPreferences().sentRegistrationId().get();
            // Once a send has succeeded the flag stays true, so later calls return without
            // touching ADM.
            if (!sentRegistrationId) {

                if (VelvetroApplication.DEBUG)
                    Logger.d(TAG, "Registration id was not sent before");
                try {
                    // Amazon Device Messaging is looked up by reflection
                    Class<?> admClazz = Class.forName("com.amazon.device.messaging.ADM");
                    // Loading through Class.forName lets the app run where the ADM library is
                    // absent; that case ends in ClassNotFoundException.
                    Object adm = admClazz.getConstructor(Context.class).newInstance(activity);
                    Method regId = admClazz.getDeclaredMethod("getRegistrationId");
                    Object registrationIdResult = regId.invoke(adm);

                    // A null result fails instanceof and is only logged; an empty string passes
                    // and is dropped later by the body's emptiness check.
                    if (registrationIdResult instanceof String) {
                        String registrationId = (String) registrationIdResult;
                        if (VelvetroApplication.DEBUG)
                            Logger.d(TAG, "Amazon registrationId: " + registrationId);

                        sendRegistrationIdToBackend(registrationId);
                    } else {
                        if (VelvetroApplication.DEBUG)
                            Logger.d(TAG, "Registration id is empty");
                    }
                } catch (java.lang.ClassNotFoundException e) {
                    amazonRegistrationError(e);
                } catch (java.lang.InstantiationException e) {
                    amazonRegistrationError(e);
                } catch (java.lang.IllegalAccessException e) {
                    amazonRegistrationError(e);
                } catch (java.lang.NoSuchMethodException e) {
                    amazonRegistrationError(e);
                } catch (Exception e) {
                    amazonRegistrationError(e);
                }
            }
        }
    }

    private void amazonRegistrationError(Throwable e) {
        if (e != null) {
            // The exception message, which may be null, is what analytics receives as the login
            // error.
            String lastTrace = e.getMessage();
            AllAnalyticsServices.getInstance().loginError(lastTrace);
        }

        if (VelvetroApplication.DEBUG)
            Logger.e(TAG, null, e);
    }

    @ABackground(network = true)
    protected void sendRegistrationIdToBackend(String token) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, token);
        // The closure goes to BackgroundAspectV2's around advice with the join point; when run, it
        // unpacks this, the token and the join point from its state array.
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AroundClosure(new Object[]{this, token, joinPoint}) {
            public Object run(Object[] args) {
                sendRegistrationIdToBackend_aroundBody0((PushNotificationManager) state[0], (String) state[1], (JoinPoint) state[2]);
                return null;
            }
        }, joinPoint);
    }

    static final void sendRegistrationIdToBackend_aroundBody0(PushNotificationManager ajc$this, String token, JoinPoint joinPoint) {
        ajc$this.sendRegistrationIdToBackend$body(token);
    }

    private void sendRegistrationIdToBackend$body(String token) {

        // A null or empty token is not sent, and the flag stays false.
        if (TextUtils.isEmpty(token))
            return;

        SettingsRestPluginInterface settingsConnector = (SettingsRestPluginInterface) LLAgentsClient.getInstance().pickPlugin(SettingsRestPlugin.class);
        SettingsRestPlugin.Builder builder = new SettingsRestPlugin.Builder();
        builder.token(token);
        builder.nightPause(AgentsHelper.hasNightPause());
        // Token and night pause setting go out in one request; a null or invalid response leaves
        // the flag unset.
        SettingsResponse serverResponse = settingsConnector.settings(builder.create());
        if (serverResponse != null && serverResponse.isValid()) {
            Prefs prefs = Prefs.getInstance();
            prefs.getUserPreferences().sentRegistrationId().put(true);
        }

    }
}
