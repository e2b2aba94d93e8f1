/*
 * Holds the arguments of SidePanel$3.success for MainThreadAspect's around advice. When run, it
 * casts state[0..2] back to listener, activity and join point and calls successBody.
 */
package com.elsanix.library.receivers;

import android.app.Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SidePanel$3$AjcClosure1 extends AroundClosure {
  public SidePanel$3$AjcClosure1(Object[] args) { super(args); }
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SidePanel$3.successBody((SidePanel$3) state[0],(Activity) state[1],(JoinPoint) state[2]);
    return null;
  }
}
