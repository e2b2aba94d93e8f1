/*
 * AspectJ around closure that calls ApiClient.loginForm_aroundBody26 with state slots cast in
 * order: client, PostFormData, ApiCallback, join point. The slot order must match how the state
 * array was packed, and null is returned.
 */
package com.elsanix.library.net;

import com.elsanix.library.model.PostFormData;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApiClient$AjcClosure27 extends AroundClosure 
{

    public ApiClient$AjcClosure27(Object[] state) 
    {
        super(state);
    }
    
    public Object run(Object[] args) 
    {
        Object[] state = this.state;
        ApiClient.loginForm_aroundBody26((ApiClient)state[0], (PostFormData)state[1], (ApiClient.ApiCallback)state[2], (JoinPoint)state[3]);
        return null;
    }
}
