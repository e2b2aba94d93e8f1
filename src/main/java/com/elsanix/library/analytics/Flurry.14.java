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

/**
 * Each private static method below wraps one event method: it reads the annotations of the
 * intercepted method, sends at most one analytics event, then calls the matching body method and
 * returns null.
 */
public final class Flurry implements CommonAnalyticsEvents {
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object search_aroundBody77$advice(Flurry flurry, Map eventArgs, JoinPoint outer, FlurryAspect aspect,
			AroundClosure closure, JoinPoint inner) {
		// The signature is cast to MethodSignature, so this advice must only be applied at method
		// join points; a different signature type would throw ClassCastException before anything
		// is logged or run.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		// A null method leaves both annotation arrays null, so no event is sent, but the body at
		// the end still runs.
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		// The args are indexed by parameter position below, so their order must match
		// getParameterAnnotations(); a shorter args array would throw
		// ArrayIndexOutOfBoundsException.
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// The argument is used only when it is a non-null Map on a @FlurryArgs
					// parameter; a null or non-Map value leaves any map found earlier in place.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						// This break leaves only the inner loop, so later parameters are still
						// scanned. If two parameters carry @FlurryArgs with non-null maps, the
						// last one wins; for example, maps at positions 0 and 2 send the map from
						// position 2.
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		// With no annotations on the method, nothing is logged and control falls through to the
		// body.
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// Only the first @FlurryEvent in annotation order is sent; both branches below
				// break, so a method never produces two events.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					// A found map sends the two-argument form. Otherwise only the name is sent,
					// and the body still runs.
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						// The debug line prints the map through its toString, so it only costs
						// anything when DEBUG is on.
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body runs after the event is logged. If logEvent throws, the body is skipped. The
		// eventArgs passed here come from the caller, not from the map found above.
		search_aroundBody76(flurry, eventArgs, outer);
		// Callers always receive null, whatever the body does.
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object settingsScreen_aroundBody133$advice(Flurry flurry, Map eventArgs, JoinPoint outer,
			FlurryAspect aspect, AroundClosure closure, JoinPoint inner) {
		// The MethodSignature cast limits this advice to method join points; anything else throws
		// before logging or running the body.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		// A null method means no annotations are read and no event is sent, but the body still
		// runs.
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		// The args are indexed by the parameter annotation position, so both arrays must line up.
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// Null and non-Map arguments are skipped even on a @FlurryArgs parameter.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						// Only the inner loop ends here, so a later @FlurryArgs map replaces an
						// earlier one.
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// Only the first @FlurryEvent is logged; every path below breaks out of the loop.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body runs only after logging, and this method returns null regardless of what the
		// body does.
		settingsScreen_aroundBody132(flurry, eventArgs, outer);
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object shareViaFacebook_aroundBody5$advice(Flurry flurry, JoinPoint outer, FlurryAspect aspect,
			AroundClosure closure, JoinPoint inner) {
		// Method join points only; the cast fails for any other signature.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		// The args follow parameter order and are read at the same index as the parameter
		// annotations.
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// A map is taken only from a non-null Map argument on a @FlurryArgs parameter.
					// If the method has no such parameter, the event is sent by name alone.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						// Scanning continues over the remaining parameters, so the last matching
						// map is the one sent.
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// At most one event is sent, from the first @FlurryEvent found.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body runs after logging, even when no event matched; the return value is always
		// null.
		shareViaFacebook_aroundBody4(flurry, outer);
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object shareViaTwitter_aroundBody1$advice(Flurry flurry, JoinPoint outer, FlurryAspect aspect,
			AroundClosure closure, JoinPoint inner) {
		// Method join points only, because of the MethodSignature cast.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// Non-null Map arguments on @FlurryArgs parameters only; the last such map
					// found is used.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// The first @FlurryEvent wins, and one event is sent at most.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body always follows the logging step, and null is returned.
		shareViaTwitter_aroundBody0(flurry, outer);
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object subscribeOneYear_aroundBody41$advice(Flurry flurry, JoinPoint outer,
			FlurryAspect aspect, AroundClosure closure, JoinPoint inner) {
		// A non-method signature throws here, before the body runs.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// The last non-null Map on a @FlurryArgs parameter becomes the event
					// parameters.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// Only the first @FlurryEvent is considered.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body runs after any logging, and the result is null.
		subscribeOneYear_aroundBody40(flurry, outer);
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object thumbDidLoad_aroundBody141$advice(Flurry flurry, JoinPoint outer, FlurryAspect aspect,
			AroundClosure closure, JoinPoint inner) {
		// The MethodSignature cast restricts this advice to method join points.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// Later matching parameters overwrite earlier ones, because the break is only
					// in the inner loop.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// One event at most, from the first @FlurryEvent.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body runs next, and null is returned.
		thumbDidLoad_aroundBody140(flurry, outer);
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object unknownWebViewError_aroundBody53$advice(Flurry flurry, Map eventArgs, JoinPoint outer,
			FlurryAspect aspect, AroundClosure closure, JoinPoint inner) {
		// Method join points only; a null method skips logging but not the body.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// The map comes from the intercepted call's arguments, which are separate from
					// the eventArgs parameter forwarded to the body.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// The first @FlurryEvent decides the name; both branches break.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The caller's eventArgs are forwarded unchanged, and null is returned.
		unknownWebViewError_aroundBody52(flurry, eventArgs, outer);
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object userAgentSearchViaProxy_aroundBody353$advice(Flurry flurry, JoinPoint outer,
			FlurryAspect aspect, AroundClosure closure, JoinPoint inner) {
		// Method join points only, because of the cast.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// The last non-null Map argument on a @FlurryArgs parameter is used.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// Only the first @FlurryEvent is sent.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body runs after logging, and null is returned.
		userAgentSearchViaProxy_aroundBody352(flurry, outer);
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object userAgentSearch_aroundBody349$advice(Flurry flurry, JoinPoint outer,
			FlurryAspect aspect, AroundClosure closure, JoinPoint inner) {
		// The cast requires a method join point.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// Null and non-Map arguments are ignored; the last match is used.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// At most one event is sent.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body runs, then null is returned.
		userAgentSearch_aroundBody348(flurry, outer);
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object viewFreeStuffTapped_aroundBody317$advice(Flurry flurry, JoinPoint outer,
			FlurryAspect aspect, AroundClosure closure, JoinPoint inner) {
		// The cast requires a method join point.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// The last matching map wins.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// The first @FlurryEvent only.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body runs, and null is returned.
		viewFreeStuffTapped_aroundBody316(flurry, outer);
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object viewOriginalAdInApp_aroundBody245$advice(Flurry flurry, JoinPoint outer,
			FlurryAspect aspect, AroundClosure closure, JoinPoint inner) {
		// The cast requires a method join point.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// The last non-null Map on a @FlurryArgs parameter is used.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// Only the first @FlurryEvent is logged.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body runs after logging, and null is returned.
		viewOriginalAdInApp_aroundBody244(flurry, outer);
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object viewOriginalAd_aroundBody241$advice(Flurry flurry, JoinPoint outer, FlurryAspect aspect,
			AroundClosure closure, JoinPoint inner) {
		// The cast requires a method join point.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// The last matching map wins.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// The first @FlurryEvent only.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body runs, and null is returned.
		viewOriginalAd_aroundBody240(flurry, outer);
		return null;
	}
}
