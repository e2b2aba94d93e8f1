/*
 * Cancelable task that, when run and not cancelled, only hides the fragment's progress dialog;
 * unlike the neighbouring tasks it never goes on to contactOwner. Construction passes a join point
 * holding the fragment to NotificationsAspect's after-advice.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.common.CancelableRunnable;
import com.velvetro.aspects.NotificationsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MaterialAdFragment$18 extends CancelableRunnable {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final /* synthetic */ MaterialAdFragment fragment;

    static {
        ajc$preClinit();
    }

    // Builds the static join point description used by the aspects
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialAdFragment.java", MaterialAdFragment$18.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig("0", "com.elsanix.library.fragment.material.MaterialAdFragment$18", "com.elsanix.library.fragment.material.MaterialAdFragment", "arg0", ""), 2339);
    }

    MaterialAdFragment$18(MaterialAdFragment materialAdFragment) {
        this.fragment = materialAdFragment;
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, this.fragment);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    @Override
    public void run() {
        // A cancelled task does nothing, leaving the progress dialog as it is.
        if (!isCanceled()) {
            this.fragment.hideProgressDialog();
        }
    }
}
