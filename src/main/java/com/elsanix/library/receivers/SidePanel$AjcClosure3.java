/*
 * Holds the panel and join point of SidePanel.helpRegardingCraigslistPage. When MainThreadAspect's
 * advice runs it, helpRegardingCraigslistPageBody checks for a front activity.
 */
package com.elsanix.library.receivers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SidePanel$AjcClosure3 extends AroundClosure {
  public SidePanel$AjcClosure3(Object[] args) { super(args); }
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SidePanel.helpRegardingCraigslistPageBody((SidePanel) state[0],(JoinPoint) state[1]);
    return null;
  }
}
