/*
 * Closure given to the PitStopAspect around advice for waitForAnimationEnd. Proceeding calls the
 * method body with the loader arguments held in state.
 */
package com.elsanix.library.fragment.material;

import android.database.Cursor;
import android.support.v4.content.Loader;

import com.elsanix.library.model.AtomicBooleanTimeout;

import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseAdsFragment$3$AjcClosure1 extends AroundClosure { 

    public MaterialBaseAdsFragment$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        // The indices follow the array built in waitForAnimationEnd: owner, loader, cursor, flag,
        // timeout, join point.
        MaterialBaseAdsFragment$3.waitForAnimationEnd_aroundBody0((MaterialBaseAdsFragment$3)state[0],(Loader)state[1],(Cursor)state[2],(AtomicBoolean)state[3],(AtomicBooleanTimeout)state[4],(JoinPoint)state[5]);
        return null;
    }
}
