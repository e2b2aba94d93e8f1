/*
 * run ignores its args and casts the seven packed values in the order bulkSearch packs them. It
 * unboxes the free flag with Conversions.booleanValue, since bulkSearch_aroundBody0 takes a
 * primitive boolean.
 */
package com.elsanix.library.net;

import com.elsanix.library.model.StringsArray;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Around closure for bulkSearch_aroundBody0, with state ordered as client, urls, href, page name
 * prefix, token, free flag, join point.
 */
public class ApiClient$AjcClosure1 extends AroundClosure
{
    public ApiClient$AjcClosure1(Object[] state)
    {
        super(state);
    }

    public Object run(Object[] args)
    {
        Object[] state = this.state;
        ApiClient.bulkSearch_aroundBody0((ApiClient)state[0], (StringsArray)state[1], (String)state[2], (String)state[3], (String)state[4], Conversions.booleanValue(state[5]), (JoinPoint)state[6]);
        // The body returns nothing, so the advice always gets null back.
        return null;
    }
}
