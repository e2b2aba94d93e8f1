/*
 * Adapts the themed bottom bar drawable read to AspectJ's AroundClosure form: run ignores its
 * arguments and passes the three state slots, two views and a join point, to
 * UserActionBarView.readBottomBarDrawable.
 */
package com.elsanix.library.view.navigation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-closure that reads UserActionBarView's themed bottom bar drawable
public class BottomBarDrawableClosure extends AroundClosure {

    public BottomBarDrawableClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        return UserActionBarView.readBottomBarDrawable(
                (UserActionBarView)state[0],
                (UserActionBarView)state[1],
                (JoinPoint)state[2]);
    }
}
