/*
 * Entry point for automatic location that forwards start, stop and listening queries to a
 * GoogleAutoLocation it creates and owns. Before starting, it checks that location services are
 * not reported as "off", and clears the stored last known location link when they are. Calls from
 * the main looper pass through the @ABackground method, whose body is wrapped in a closure for
 * BackgroundAspectV2's around advice. Calls from other threads check and start directly.
 */
package com.elsanix.library.receivers.location;

import android.os.Looper;

import com.elsanix.library.R;
import com.elsanix.library.common.LocationHelper;
import com.elsanix.library.common.Prefs;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.BackgroundAspectV2;
import org.aspectj.runtime.internal.AroundClosure;

@AReceiver(vvalue = R.string.receiver_autolocation)
public class AutoLocation implements IAutoLocation {
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AutoLocation.java", AutoLocation.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.location.AutoLocation", "", "", ""), 0);
        // Join point for startListenLocationIsOn, with its single sender parameter, passed to the
        // around advice.
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "startListenLocationIsOn", "com.elsanix.library.receivers.location.AutoLocation", "java.lang.Object", "sender", "", "void"), 0);
    }

    private final IAutoLocation core;

    public AutoLocation() {
        this.core = new GoogleAutoLocation();
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }

    @Override
    public void startListenLocation(final Object sender) {
        // On the main thread the isOn check happens inside the advised body; on other threads it
        // happens here, before starting.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            startListenLocationIsOn(sender);
        } else if (isOn()) {
            startListenLocationOn(sender);
        }
    }

    private boolean isOn() {
        // The comparison ignores case, so "OFF" also blocks starting and clears the link.
        if("off".equalsIgnoreCase(LocationHelper.getLocationEnabledServices())) {
            Prefs.getInstance().getUserPreferences().lastSuccessKnownLocationLink().put("");
            return false;
        }
        return true;
    }

    @ABackground
    private void startListenLocationIsOn(final Object sender) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, sender);
        // The closure carries this, the sender and the join point. Its run unpacks them and calls
        // the static body method, returning null because the method is void.
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AroundClosure(new Object[]{this, sender, joinPoint}) {
            public Object run(Object[] args) {
                startListenLocationIsOn_aroundBody0((AutoLocation) state[0], state[1], (JoinPoint) state[2]);
                return null;
            }
        }, joinPoint);
    }

    static final void startListenLocationIsOn_aroundBody0(AutoLocation ajc$this, final Object sender, JoinPoint joinPoint) {
        ajc$this.startListenLocationIsOn$body(sender);
    }

    private void startListenLocationIsOn$body(final Object sender) {
        // Checked again here because the main-thread path skips the check in startListenLocation.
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
