/*
 * Holds the panel, activity and join point of SidePanel.helpshiftFAQs for MainThreadAspect's
 * around advice. Running it casts them back in that order and calls helpshiftFAQsBody.
 */
package com.elsanix.library.receivers;

import android.app.Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SidePanel$AjcClosure11 extends AroundClosure {
  public SidePanel$AjcClosure11(Object[] args) { super(args); }
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SidePanel.helpshiftFAQsBody((SidePanel) state[0],(Activity) state[1],(JoinPoint) state[2]);
    return null;
  }
}
