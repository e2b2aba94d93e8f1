/*
 * Runs on the UI thread the re-invocation queued by PostponedMethodCall, calling the stored method
 * reflectively on the stored object with the captured arguments.
 */
package com.velvetro.aspects;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PostponedMethodRunnable implements Runnable
{
	final         PostponedMethodCall outer;
	private final Method              method;
	private final Object              parent;
	private final Object[]            args;

	public PostponedMethodRunnable(PostponedMethodCall outer, Method method, Object parent, Object[] args)
	{
		this.outer = outer;
		this.method = method;
		this.parent = parent;
		this.args = args;
	}

	@Override
	public void run()
	{
		try
		{
			if (VelvetroApplication.DEBUG)
			{
				Logger.d("FragmentsNavigatorAspect", "Invoke postponed method call");
			}
			// A failure, including an exception thrown by the method itself and wrapped in
			// InvocationTargetException, is swallowed and only logged in debug builds, so a failed
			// retry gives the queuing code no signal.
			method.invoke(parent, args);
		}
		catch (IllegalAccessException e)
		{
			if (VelvetroApplication.DEBUG)
			{
				Logger.e("FragmentsNavigatorAspect", null, e);
			}
		}
		catch (InvocationTargetException e)
		{
			if (VelvetroApplication.DEBUG)
			{
				Logger.e("FragmentsNavigatorAspect", null, e);
			}
		}
	}
}
