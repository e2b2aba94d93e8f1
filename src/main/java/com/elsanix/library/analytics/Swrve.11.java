package com.elsanix.library.analytics;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.analytics.SwrveArg;
import com.velvetro.aspects.annotations.analytics.SwrveArgs;
import com.velvetro.aspects.annotations.analytics.SwrveEvent;
import com.velvetro.aspects.services.SwrveAspect;
import com.velvetro.utils.common.helpers.Logger;
import com.swrve.sdk.as;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds around-advice bodies that send a Swrve event for an annotated method and then run that
 * method's body.
 */
public final class Swrve {

	@SuppressWarnings("rawtypes")
	private static final Object recallTapped_aroundBody249$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
			AroundClosure closure, JoinPoint joinPoint) {
		// If no method can be resolved, both annotation arrays stay null. No event is then sent,
		// but the body below still runs.
		Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
		Annotation[] methodAnnotations;
		if (method != null) {
			methodAnnotations = method.getAnnotations();
		} else {
			methodAnnotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = joinPoint.getArgs();
		List<String> parms = new ArrayList<>();
		Map params;
		int conflict;
		// collect either @SwrveArg strings or one @SwrveArgs map, never both
		if (parameterAnnotations != null) {
			params = null;
			conflict = 0;
			int hasArg = 0;
			int hasArgs = 0;
			// Parameter annotations line up with args by position, so args[index] is the value of
			// the parameter being checked.
			for (int index = 0; index < parameterAnnotations.length; index++) {
				for (Annotation annotation : parameterAnnotations[index]) {
					if (annotation instanceof SwrveArgs) {
						// A @SwrveArgs after any @SwrveArg drops to the conflict marker below.
						if (hasArg == 0) {
							// Only a Map value is kept. A non-Map or null value still counts as
							// @SwrveArgs, so a later @SwrveArg is a conflict, yet params stays
							// null.
							if (args[index] instanceof Map) {
								params = (Map) args[index];
								hasArgs = 1;
								// This break leaves only the inner loop, so later parameters are
								// still checked for a conflict.
								break;
							}
							hasArgs = 1;
							continue;
						}
					} else {
						if (!(annotation instanceof SwrveArg)) {
							continue;
						}
						// A @SwrveArg after any @SwrveArgs is a conflict.
						if (hasArgs == 0) {
							// The argument must be a String or null, or this cast throws. Values
							// are kept in parameter order because they fill the format
							// placeholders in that order.
							parms.add((String) args[index]);
							hasArg = 1;
							continue;
						}
					}
					// Reached only when @SwrveArg and @SwrveArgs are mixed on one method. The
					// event is then skipped, but the method body still runs.
					conflict = 1;
					break;
				}
				if (conflict != 0) {
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect",
								"Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
					}
					break;
				}
			}
		} else {
			params = null;
			conflict = 0;
		}
		// Only the first @SwrveEvent is used, because every branch below breaks out of the loop.
		if (conflict == 0 && methodAnnotations != null) {
			int length = methodAnnotations.length;
			for (int index = 0; index < length; index++) {
				Annotation annotation = methodAnnotations[index];
				if (annotation instanceof SwrveEvent) {
					String eventName = ((SwrveEvent) annotation).name();
					// A Map from @SwrveArgs wins over the name-only forms. The conflict rule means
					// a Map and @SwrveArg strings never both reach this point.
					if (params != null) {
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + params + ")");
						}
						as.a(eventName, params);
						break;
					}
					if (parms.size() > 0) {
						// The event name works as a format string. For example, "search.%s" with
						// args ["cars"] becomes "search.cars". Too few args for the placeholders
						// makes String.format throw.
						String finalName = String.format(eventName, (Object[]) parms.toArray(new String[parms.size()]));
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 2 " + finalName);
						}
						as.a(finalName);
						break;
					}
					// With no @SwrveArgs map and no @SwrveArg values, the event name is sent as it
					// stands.
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect", "Sent event 3 " + eventName);
					}
					as.a(eventName);
					break;
				}
			}
		}
		// Runs after the event is sent, so a throw while sending stops the body from running.
		recallTapped_aroundBody248(swrve, point);
		// Returns null whatever the body does.
		return null;
	}

	@SuppressWarnings("rawtypes")
	private static final Object registeredPushToken_aroundBody65$advice(Swrve swrve, JoinPoint point,
			SwrveAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
		Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
		Annotation[] methodAnnotations;
		if (method != null) {
			methodAnnotations = method.getAnnotations();
		} else {
			methodAnnotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = joinPoint.getArgs();
		List<String> parms = new ArrayList<>();
		Map params;
		int conflict;
		// collect either @SwrveArg strings or one @SwrveArgs map, never both
		if (parameterAnnotations != null) {
			params = null;
			conflict = 0;
			int hasArg = 0;
			int hasArgs = 0;
			for (int index = 0; index < parameterAnnotations.length; index++) {
				for (Annotation annotation : parameterAnnotations[index]) {
					if (annotation instanceof SwrveArgs) {
						if (hasArg == 0) {
							if (args[index] instanceof Map) {
								// Only a Map is kept. A non-Map @SwrveArgs value still blocks
								// later @SwrveArg values.
								params = (Map) args[index];
								hasArgs = 1;
								break;
							}
							hasArgs = 1;
							continue;
						}
					} else {
						if (!(annotation instanceof SwrveArg)) {
							continue;
						}
						if (hasArgs == 0) {
							// Must be a String or null, or this cast throws.
							parms.add((String) args[index]);
							hasArg = 1;
							continue;
						}
					}
					conflict = 1;
					break;
				}
				if (conflict != 0) {
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect",
								"Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
					}
					break;
				}
			}
		} else {
			params = null;
			conflict = 0;
		}
		if (conflict == 0 && methodAnnotations != null) {
			int length = methodAnnotations.length;
			for (int index = 0; index < length; index++) {
				Annotation annotation = methodAnnotations[index];
				if (annotation instanceof SwrveEvent) {
					String eventName = ((SwrveEvent) annotation).name();
					if (params != null) {
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + params + ")");
						}
						as.a(eventName, params);
						break;
					}
					if (parms.size() > 0) {
						// Placeholders in the event name are filled in parameter order. For
						// example, "ad.%s" with ["42"] gives "ad.42".
						String finalName = String.format(eventName, (Object[]) parms.toArray(new String[parms.size()]));
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 2 " + finalName);
						}
						as.a(finalName);
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect", "Sent event 3 " + eventName);
					}
					as.a(eventName);
					break;
				}
			}
		}
		// Runs even when the event was skipped.
		registeredPushToken_aroundBody64(swrve, point);
		return null;
	}

	@SuppressWarnings("rawtypes")
	private static final Object replyToAdWithTemplate_aroundBody121$advice(Swrve swrve, Map templateParams,
			JoinPoint point, SwrveAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
		Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
		Annotation[] methodAnnotations;
		if (method != null) {
			methodAnnotations = method.getAnnotations();
		} else {
			methodAnnotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = joinPoint.getArgs();
		List<String> parms = new ArrayList<>();
		Map params;
		int conflict;
		// collect either @SwrveArg strings or one @SwrveArgs map, never both
		if (parameterAnnotations != null) {
			params = null;
			conflict = 0;
			int hasArg = 0;
			int hasArgs = 0;
			for (int index = 0; index < parameterAnnotations.length; index++) {
				for (Annotation annotation : parameterAnnotations[index]) {
					if (annotation instanceof SwrveArgs) {
						if (hasArg == 0) {
							if (args[index] instanceof Map) {
								// Map arguments count toward the event only when their parameter
								// carries @SwrveArgs.
								params = (Map) args[index];
								hasArgs = 1;
								break;
							}
							hasArgs = 1;
							continue;
						}
					} else {
						if (!(annotation instanceof SwrveArg)) {
							continue;
						}
						if (hasArgs == 0) {
							parms.add((String) args[index]);
							hasArg = 1;
							continue;
						}
					}
					// Mixing @SwrveArg and @SwrveArgs skips the event for this call only.
					conflict = 1;
					break;
				}
				if (conflict != 0) {
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect",
								"Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
					}
					break;
				}
			}
		} else {
			params = null;
			conflict = 0;
		}
		if (conflict == 0 && methodAnnotations != null) {
			int length = methodAnnotations.length;
			for (int index = 0; index < length; index++) {
				Annotation annotation = methodAnnotations[index];
				if (annotation instanceof SwrveEvent) {
					String eventName = ((SwrveEvent) annotation).name();
					if (params != null) {
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + params + ")");
						}
						as.a(eventName, params);
						break;
					}
					if (parms.size() > 0) {
						String finalName = String.format(eventName, (Object[]) parms.toArray(new String[parms.size()]));
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 2 " + finalName);
						}
						as.a(finalName);
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect", "Sent event 3 " + eventName);
					}
					as.a(eventName);
					break;
				}
			}
		}
		// The original arguments go to the body whether or not an event was sent.
		replyToAdWithTemplate_aroundBody120(swrve, templateParams, point);
		return null;
	}

	@SuppressWarnings("rawtypes")
	private static final Object replyToAd_aroundBody117$advice(Swrve swrve, Map parameters, JoinPoint point,
			SwrveAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
		Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
		Annotation[] methodAnnotations;
		if (method != null) {
			methodAnnotations = method.getAnnotations();
		} else {
			methodAnnotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = joinPoint.getArgs();
		List<String> parms = new ArrayList<>();
		Map params;
		int conflict;
		// collect either @SwrveArg strings or one @SwrveArgs map, never both
		if (parameterAnnotations != null) {
			params = null;
			conflict = 0;
			int hasArg = 0;
			int hasArgs = 0;
			for (int index = 0; index < parameterAnnotations.length; index++) {
				for (Annotation annotation : parameterAnnotations[index]) {
					if (annotation instanceof SwrveArgs) {
						if (hasArg == 0) {
							if (args[index] instanceof Map) {
								// If more than one parameter carries @SwrveArgs with a Map, the
								// last one wins.
								params = (Map) args[index];
								hasArgs = 1;
								break;
							}
							hasArgs = 1;
							continue;
						}
					} else {
						if (!(annotation instanceof SwrveArg)) {
							continue;
						}
						if (hasArgs == 0) {
							parms.add((String) args[index]);
							hasArg = 1;
							continue;
						}
					}
					conflict = 1;
					break;
				}
				if (conflict != 0) {
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect",
								"Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
					}
					break;
				}
			}
		} else {
			params = null;
			conflict = 0;
		}
		if (conflict == 0 && methodAnnotations != null) {
			int length = methodAnnotations.length;
			for (int index = 0; index < length; index++) {
				Annotation annotation = methodAnnotations[index];
				if (annotation instanceof SwrveEvent) {
					String eventName = ((SwrveEvent) annotation).name();
					if (params != null) {
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + params + ")");
						}
						as.a(eventName, params);
						break;
					}
					if (parms.size() > 0) {
						String finalName = String.format(eventName, (Object[]) parms.toArray(new String[parms.size()]));
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 2 " + finalName);
						}
						as.a(finalName);
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect", "Sent event 3 " + eventName);
					}
					as.a(eventName);
					break;
				}
			}
		}
		// Runs after the event, whatever the annotation outcome was.
		replyToAd_aroundBody116(swrve, parameters, point);
		return null;
	}

	@SuppressWarnings("rawtypes")
	private static final Object savedSearchAdded_aroundBody85$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
			AroundClosure closure, JoinPoint joinPoint) {
		Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
		Annotation[] methodAnnotations;
		if (method != null) {
			methodAnnotations = method.getAnnotations();
		} else {
			methodAnnotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = joinPoint.getArgs();
		List<String> parms = new ArrayList<>();
		Map params;
		int conflict;
		// collect either @SwrveArg strings or one @SwrveArgs map, never both
		if (parameterAnnotations != null) {
			params = null;
			conflict = 0;
			int hasArg = 0;
			int hasArgs = 0;
			for (int index = 0; index < parameterAnnotations.length; index++) {
				for (Annotation annotation : parameterAnnotations[index]) {
					if (annotation instanceof SwrveArgs) {
						if (hasArg == 0) {
							if (args[index] instanceof Map) {
								params = (Map) args[index];
								hasArgs = 1;
								break;
							}
							hasArgs = 1;
							continue;
						}
					} else {
						if (!(annotation instanceof SwrveArg)) {
							continue;
						}
						if (hasArgs == 0) {
							parms.add((String) args[index]);
							hasArg = 1;
							continue;
						}
					}
					conflict = 1;
					break;
				}
				if (conflict != 0) {
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect",
								"Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
					}
					break;
				}
			}
		} else {
			params = null;
			conflict = 0;
		}
		if (conflict == 0 && methodAnnotations != null) {
			int length = methodAnnotations.length;
			for (int index = 0; index < length; index++) {
				Annotation annotation = methodAnnotations[index];
				if (annotation instanceof SwrveEvent) {
					String eventName = ((SwrveEvent) annotation).name();
					if (params != null) {
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + params + ")");
						}
						as.a(eventName, params);
						break;
					}
					if (parms.size() > 0) {
						// A name with no placeholders and extra args still formats fine, because
						// String.format ignores the extra args.
						String finalName = String.format(eventName, (Object[]) parms.toArray(new String[parms.size()]));
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 2 " + finalName);
						}
						as.a(finalName);
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect", "Sent event 3 " + eventName);
					}
					as.a(eventName);
					break;
				}
			}
		}
		savedSearchAdded_aroundBody84(swrve, point);
		return null;
	}

	@SuppressWarnings("rawtypes")
	private static final Object sentCanShowCampMessage_aroundBody1$advice(Swrve swrve, JoinPoint point,
			SwrveAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
		Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
		Annotation[] methodAnnotations;
		if (method != null) {
			methodAnnotations = method.getAnnotations();
		} else {
			methodAnnotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = joinPoint.getArgs();
		List<String> parms = new ArrayList<>();
		Map params;
		int conflict;
		// collect either @SwrveArg strings or one @SwrveArgs map, never both
		if (parameterAnnotations != null) {
			params = null;
			conflict = 0;
			int hasArg = 0;
			int hasArgs = 0;
			for (int index = 0; index < parameterAnnotations.length; index++) {
				for (Annotation annotation : parameterAnnotations[index]) {
					if (annotation instanceof SwrveArgs) {
						if (hasArg == 0) {
							if (args[index] instanceof Map) {
								params = (Map) args[index];
								hasArgs = 1;
								break;
							}
							hasArgs = 1;
							continue;
						}
					} else {
						if (!(annotation instanceof SwrveArg)) {
							continue;
						}
						if (hasArgs == 0) {
							parms.add((String) args[index]);
							hasArg = 1;
							continue;
						}
					}
					conflict = 1;
					break;
				}
				if (conflict != 0) {
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect",
								"Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
					}
					break;
				}
			}
		} else {
			params = null;
			conflict = 0;
		}
		if (conflict == 0 && methodAnnotations != null) {
			int length = methodAnnotations.length;
			for (int index = 0; index < length; index++) {
				Annotation annotation = methodAnnotations[index];
				if (annotation instanceof SwrveEvent) {
					String eventName = ((SwrveEvent) annotation).name();
					// Only the first @SwrveEvent found in the method annotations is used.
					if (params != null) {
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + params + ")");
						}
						as.a(eventName, params);
						break;
					}
					if (parms.size() > 0) {
						String finalName = String.format(eventName, (Object[]) parms.toArray(new String[parms.size()]));
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 2 " + finalName);
						}
						as.a(finalName);
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect", "Sent event 3 " + eventName);
					}
					as.a(eventName);
					break;
				}
			}
		}
		sentCanShowCampMessage_aroundBody0(swrve, point);
		return null;
	}

	@SuppressWarnings("rawtypes")
	private static final Object sentSupportTicket_aroundBody105$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
			AroundClosure closure, JoinPoint joinPoint) {
		Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
		Annotation[] methodAnnotations;
		if (method != null) {
			methodAnnotations = method.getAnnotations();
		} else {
			methodAnnotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = joinPoint.getArgs();
		List<String> parms = new ArrayList<>();
		Map params;
		int conflict;
		// collect either @SwrveArg strings or one @SwrveArgs map, never both
		if (parameterAnnotations != null) {
			params = null;
			conflict = 0;
			int hasArg = 0;
			int hasArgs = 0;
			for (int index = 0; index < parameterAnnotations.length; index++) {
				for (Annotation annotation : parameterAnnotations[index]) {
					if (annotation instanceof SwrveArgs) {
						if (hasArg == 0) {
							if (args[index] instanceof Map) {
								params = (Map) args[index];
								hasArgs = 1;
								break;
							}
							hasArgs = 1;
							continue;
						}
					} else {
						if (!(annotation instanceof SwrveArg)) {
							continue;
						}
						if (hasArgs == 0) {
							// Must be a String or null, or this cast throws.
							parms.add((String) args[index]);
							hasArg = 1;
							continue;
						}
					}
					conflict = 1;
					break;
				}
				if (conflict != 0) {
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect",
								"Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
					}
					break;
				}
			}
		} else {
			params = null;
			conflict = 0;
		}
		if (conflict == 0 && methodAnnotations != null) {
			int length = methodAnnotations.length;
			for (int index = 0; index < length; index++) {
				Annotation annotation = methodAnnotations[index];
				if (annotation instanceof SwrveEvent) {
					String eventName = ((SwrveEvent) annotation).name();
					if (params != null) {
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + params + ")");
						}
						as.a(eventName, params);
						break;
					}
					if (parms.size() > 0) {
						String finalName = String.format(eventName, (Object[]) parms.toArray(new String[parms.size()]));
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 2 " + finalName);
						}
						as.a(finalName);
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect", "Sent event 3 " + eventName);
					}
					as.a(eventName);
					break;
				}
			}
		}
		// Runs even when no @SwrveEvent is present, since the event is just not sent then.
		sentSupportTicket_aroundBody104(swrve, point);
		return null;
	}
}
