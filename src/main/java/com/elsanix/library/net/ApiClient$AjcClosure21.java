package com.elsanix.library.net;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Around closure for get_aroundBody20. The fourth state slot is converted by Conversions.booleanValue; the slot order
 * must match the packer.
 */
public class ApiClient$AjcClosure21 extends AroundClosure 
{

    public ApiClient$AjcClosure21(Object[] state) 
    {
        super(state);
    }
    
    public Object run(Object[] args) 
    {
        Object[] state = this.state;
        ApiClient.get_aroundBody20((ApiClient)state[0], (String)state[1], (ApiClient.ApiCallback)state[2], Conversions.booleanValue(state[3]), (JoinPoint)state[4]);
        return null;
    }
}
