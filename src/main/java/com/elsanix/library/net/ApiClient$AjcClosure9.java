/*
 * AspectJ around closure that calls ApiClient.requestAdContactInfo_aroundBody8 with state slots
 * cast in order: client, four strings, ApiCallback, join point. It ignores run's arguments and
 * returns null.
 */
package com.elsanix.library.net;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApiClient$AjcClosure9 extends AroundClosure 
{

    public ApiClient$AjcClosure9(Object[] state) 
    {
        super(state);
    }
    
    public Object run(Object[] args) 
    {
        Object[] state = this.state;
        ApiClient.requestAdContactInfo_aroundBody8((ApiClient)state[0], (String)state[1], (String)state[2], (String)state[3], (String)state[4], (ApiClient.ApiCallback)state[5], (JoinPoint)state[6]);
        return null;
    }
}
