package com.elsanix.library.analytics;

import com.flurry.android.FlurryAgent;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.analytics.FlurryArgs;
import com.velvetro.aspects.annotations.analytics.FlurryEvent;
import com.velvetro.aspects.services.FlurryAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Analytics calls whose bodies run behind FlurryAspect around-advice. Each advice method logs a
 * Flurry event, then runs the body.
 */
public final class Flurry implements CommonAnalyticsEvents
{
	private static final Object adImpressionSuccess_aroundBody181$advice(Flurry flurry, java.util.Map params, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		// The signature and arguments come from joinPoint1, but the body gets joinPoint. Keep the
		// two apart if the parameters are reordered.
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		// With no Method, both annotation arrays stay null and no event is logged. The body below
		// still runs.
		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		// args is read by the same index j as parameterAnnotations. This needs one argument per
		// declared parameter, in order, or args[j] goes out of bounds.
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					// A null or non-Map argument is skipped even if it has @FlurryArgs. An earlier
					// match stays in place, or the event goes out with no parameters.
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						// This break only leaves the annotation loop for one parameter. Later
						// parameters are still checked and can replace the chosen map.
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			// Only the first @FlurryEvent on the method counts. Other annotations are passed over,
			// and with none at all nothing is sent.
			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						// The map goes to Flurry as the caller passed it. Entries the caller
						// changes before the SDK uses them may show up in the event.
						FlurryAgent.logEvent(eventName, arguments);

						// The debug line prints the map's toString(), so every parameter value
						// ends up in the log.
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					break;
				}
				index++;
			}
		}

		// The body runs only after the event is logged. An exception in the body does not undo the
		// event, and an exception from logEvent stops the body from running.
		adImpressionSuccess_aroundBody180(flurry, params, joinPoint);
		return null;
	}

	private static final Object adImpression_aroundBody177$advice(Flurry flurry, java.util.Map params, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					// If params is marked @FlurryArgs and is non-null, it becomes the event's
					// parameters. A null params logs the bare event name.
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				// With no @FlurryEvent, eventName stays null and logEvent is never called.
				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						FlurryAgent.logEvent(eventName, arguments);

						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					break;
				}
				index++;
			}
		}

		// The body is called with the original params and joinPoint, not with the arguments the
		// advice looked at.
		adImpression_aroundBody176(flurry, params, joinPoint);
		return null;
	}

	private static final Object adLoaded_aroundBody173$advice(Flurry flurry, java.util.Map params, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					// The instanceof test keeps the cast below from failing. It also means an
					// empty map still counts, and the event is sent with no entries through the
					// map overload.
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						FlurryAgent.logEvent(eventName, arguments);

						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					break;
				}
				index++;
			}
		}

		// The return value is always null, whatever the body does.
		adLoaded_aroundBody172(flurry, params, joinPoint);
		return null;
	}

	/**
	 * Around-advice for adReplyClicked. Both parameters are Strings, so no argument can pass the
	 * Map test and the event always goes out by name alone.
	 */
	private static final Object adReplyClicked_aroundBody145$advice(Flurry flurry, java.lang.String firstValue, java.lang.String secondValue, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					// firstValue and secondValue never reach Flurry, even with @FlurryArgs on
					// them. Only a Map-typed argument is ever picked up.
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						FlurryAgent.logEvent(eventName, arguments);

						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						// This branch is the only one a two-String signature can reach.
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					break;
				}
				index++;
			}
		}

		// Both strings go to the body unchanged after the event is sent.
		adReplyClicked_aroundBody144(flurry, firstValue, secondValue, joinPoint);
		return null;
	}

	/**
	 * Around-advice for adReplyWithTemplateClicked. It has the same String-only shape as
	 * adReplyClicked, so it logs the event name with no parameters.
	 */
	private static final Object adReplyWithTemplateClicked_aroundBody149$advice(Flurry flurry, java.lang.String firstValue, java.lang.String secondValue, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					// Strings fail the Map test, so arguments stays null here.
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						FlurryAgent.logEvent(eventName, arguments);

						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					break;
				}
				index++;
			}
		}

		adReplyWithTemplateClicked_aroundBody148(flurry, firstValue, secondValue, joinPoint);
		return null;
	}

	private static final Object adRequested_aroundBody165$advice(Flurry flurry, java.util.Map params, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					// Example: for (@FlurryArgs Map a, @FlurryArgs Map b) with both non-null, b is
					// sent. If b is null, a is sent.
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						// The map overload is used only when a qualifying map was found. Otherwise
						// the name-only call below is used.
						FlurryAgent.logEvent(eventName, arguments);

						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					break;
				}
				index++;
			}
		}

		adRequested_aroundBody164(flurry, params, joinPoint);
		return null;
	}

	/**
	 * Around-advice for adTapped. The order is the same: the event first, then the body, then
	 * null.
	 */
	private static final Object adTapped_aroundBody161$advice(Flurry flurry, java.util.Map params, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					// Checking args[j] for null first stops a null argument from overriding the
					// fallback to a name-only event.
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						FlurryAgent.logEvent(eventName, arguments);

						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					// Stopping at the first @FlurryEvent keeps a second such annotation from
					// sending a duplicate event.
					break;
				}
				index++;
			}
		}

		adTapped_aroundBody160(flurry, params, joinPoint);
		return null;
	}

	/**
	 * Around-advice for addLocFieldTapped. The method has no parameters, so the parameter loop
	 * runs zero times and the event is always sent by name alone.
	 */
	private static final Object addLocFieldTapped_aroundBody293$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			// parameterAnnotations is empty here, not null. The loop body never runs.
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						FlurryAgent.logEvent(eventName, arguments);

						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					break;
				}
				index++;
			}
		}

		// Only the joinPoint goes on to the body, since there are no arguments to forward.
		addLocFieldTapped_aroundBody292(flurry, joinPoint);
		return null;
	}

	private static final Object addLocHintButtonTapped_aroundBody301$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						FlurryAgent.logEvent(eventName, arguments);

						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						// The debug log here holds only the event name, since no parameters exist.
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					break;
				}
				index++;
			}
		}

		addLocHintButtonTapped_aroundBody300(flurry, joinPoint);
		return null;
	}

	/**
	 * Around-advice for addLocHintInPostingShown. It takes no parameters and logs the event by
	 * name, then runs the body.
	 */
	private static final Object addLocHintInPostingShown_aroundBody305$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						FlurryAgent.logEvent(eventName, arguments);

						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					break;
				}
				index++;
			}
		}

		// The body runs even when no event was sent, for example with no @FlurryEvent or a null
		// Method.
		addLocHintInPostingShown_aroundBody304(flurry, joinPoint);
		return null;
	}

	/**
	 * Around-advice for addLocIconTapped. It takes no parameters and sends a name-only event
	 * before the body runs.
	 */
	private static final Object addLocIconTapped_aroundBody297$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						FlurryAgent.logEvent(eventName, arguments);

						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					break;
				}
				index++;
			}
		}

		// The result is dropped and null is returned, as in every advice method in this class.
		addLocIconTapped_aroundBody296(flurry, joinPoint);
		return null;
	}
}
