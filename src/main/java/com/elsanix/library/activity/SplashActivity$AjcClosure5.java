/*
 * Lets around advice proceed into SplashActivity.handleIntent_aroundBody4: run never reads its
 * args, only the state fixed at construction, so the advice cannot swap in another intent, and the
 * void body makes it return null.
 */
package com.elsanix.library.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import android.content.Intent;

/**
 * The around closure for handleIntent; state holds the activity, intent and the join point.
 */
public class SplashActivity$AjcClosure5 extends AroundClosure {
    public SplashActivity$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SplashActivity.handleIntent_aroundBody4((SplashActivity) state[0], (Intent) state[1], (JoinPoint) state[2]);
        return null;
    }
}
