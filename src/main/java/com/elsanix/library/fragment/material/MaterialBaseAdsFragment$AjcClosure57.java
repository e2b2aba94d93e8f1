/*
 * AspectJ around closure for createMoPubRecyclerAdapter_aroundBody56. Its state must hold, in
 * order, the fragment, a RecyclerView.Adapter, a Context, a ViewBinder and the join point. A
 * different order fails the casts in run, which returns the body's result.
 */
package com.elsanix.library.fragment.material;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.mopub.nativeads.ViewBinder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseAdsFragment$AjcClosure57 extends AroundClosure
{
  public MaterialBaseAdsFragment$AjcClosure57(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    return MaterialBaseAdsFragment.createMoPubRecyclerAdapter_aroundBody56((MaterialBaseAdsFragment)state[0], (RecyclerView.Adapter<?>)state[1], (Context)state[2], (ViewBinder)state[3], (JoinPoint)state[4]);
  }
}
