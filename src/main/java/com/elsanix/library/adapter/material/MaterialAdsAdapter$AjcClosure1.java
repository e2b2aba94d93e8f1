/*
 * Closure that lets MainThreadAspect's around advice run the swapCursor body later: state holds
 * adapter, cursor and join point, and run ignores its args and returns null.
 */
package com.elsanix.library.adapter.material;

import android.database.Cursor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdsAdapter$AjcClosure1 extends AroundClosure
{
  public MaterialAdsAdapter$AjcClosure1(Object[] closureState)
  {
    super(closureState);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] closureState = this.state;
    MaterialAdsAdapter.swapCursor_aroundBody0((MaterialAdsAdapter)closureState[0], (Cursor)closureState[1], (JoinPoint)closureState[2]);
    return null;
  }
}
