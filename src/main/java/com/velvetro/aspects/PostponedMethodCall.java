/*
 * Delayed retry of a fragment removal that arrived while a transition animated: when run in the
 * background it posts a PostponedMethodRunnable to the UI handler, which re-invokes the method on
 * the original object.
 */
package com.velvetro.aspects;

import com.velvetro.app.VelvetroApplication;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import org.aspectj.lang.JoinPoint;

public class PostponedMethodCall implements Callable<Object>
{
	private final JoinPoint thisJoinPoint;
	private final Method   method;
	private final Object   parent;
	final         FragmentsNavigatorAspect aspect;

	public PostponedMethodCall(FragmentsNavigatorAspect aspect, JoinPoint joinPoint, Method method, Object parent)
	{
		this.aspect = aspect;
		this.thisJoinPoint = joinPoint;
		this.method = method;
		this.parent = parent;
	}

	@Override
	public Object call()
	{
		// Arguments are read when the delayed task runs, not when it is queued.
		final Object[] args = thisJoinPoint.getArgs();
		VelvetroApplication.UI_HANDLER.post(new PostponedMethodRunnable(this, method, parent, args));
		return null;
	}
}
