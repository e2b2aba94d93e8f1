/*
 * Around closure for BaseFragment.restartLoader. run unboxes state[1] to the int argument with
 * Conversions.intValue, casts the LoaderCallbacks and the join point, calls the void body, and
 * returns null to the advice.
 */
package com.elsanix.library.fragment;

import android.support.v4.app.LoaderManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BaseFragment$AjcClosure1 extends AroundClosure {
    public BaseFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseFragment.restartLoader_aroundBody0((BaseFragment) state[0], Conversions.intValue(state[1]), (LoaderManager.LoaderCallbacks<?>) state[2], (JoinPoint) state[3]);
        return null;
    }
}
