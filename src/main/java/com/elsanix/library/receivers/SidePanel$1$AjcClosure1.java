/*
 * Carries the arguments of SidePanel$1.callListener into MainThreadAspect's around advice. When
 * run, it unpacks them in order (owner, activity, listener, join point) and calls
 * callListenerBody.
 */
package com.elsanix.library.receivers;

import android.app.Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SidePanel$1$AjcClosure1 extends AroundClosure {
  public SidePanel$1$AjcClosure1(Object[] args) { super(args); }
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SidePanel$1.callListenerBody((SidePanel$1) state[0],(Activity) state[1],(SidePanel.ActivityPickListener) state[2],(JoinPoint) state[3]);
    return null;
  }
}
