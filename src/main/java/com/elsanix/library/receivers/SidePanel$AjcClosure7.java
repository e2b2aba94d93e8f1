/*
 * Holds the panel and join point of SidePanel.licencesPage, so MainThreadAspect's around advice
 * can later run licencesPageBody with them.
 */
package com.elsanix.library.receivers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SidePanel$AjcClosure7 extends AroundClosure {
  public SidePanel$AjcClosure7(Object[] args) { super(args); }
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SidePanel.licencesPageBody((SidePanel) state[0],(JoinPoint) state[1]);
    return null;
  }
}
