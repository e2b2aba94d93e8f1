/*
 * AspectJ around closure for WaitForUploadFinish.takeControl: run casts the seven state slots back
 * to receiver, id, context, source, callback, args and join point. It passes them to
 * takeControl_aroundBody0 in that order, leaves source as a plain Object and returns null.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.velvetro.aspects.classes.ObjectsArray;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WaitForUploadFinish$AjcClosure1 extends AroundClosure {

    public WaitForUploadFinish$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WaitForUploadFinish.takeControl_aroundBody0((WaitForUploadFinish) state[0], (Integer) state[1], (Context) state[2], state[3], (Runnable) state[4], (ObjectsArray) state[5], (JoinPoint) state[6]);
        return null;
    }
}
