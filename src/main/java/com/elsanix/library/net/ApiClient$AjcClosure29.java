package com.elsanix.library.net;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Around closure for login_aroundBody28. The third state slot is converted by Conversions.booleanValue; the other
 * slots are cast in order.
 */
public class ApiClient$AjcClosure29 extends AroundClosure 
{

    public ApiClient$AjcClosure29(Object[] state) 
    {
        super(state);
    }
    
    public Object run(Object[] args) 
    {
        Object[] state = this.state;
        ApiClient.login_aroundBody28((ApiClient)state[0], (ApiClient.ApiCallback)state[1], Conversions.booleanValue(state[2]), (JoinPoint)state[3]);
        return null;
    }
}
