/*
 * Holds the listener and join point of SidePanel$3.fail for MainThreadAspect's around advice.
 * Running it calls failBody with both.
 */
package com.elsanix.library.receivers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SidePanel$3$AjcClosure3 extends AroundClosure {
  public SidePanel$3$AjcClosure3(Object[] args) { super(args); }
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SidePanel$3.failBody((SidePanel$3) state[0],(JoinPoint) state[1]);
    return null;
  }
}
