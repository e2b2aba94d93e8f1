/*
 * AspectJ around closure that calls ApiClient.voidGet_aroundBody16 with state slots cast in order:
 * client, string, ApiCallback, join point. run's arguments are ignored and null is returned.
 */
package com.elsanix.library.net;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApiClient$AjcClosure17 extends AroundClosure 
{

    public ApiClient$AjcClosure17(Object[] state) 
    {
        super(state);
    }
    
    public Object run(Object[] args) 
    {
        Object[] state = this.state;
        ApiClient.voidGet_aroundBody16((ApiClient)state[0], (String)state[1], (ApiClient.ApiCallback)state[2], (JoinPoint)state[3]);
        return null;
    }
}
