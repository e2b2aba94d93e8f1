/*
 * AspectJ around closure that calls ApiClient.requestAdReplyInfo_aroundBody14 with its seven state
 * slots cast in order: client, ad, two strings, ArrayList, ApiCallback, join point. It ignores
 * run's arguments and returns null.
 */
package com.elsanix.library.net;

import com.elsanix.library.model.Ad;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApiClient$AjcClosure15 extends AroundClosure 
{

    public ApiClient$AjcClosure15(Object[] state) 
    {
        super(state);
    }
    
    public Object run(Object[] args) 
    {
        Object[] state = this.state;
        ApiClient.requestAdReplyInfo_aroundBody14((ApiClient)state[0], (Ad)state[1], (String)state[2], (String)state[3], (ArrayList)state[4], (ApiClient.ApiCallback)state[5], (JoinPoint)state[6]);
        return null;
    }
}
