package com.velvetro.common;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.velvetro.app.VelvetroApplication;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AspectsUtils {

	private static final String TAG = AspectsUtils.class.getSimpleName();

	public static Context joinPointContext(Object jpThisObj) {
		Context ctx = null;
		// Fragments give back their host activity, which may be null while the fragment is
		// detached. Anything that is not a Fragment or an Activity, including null, falls back to
		// the application instance.
		if (jpThisObj != null && jpThisObj instanceof android.support.v4.app.Fragment) {
			ctx = (android.support.v4.app.Fragment) jpThisObj != null ? ((Fragment) jpThisObj).getActivity() : null;
		} else if (jpThisObj != null && jpThisObj instanceof Activity) {
			ctx = (Activity)jpThisObj;
		} else {
			ctx = VelvetroApplication.getInstanceAlt();
		}
		return ctx;
	}

	/**
	 * Returns the first annotation whose runtime class can be assigned to methodClass, or null if
	 * there is none. If methodClass is null, the result is null and ann is never read.
	 */
	public static Annotation findAnnotation(Annotation[] ann, Class<?> methodClass){
		if (methodClass != null) {
			for (Annotation a : ann) {
				if (methodClass.isAssignableFrom(a.getClass())){
					return a;
				}
			}
		}
		return null;
	}

	/**
	 * Walks up the class hierarchy, stopping before Object, and collects the declared methods of
	 * any visibility that carry the annotation. Methods from a subclass come before those from its
	 * superclasses. Interfaces are not searched, and passing Object.class returns an empty list.
	 */
	public static List<Method> getMethodsAnnotatedWith(final Class<?> type,
													   final Class<? extends Annotation> annotation) {
		final List<Method> methods = new ArrayList<Method>();
		Class<?> klass = type;
		while (klass != Object.class) {
			// need to iterated thought hierarchy in order to retrieve methods
			// from
			// above
			// the current instance
			// iterate though the list of methods declared in the class
			// represented
			// by
			// klass variable, and add those annotated with the specified
			// annotation
			final List<Method> allMethods = new ArrayList<Method>(
					Arrays.asList(klass.getDeclaredMethods()));
			for (final Method method : allMethods) {
				if (method.isAnnotationPresent(annotation)) {
					Annotation annotInstance = method
							.getAnnotation(annotation);
					methods.add(method);
				}
			}
			// move to the upper class in the hierarchy in search for more
			// methods
			klass = klass.getSuperclass();
		}
		return methods;
	}

	/**
	 * Gathers class-level annotations from annotCls and then from each superclass in turn, ending
	 * at the null superclass of Object.
	 */
	public static List<Annotation> findAnnotationsRecursively(final Class<?> annotCls) {
		if (null == annotCls)
			return Collections.emptyList();
		final List<Annotation> allAnn = new ArrayList<Annotation>();
		Class<?> cls = annotCls;
		if (cls != null) {
			final Annotation[] ans = cls.getAnnotations();
			if (ans != null) {
				for (Annotation a : ans) {
					allAnn.add(a);
				}
			}
			allAnn.addAll(findAnnotationsRecursively(cls.getSuperclass()));
		}
		return allAnn;
	}

	public static void staticInit(){
	}

	/**
	 * Runs the original body held by an around closure. A Throwable it raises passes on unchanged,
	 * as from the woven code, without being declared.
	 */
	public static Object proceed(org.aspectj.runtime.internal.AroundClosure closure, Object[] state) {
		try {
			return closure.run(state);
		} catch (Throwable thrown) {
			throw AspectsUtils.<RuntimeException>rethrow(thrown);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
