/*
 * AspectJ around closure that calls ApiClient.drafts_aroundBody32 with state slots cast in order:
 * client, PostManageAccountData, ApiCallback, join point. It ignores run's arguments and always
 * returns null.
 */
package com.elsanix.library.net;

import com.elsanix.library.model.PostManageAccountData;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApiClient$AjcClosure33 extends AroundClosure 
{

    public ApiClient$AjcClosure33(Object[] state) 
    {
        super(state);
    }
    
    public Object run(Object[] args) 
    {
        Object[] state = this.state;
        ApiClient.drafts_aroundBody32((ApiClient)state[0], (PostManageAccountData)state[1], (ApiClient.ApiCallback)state[2], (JoinPoint)state[3]);
        return null;
    }
}
