/*
 * Around closure for AccountsFragment.showPostLoginFormPage. run rebuilds the fragment, container,
 * String and boolean arguments from state, with Conversions.booleanValue unboxing state[3], and
 * returns the body's result. The indices must follow the order in which the array was built.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.model.PostResultContainer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AccountsFragment$AjcClosure15 extends AroundClosure {
    public AccountsFragment$AjcClosure15(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return AccountsFragment.showPostLoginFormPage_aroundBody14((AccountsFragment) state[0], (PostResultContainer) state[1], (String) state[2], Conversions.booleanValue(state[3]), (JoinPoint) state[4]);
    }
}
