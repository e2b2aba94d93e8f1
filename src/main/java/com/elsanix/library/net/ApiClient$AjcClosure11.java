/*
 * AspectJ around closure that calls ApiClient.loadContactInfo_aroundBody10 with its state slots
 * cast in order: client, ad, string, runnable, join point. It ignores run's arguments and returns
 * null.
 */
package com.elsanix.library.net;

import com.elsanix.library.model.Ad;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApiClient$AjcClosure11 extends AroundClosure 
{

    public ApiClient$AjcClosure11(Object[] state) 
    {
        super(state);
    }
    
    public Object run(Object[] args) 
    {
        Object[] state = this.state;
        ApiClient.loadContactInfo_aroundBody10((ApiClient)state[0], (Ad)state[1], (String)state[2], (Runnable)state[3], (JoinPoint)state[4]);
        return null;
    }
}
