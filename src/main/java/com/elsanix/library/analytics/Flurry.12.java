package com.elsanix.library.analytics;

import com.flurry.android.FlurryAgent;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.analytics.FlurryArgs;
import com.velvetro.aspects.annotations.analytics.FlurryEvent;
import com.velvetro.aspects.services.FlurryAspect;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

public final class Flurry implements CommonAnalyticsEvents {

	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object newPost_aroundBody9$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
			AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		// Annotations are read from the intercepted method taken from point1's signature. If that
		// method is null, both arrays stay null and the event is never logged, but the original
		// body still runs.
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		// Parameter values line up by index with parameterAnnotations, so index i pairs a
		// parameter's annotations with its runtime value.
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// The break leaves only this parameter's annotation loop, so scanning goes on
					// to later parameters; when several parameters carry FlurryArgs with a Map
					// value, the last one wins.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						// The Map is passed on to FlurryAgent as is, without copying, so the
						// caller's own map is what gets logged.
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		// Args are collected before the event name is looked up, because the logEvent overload is
		// chosen by whether a Map was found.
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				// Only the first FlurryEvent annotation is used; the break below stops at it.
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					// A null or non-Map FlurryArgs value falls through to the plain logEvent(name)
					// call, so the event is still sent, just without parameters.
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						// The debug line is written only after logEvent has been called, so it
						// shows events that were handed to the agent.
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// The original body runs after logging, so the event is recorded even if the body then
		// throws. The AroundClosure is not used here.
		newPost_aroundBody8(flurry, point);
		// Always returns null, whatever the original body would have returned.
		return null;
	}

	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object openExternalFromInAppBrowserCl_aroundBody269$advice(Flurry flurry, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// As in newPost: a later FlurryArgs Map parameter replaces an earlier one, and
					// the Map itself is handed to FlurryAgent.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		// With no FlurryEvent annotation, nothing is logged and only the body below runs.
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// The body runs only after logging and its result is dropped; this advice always returns
		// null.
		openExternalFromInAppBrowserCl_aroundBody268(flurry, point);
		return null;
	}

	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object openExternalFromInAppBrowserRandom_aroundBody277$advice(Flurry flurry, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// Null or non-Map values on a FlurryArgs parameter are skipped and leave args
					// null.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				// The first FlurryEvent found picks the event name; any later ones are ignored.
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// Logging happens before the body, so a failure in the body does not stop the event.
		openExternalFromInAppBrowserRandom_aroundBody276(flurry, point);
		return null;
	}

	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object openExternalFromInAppBrowserYt_aroundBody273$advice(Flurry flurry, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// The last FlurryArgs parameter that holds a Map decides which args are sent.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				// When args is null, the event is sent by name only.
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// The original body always runs, even when the method or its annotations cannot be read.
		openExternalFromInAppBrowserYt_aroundBody272(flurry, point);
		return null;
	}

	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object openExternalFromInAppBrowser_aroundBody237$advice(Flurry flurry, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// A FlurryArgs parameter counts only when its runtime value is a non-null Map.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				// Only the first FlurryEvent annotation on the method is used.
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// The event is logged first and then the body runs; the return value is always null.
		openExternalFromInAppBrowser_aroundBody236(flurry, point);
		return null;
	}

	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object openedHelpshiftFAQs_aroundBody81$advice(Flurry flurry, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// Parameter annotations and argument values are matched by position.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				// The event name comes from the annotation, not from the method name.
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// The body runs after the event is sent, whether or not anything was logged.
		openedHelpshiftFAQs_aroundBody80(flurry, point);
		return null;
	}

	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object pnAdFailure_aroundBody345$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
			AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// Later FlurryArgs Map parameters replace earlier ones.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				// Without a FlurryEvent annotation, this advice only runs the body.
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// Logging comes before the body, so the event is sent even if the body throws.
		pnAdFailure_aroundBody344(flurry, point);
		return null;
	}

	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object pnAdSuccess_aroundBody341$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
			AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// A null argument on a FlurryArgs parameter leaves args unset, so the
					// name-only overload is used.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				// The break after logging makes sure one call sends at most one event.
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// The body's result is dropped; null is always returned.
		pnAdSuccess_aroundBody340(flurry, point);
		return null;
	}

	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object pnKeywordsFailure_aroundBody337$advice(Flurry flurry, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// A FlurryArgs value that is not a Map is ignored.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				// The name is read from the first FlurryEvent annotation found on the method.
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// The original body always runs after the logging step.
		pnKeywordsFailure_aroundBody336(flurry, point);
		return null;
	}

	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object pnKeywordsReceivedBroken_aroundBody329$advice(Flurry flurry, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// The last FlurryArgs parameter holding a Map sets the args.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				// At most one event is logged for each call.
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// The body runs after logging and null is always returned.
		pnKeywordsReceivedBroken_aroundBody328(flurry, point);
		return null;
	}

	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object pnKeywordsReceivedEmpty_aroundBody333$advice(Flurry flurry, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// Only Map values on FlurryArgs parameters become event args.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				// When args is null, the event is sent without parameters.
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// The event is sent before the body runs; the body's result is dropped.
		pnKeywordsReceivedEmpty_aroundBody332(flurry, point);
		return null;
	}
}
