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

@AReceiver(vvalue = R.string.receiver_user_attr_update)
public class UserAttrUpdater {
    private static final String TAG = UserAttrUpdater.class.getSimpleName();

    public UserAttrUpdater() {
    }

    // The work is done by SwrveAspect and FirebaseAspect through the annotations
    @SwrveUserAttributes
    private void swrveUserUpdateAttrs( Map attributes ) {}

    @SwrveUserAttribute
    private void swrveUserUpdateAttr( String name, String value ) {}

    @FirebaseUserAttributes
    private void firebaseUserUpdateAttrs( Map attributes ) {}

    @FirebaseUserAttribute
    private void firebaseUserUpdateAttr( String name, String value ) {}

    @FirebaseUserIdSetter
    private void firebaseUserId( String id ) {}

    /**
     * Sends one attribute to both Swrve and Firebase, in that order.
     */
    public void updateUserAttr( Object sender, String name, String value ) {
        swrveUserUpdateAttr(name, value);
        firebaseUserUpdateAttr(name, value);
    }

    /**
     * Sends the whole map to both services. The sender argument is not used.
     */
    public void updateUserAttrs( Object sender, HashMap attributes ) {
        swrveUserUpdateAttrs(attributes);
        firebaseUserUpdateAttrs(attributes);
    }

    /**
     * Longest value sent per Firebase property. Longer ids are split across two properties.
     */
    private static final int MAX_PROPERTY_VALUE_LENGTH = 36;

    /**
     * The id is sent only when the device country is US. A null locale is also let through.
     */
    public void firebaseUserId( Object sender, String userId ) {
        Locale deviceLocale = ResourcesManager.getInstance().getDeviceLocale();
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "User locale " + deviceLocale);

        if (deviceLocale != null && ! deviceLocale.getCountry().equals(Locale.US.getCountry())) {
            if (VelvetroApplication.DEBUG) Logger.i(TAG, "Can't send user id for non US users.");
            return;
        }

        if (!TextUtils.isEmpty(userId)){
            // Will split ID into two parts
            String val1 = userId.length() > MAX_PROPERTY_VALUE_LENGTH ? userId.substring(0, MAX_PROPERTY_VALUE_LENGTH) : userId;
            String val2 = userId.length() > MAX_PROPERTY_VALUE_LENGTH ? userId.substring(MAX_PROPERTY_VALUE_LENGTH) : "";

            // Both parts are always sent together. An empty or null id sends nothing.
            firebaseUserUpdateAttr("client_id_p1", val1);
            firebaseUserUpdateAttr("client_id_p2", val2);
        }
    }
}
