/*
 * AspectJ around closure for ApiClient.formUnsafeSync_aroundBody24. Slot 3 is unboxed with
 * Conversions.booleanValue, and the rest are cast in order: client, PostFormData, ApiCallback, two
 * Class values, join point. It returns null and ignores run's arguments.
 */
package com.elsanix.library.net;

import com.elsanix.library.model.PostFormData;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ApiClient$AjcClosure25 extends AroundClosure 
{

    public ApiClient$AjcClosure25(Object[] state) 
    {
        super(state);
    }
    
    public Object run(Object[] args) 
    {
        Object[] state = this.state;
        ApiClient.formUnsafeSync_aroundBody24((ApiClient)state[0], (PostFormData)state[1], (ApiClient.ApiCallback)state[2], Conversions.booleanValue(state[3]), (Class)state[4], (Class)state[5], (JoinPoint)state[6]);
        return null;
    }
}
