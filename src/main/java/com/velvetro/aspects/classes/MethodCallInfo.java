/*
 * Bundles a target object, a reflected Method and its arguments for one call. The target is held
 * only through a weak reference, so getObj can return null once the object has been garbage
 * collected.
 */
package com.velvetro.aspects.classes;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class MethodCallInfo
{
	final WeakReference<Object> objRef;
	final Method method;
	final Object[] args;

	public MethodCallInfo(Object obj, Method aMethod, Object[] someArgs)
	{
		objRef = new WeakReference<Object>(obj);
		method = aMethod;
		args = someArgs;
	}
	public Object getObj()
	{
		return objRef != null ? objRef.get() : null;
	}
	public Method getMethod()
	{
		return method;
	}
	public Object[] getArgs()
	{
		return args;
	}

	@Override
	public String toString()
	{
		return getMethod() + " (" + args + ")";
	}
}
