/*
 * AspectJ around closure that calls ApiClient.flagAd_aroundBody12 with state slots cast in order:
 * client, two strings, join point. run's arguments are ignored and null is returned.
 */
package com.elsanix.library.net;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApiClient$AjcClosure13 extends AroundClosure 
{

    public ApiClient$AjcClosure13(Object[] state) 
    {
        super(state);
    }
    
    public Object run(Object[] args) 
    {
        Object[] state = this.state;
        ApiClient.flagAd_aroundBody12((ApiClient)state[0], (String)state[1], (String)state[2], (JoinPoint)state[3]);
        return null;
    }
}
