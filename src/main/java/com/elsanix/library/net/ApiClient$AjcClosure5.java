/*
 * AspectJ around closure that calls ApiClient.storeSearchRequestError_aroundBody4 with state slots
 * cast in order: client, three strings, join point. It returns null.
 */
package com.elsanix.library.net;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApiClient$AjcClosure5 extends AroundClosure 
{

    public ApiClient$AjcClosure5(Object[] state) 
    {
        super(state);
    }
    
    public Object run(Object[] args) 
    {
        Object[] state = this.state;
        ApiClient.storeSearchRequestError_aroundBody4((ApiClient)state[0], (String)state[1], (String)state[2], (String)state[3], (JoinPoint)state[4]);
        return null;
    }
}
