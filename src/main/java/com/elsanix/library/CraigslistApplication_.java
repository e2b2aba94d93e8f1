/*
 * Wraps application start-up with before and after hooks from several aspect singletons, and keeps
 * the application in a static field for global access. A static initializer builds the join-point
 * descriptor for onCreate once, and onCreate passes it to every hook. In onCreate, the app and
 * Firebase before-hooks run first. The instance is then published and the parent start-up runs.
 * Finally the Swrve, Flurry, Helpshift and LeakCanary after-hooks run from innermost to outermost,
 * each from a finally block.
 */
package com.elsanix.library;

import com.velvetro.aspects.leakcanary.LeakCanaryAspect;
import com.velvetro.aspects.services.AppAspect;
import com.velvetro.aspects.services.FirebaseAspect;
import com.velvetro.aspects.services.FlurryAspect;
import com.velvetro.aspects.services.HelpshiftAspect;
import com.velvetro.aspects.services.SwrveAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CraigslistApplication_
    extends CraigslistApplication
{

    /**
     * Assigned in onCreate or setForTesting, so getInstance returns null until one of them has
     * run.
     */
    private static CraigslistApplication INSTANCE_;
    private static JoinPoint.StaticPart ajc$tjp_0;

    public static CraigslistApplication getInstance() {
        return INSTANCE_;
    }

    private void init_() {
    }

    public static void setForTesting(CraigslistApplication instance) {
        INSTANCE_ = instance;
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onCreate() {
        JoinPoint _aroundjp = Factory.makeJP(ajc$tjp_0, this, this);
        AppAspect.aspectOf().ajc$before$com_velvetro_aspects_services_AppAspect$1$6706f76c(_aroundjp);
        // Each after-advice still runs when the steps nested inside it throw.
        try {
            try {
                FirebaseAspect.aspectOf().ajc$before$com_velvetro_aspects_services_FirebaseAspect$1$6706f76c(_aroundjp);
                try {
                    try {
                        // Published before super.onCreate, so code that the parent start-up calls
                        // can already reach the instance through getInstance.
                        INSTANCE_ = this;
                        init_();
                        super.onCreate();
                    } finally {
                        SwrveAspect.aspectOf().ajc$after$com_velvetro_aspects_services_SwrveAspect$7$6706f76c(_aroundjp);
                    }
                } finally {
                    FlurryAspect.aspectOf().ajc$after$com_velvetro_aspects_services_FlurryAspect$5$6706f76c(_aroundjp);
                }
            } finally {
                HelpshiftAspect.aspectOf().ajc$after$com_velvetro_aspects_services_HelpshiftAspect$1$6706f76c(_aroundjp);
            }
        } finally {
            // Unlike the other hooks, this one receives the static descriptor rather than the
            // per-call join point.
            LeakCanaryAspect.aspectOf().ajc$after$com_velvetro_aspects_leakcanary_LeakCanaryAspect$1$6706f76c(ajc$tjp_0);
        }
        return;
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("CraigslistApplication_.java", CraigslistApplication_.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.elsanix.library.CraigslistApplication_", "", "", "", "void"), 27);
    }
}
