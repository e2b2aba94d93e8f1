package com.elsanix.library.net;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Around closure for storeSearchRequestError_aroundBody2. The second state slot goes through Conversions.intValue
 * before the call; the slot order must match.
 */
public class ApiClient$AjcClosure3 extends AroundClosure 
{

    public ApiClient$AjcClosure3(Object[] state) 
    {
        super(state);
    }
    
    public Object run(Object[] args) 
    {
        Object[] state = this.state;
        ApiClient.storeSearchRequestError_aroundBody2((ApiClient)state[0], Conversions.intValue(state[1]), (String)state[2], (JoinPoint)state[3]);
        return null;
    }
}
