/*
 * Holds the arguments of an intercepted bgColor call so around advice can proceed with it. run
 * passes the stored adapter, the second adapter and the join point to bgColor_aroundBody0, then
 * boxes its int result.
 */
package com.elsanix.library.adapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class JSONValuesAdapter$AjcClosure1 extends AroundClosure {
    public JSONValuesAdapter$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(JSONValuesAdapter.bgColor_aroundBody0((JSONValuesAdapter) state[0], (JSONValuesAdapter) state[1], (JoinPoint) state[2]));
    }
}
