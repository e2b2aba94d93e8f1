/*
 * Holds the listener and join point of SidePanel$2.fail for MainThreadAspect's around advice.
 * Running it calls failBody with both.
 */
package com.elsanix.library.receivers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SidePanel$2$AjcClosure3 extends AroundClosure {
  public SidePanel$2$AjcClosure3(Object[] args) { super(args); }
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SidePanel$2.failBody((SidePanel$2) state[0],(JoinPoint) state[1]);
    return null;
  }
}
