/*
 * Holds the state packed for ContentViewGetter's ensure body and runs that body when the advice
 * proceeds.
 */
package com.elsanix.library.model.hacks;

import com.elsanix.library.interfaces.ContentView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContentViewGetter$AjcClosure1 extends AroundClosure {
    public ContentViewGetter$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state is cast in the order it was packed: Integer, view, join point. The args are
        // ignored and null is always returned.
        ContentViewGetter.ensure_aroundBody0((Integer) state[0], (ContentView) state[1], (JoinPoint) state[2]);
        return null;
    }
}
