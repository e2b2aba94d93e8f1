/*
 * Closure that ThemesAspect's around advice can run to read the row's stored secondFontColor. run
 * unpacks the captured view, view and join point, and boxes the int result, which colors the
 * category line.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SavedSearchView$AjcClosure5 extends AroundClosure
{

    public SavedSearchView$AjcClosure5(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] closureState = state;
        return Conversions.intObject(SavedSearchView.secondFontColor_aroundBody4((SavedSearchView)closureState[0], (SavedSearchView)closureState[1], (JoinPoint)closureState[2]));
    }
}
