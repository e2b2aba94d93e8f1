/*
 * Forwards user attributes to two analytics services. updateUserAttr and updateUserAttrs send the
 * same data to the private Swrve and Firebase methods, and SwrveAspect and FirebaseAspect
 * around-advice takes the place of their empty bodies, receiving the arguments and EMPTY_BODY.
 * firebaseUserId sends a client id only when the device locale's country is the US or the locale
 * is unknown, and splits the id across two Firebase properties.
 */
package com.elsanix.library.receivers;

import android.text.TextUtils;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.annotations.analytics.FirebaseUserAttribute;
import com.velvetro.aspects.annotations.analytics.FirebaseUserAttributes;
import com.velvetro.aspects.annotations.analytics.FirebaseUserIdSetter;
import com.velvetro.aspects.annotations.analytics.SwrveUserAttribute;
import com.velvetro.aspects.annotations.analytics.SwrveUserAttributes;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.services.FirebaseAspect;
import com.velvetro.aspects.services.SwrveAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_user_attr_update)
public class UserAttrUpdater {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UserAttrUpdater.java", UserAttrUpdater.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.UserAttrUpdater", "", "", ""), 0);
    }
    private static final String TAG = UserAttrUpdater.class.getSimpleName();

    public UserAttrUpdater() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }

    // The work is done by SwrveAspect and FirebaseAspect through the annotations
    @SwrveUserAttributes
    private void swrveUserUpdateAttrs( Map attributes ) {
        // Each of these five methods passes its arguments straight to one advice method along with
        // EMPTY_BODY, and adds nothing of its own.
        SwrveAspect.aspectOf().ajc$around$com_velvetro_aspects_services_SwrveAspect$1$b9c9d489(attributes, EMPTY_BODY);
    }

    @SwrveUserAttribute
    private void swrveUserUpdateAttr( String name, String value ) {
        SwrveAspect.aspectOf().ajc$around$com_velvetro_aspects_services_SwrveAspect$2$d843b4d7(name, value, EMPTY_BODY);
    }

    @FirebaseUserAttributes
    private void firebaseUserUpdateAttrs( Map attributes ) {
        FirebaseAspect.aspectOf().ajc$around$com_velvetro_aspects_services_FirebaseAspect$6$b9c9d489(attributes, EMPTY_BODY);
    }

    @FirebaseUserAttribute
    private void firebaseUserUpdateAttr( String name, String value ) {
        FirebaseAspect.aspectOf().ajc$around$com_velvetro_aspects_services_FirebaseAspect$5$d843b4d7(name, value, EMPTY_BODY);
    }

    @FirebaseUserIdSetter
    private void firebaseUserId( String id ) {
        FirebaseAspect.aspectOf().ajc$around$com_velvetro_aspects_services_FirebaseAspect$4$4194f1fb(id, EMPTY_BODY);
    }

    /** The bodies above are empty, so the closure the advice could proceed with does nothing. */
    private static final AroundClosure EMPTY_BODY = new AroundClosure() {
        public Object run(Object[] state) {
            return null;
        }
    };

    /**
     * sender is never read; the attribute goes to Swrve first, then to Firebase.
     */
    public void updateUserAttr( Object sender, String name, String value ) {
        swrveUserUpdateAttr(name, value);
        firebaseUserUpdateAttr(name, value);
    }

    public void updateUserAttrs( Object sender, HashMap attributes ) {
        swrveUserUpdateAttrs(attributes);
        firebaseUserUpdateAttrs(attributes);
    }

    /**
     * Cap on each Firebase property part; an id up to this length fits in client_id_p1 alone.
     */
    private static final int MAX_PROPERTY_VALUE_LENGTH = 36;

    public void firebaseUserId( Object sender, String userId ) {
        Locale deviceLocale = ResourcesManager.getInstance().getDeviceLocale();
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "User locale " + deviceLocale);

        // A null locale does not stop the send; only a known country other than the US returns
        // early.
        if (deviceLocale != null && ! deviceLocale.getCountry().equals(Locale.US.getCountry())) {
            if (VelvetroApplication.DEBUG) Logger.i(TAG, "Can't send user id for non US users.");
            return;
        }

        // A null or empty id sends nothing.
        if (!TextUtils.isEmpty(userId)){
            // Will split ID into two parts
            String val1 = userId.length() > MAX_PROPERTY_VALUE_LENGTH ? userId.substring(0, MAX_PROPERTY_VALUE_LENGTH) : userId;
            // For a 50-character id, p1 gets characters 0 to 35 and p2 the remaining 14. For a
            // 20-character id, p1 gets the whole id and p2 the empty string.
            String val2 = userId.length() > MAX_PROPERTY_VALUE_LENGTH ? userId.substring(MAX_PROPERTY_VALUE_LENGTH) : "";

            firebaseUserUpdateAttr("client_id_p1", val1);
            firebaseUserUpdateAttr("client_id_p2", val2);
        }
    }
}
