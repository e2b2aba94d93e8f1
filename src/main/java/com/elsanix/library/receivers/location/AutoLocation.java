package com.elsanix.library.receivers.location;

import android.os.Looper;

import com.elsanix.library.R;
import com.elsanix.library.common.LocationHelper;
import com.elsanix.library.common.Prefs;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_autolocation)
public class AutoLocation implements IAutoLocation {

    private final IAutoLocation core;

    public AutoLocation() {
        this.core = new GoogleAutoLocation();
    }

    @Override
    public void startListenLocation(final Object sender) {
        // On the main thread the check goes through the background-annotated method, since isOn
        // reads stored settings; elsewhere it is checked directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            startListenLocationIsOn(sender);
        } else if (isOn()) {
            startListenLocationOn(sender);
        }
    }

    private boolean isOn() {
        // Location services reported as "off" also clear the stored last known location link, and
        // listening does not start.
        if("off".equalsIgnoreCase(LocationHelper.getLocationEnabledServices())) {
            Prefs.getInstance().getUserPreferences().lastSuccessKnownLocationLink().put("");
            return false;
        }
        return true;
    }

    @ABackground
    private void startListenLocationIsOn(final Object sender) {
        if(!isOn()) {
            return;
        }
        startListenLocationOn(sender);
    }

    private void startListenLocationOn(final Object sender) {
        core.startListenLocation(sender);
    }

    @Override
    public void stopListenLocation(Object sender) {
        core.stopListenLocation(sender);
    }

    @Override
    public boolean listening() {
        return core.listening();
    }
}
