/*
 * Drives fragment navigation from annotations. A before advice on types carrying
 * PagesConfiguration fills CACHE with page number to fragment class, and the transition advice
 * later uses that map to build the fragment for an AFragmentsTransition page and swap it into a
 * container. Page history lives in the FragmentsBackStackStatesStorage singleton as BackStackItems
 * that pair a transition with a saved fragment state; transitions and
 * AFragmentsTransitionRemoveFromStack push, pop or clear them. States of pages left without
 * stacking go to FragmentsStatesStorage under a class-name key. The static IS_ANIMATING flag is
 * set when an animated replace commits and cleared when the old view detaches; transitions and
 * removals that arrive meanwhile are dropped or re-invoked after a delay.
 */
package com.velvetro.aspects;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import bolts.Task;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentRemove;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AFragmentsTransitionInterceptor;
import com.velvetro.aspects.annotations.AFragmentsTransitionRemoveFromStack;
import com.velvetro.aspects.annotations.AFromPageNumber;
import com.velvetro.aspects.annotations.APageInit;
import com.velvetro.aspects.annotations.AToPageNumber;
import com.velvetro.aspects.annotations.configuration.PagesConfiguration;
import com.velvetro.aspects.classes.BackStackItem;
import com.velvetro.aspects.classes.FragmentsBackStackStatesStorage;
import com.velvetro.aspects.classes.FragmentsStatesStorage;
import com.velvetro.aspects.classes.FragmentsTransitionWrapper;
import com.velvetro.aspects.interfaces.BundleProviderInterface;
import com.velvetro.common.kotlin.BackgroundAspectCoreKt;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.InitializerSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

public class FragmentsNavigatorAspect
{
	private static final String TAG = "FragmentsNavigatorAspect";
	/**
	 * Page number to fragment class, written only by beforeAnnotatedWithPagesConfiguration; a page
	 * number is unresolvable until the configuration type has been initialized, and a later
	 * configuration listing the same number overwrites the earlier class.
	 */
	@SuppressLint("UseSparseArrays")
	private static HashMap<Integer, Class<?>> CACHE = new HashMap<Integer, Class<?>>();
	/**
	 * True from the commit of an animated replace until the replaced fragment's view detaches;
	 * while true, transitions and removals do not run their advised bodies.
	 */
	private static boolean IS_ANIMATING = false;
	/**
	 * Per-class result of getMethods, so each receiver class is reflected over only once.
	 */
	private static HashMap<Class<?>, Method[]> interceptorMethodsCache = new HashMap<Class<?>, Method[]>();

	/**
	 * before sticking to any class marked with the PagesConfiguration annotation
	 * finds all pages inside the configuration and caches it in CACHE
	 * 
	 * @param thisJoinPoint
	 *            called class
	 */
	public void beforeAnnotatedWithPagesConfiguration(final JoinPoint.StaticPart thisJoinPoint)
	{
		// Only initializer join points are handled, so the scan runs when the configured type is
		// initialized and not on other join points of that type.
		Signature signature = thisJoinPoint.getSignature();
		if (!(signature instanceof InitializerSignature))
		{
			return;
		}
		for (Annotation annotation : signature.getDeclaringType().getAnnotations())
		{
			if (annotation instanceof PagesConfiguration)
			{
				final APageInit[] pageInits = ((PagesConfiguration)annotation).vvalue();
				if (pageInits != null)
				{
					for (final APageInit pageInit : pageInits)
					{
						if (pageInit == null || pageInit.vvalue() == null)
						{
							continue;
						}
						// Each listed class is mapped under the number of its own AFragmentPage
						// annotation; classes without one are skipped and never become reachable
						// pages.
						final Annotation[] annotations = pageInit.vvalue().getAnnotations();
						if (annotations == null)
						{
							continue;
						}

						for (Annotation a : annotations)
						{
							if (a == null || !(a instanceof AFragmentPage))
							{
								continue;
							}
							AFragmentPage fragmentPage = (AFragmentPage)a;
							CACHE.put(fragmentPage.vvalue(), pageInit.vvalue());
						}
					}
				}
				// Only the first PagesConfiguration annotation on the type is read.
				break;
			}
		}
	}

	/**
	 * Advise joinpoints marked with {@link AFragmentsTransitionRemoveFromStack}
	 * annotation. It removes last N pages from the back stack
	 */
	public void beforeRemoveFromStack(final JoinPoint.StaticPart thisJoinPoint)
	{
		Signature signature = thisJoinPoint.getSignature();
		final Method method = ((MethodSignature)signature).getMethod();
		if (method == null)
		{
			return;
		}
		for (Annotation annotation : method.getAnnotations())
		{
			if (annotation instanceof AFragmentsTransitionRemoveFromStack)
			{
				final int container = ((AFragmentsTransitionRemoveFromStack)annotation).vvalue();
				// A positive count pops at most that many items and stops quietly once the stack
				// is empty, e.g. 2 with one stored item pops just that one; zero or a negative
				// count clears the whole stack.
				if (container > 0)
				{
					for (int i = 0; i < container; i++)
					{
						if (FragmentsBackStackStatesStorage.getInstance().empty() == false)
						{
							FragmentsBackStackStatesStorage.getInstance().pop();
						}
					}
				}
				else
				{
					FragmentsBackStackStatesStorage.getInstance().clear();
				}
			}
		}
	}

	public void setLastTransaction(AFragmentsTransition aFragmentsTransition)
	{
		// Transitions whose save() is false leave the stored last transaction unchanged, so a
		// later stacked transition records the page before them.
		if (aFragmentsTransition.save())
		{
			FragmentsBackStackStatesStorage.getInstance().setLastTransaction(aFragmentsTransition);
		}
	}

	public AFragmentsTransition getLastTransaction()
	{
		return FragmentsBackStackStatesStorage.getInstance().getLastTransaction();
	}

	/**
	 * Advise any method marked with AFragmentsTransition annotation Depending on the input parameters of the AFragmentsTransition annotation transactions will replace fragments,
	 * push them to back stack and restore back stack
	 */
	public final Bundle transitionOperationInternal(JoinPoint thisJoinPoint, BundleProviderInterface iProvider)
	{
		if (VelvetroApplication.DEBUG)
		{
			Logger.d(TAG, " ");
		}
		if (VelvetroApplication.DEBUG)
		{
			Logger.d(TAG, ">>> Begin fragment transaction");
		}
		// With no method the advised body is never run and the caller gets null.
		final Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
		if (method == null)
		{
			return null;
		}
		// The fragment or activity whose method was called; it decides which activity performs the
		// swap and whose interceptors are notified.
		final Object parent = thisJoinPoint.getThis();

		final Annotation[] anotations = method.getAnnotations();
		final Annotation[][] pa = method.getParameterAnnotations();

		int target = 0;
		int animationIn = 0;
		int animationOut = 0;
		int page = 0;

		boolean stack = false;
		boolean uniquePage = false;
		boolean restoreState = false;
		boolean animate = true;
		boolean reverseAnimation = false;
		BackStackItem backStackItem = null;
		BackStackItem restoredBackStackItem = null;
		long retryDelayWhenAnimating = 0;

		// Only the first AFragmentsTransition annotation is used.
		for (Annotation annotation : anotations)
		{
			if (annotation instanceof AFragmentsTransition)
			{
				final AFragmentsTransition annotationParameters = ((AFragmentsTransition)annotation);
				target = annotationParameters.target();
				page = annotationParameters.page();
				animationIn = annotationParameters.animationIn();
				animationOut = annotationParameters.animationOut();

				restoreState = annotationParameters.restoreState();
				animate = annotationParameters.animate();
				reverseAnimation = annotationParameters.reverseAnimation();
				uniquePage = annotationParameters.uniquePage();
				retryDelayWhenAnimating = annotationParameters.retryDelayWhenAnimating();
				stack = annotationParameters.stack();

				if (VelvetroApplication.DEBUG)
				{
					Logger.d(TAG, "Push to backstack : " + stack);
				}
				if (stack)
				{
					if (restoreState)
					{
						if (VelvetroApplication.DEBUG)
						{
							Logger.d(TAG, "Restore state");
						}

						// An empty stack leaves restoredBackStackItem null, so the values of the
						// current annotation are used unchanged.
						if (FragmentsBackStackStatesStorage.getInstance().empty() == false)
						{
							restoredBackStackItem = FragmentsBackStackStatesStorage.getInstance().pop();
						}

						if (restoredBackStackItem != null)
						{
							final AFragmentsTransition restoredAnnotationParameters = restoredBackStackItem.getTransition();
							// The popped item supplies target, page, animate, uniquePage, the
							// retry delay and the stack flag; animationIn, animationOut,
							// restoreState and reverseAnimation still come from the annotation on
							// the called method.
							target = restoredAnnotationParameters.target();
							page = restoredAnnotationParameters.page();
							animationIn = annotationParameters.animationIn();
							animationOut = annotationParameters.animationOut();

							restoreState = annotationParameters.restoreState();
							animate = restoredAnnotationParameters.animate();
							reverseAnimation = annotationParameters.reverseAnimation();
							uniquePage = restoredAnnotationParameters.uniquePage();
							retryDelayWhenAnimating = restoredAnnotationParameters.retryDelayWhenAnimating();
							stack = restoredAnnotationParameters.stack();
							setLastTransaction(restoredAnnotationParameters);
						}

					}
					else
					{

						if (VelvetroApplication.DEBUG)
						{
							Logger.d(TAG, "Don't restore state");
						}
						// Stacking without restoring pushes an item holding the transition that
						// was last recorded, i.e. the page being left; its saved state is filled
						// in after the swap, once the old fragment has been found.
						backStackItem = new BackStackItem();
						backStackItem.setTransition(getLastTransaction());
						FragmentsTransitionWrapper fragmentTransitionWrapper = new FragmentsTransitionWrapper(getLastTransaction());
						FragmentsBackStackStatesStorage.getInstance().push(backStackItem);
						setLastTransaction(annotationParameters);
					}
				}
				else
				{
					setLastTransaction(annotationParameters);
				}
				break;
			}
		}
		final Object[] args = thisJoinPoint.getArgs();

		int fromPage = 0;
		int nextPage = 0;
		// Parameter annotations are matched to arguments by index; non-Integer arguments are
		// ignored, and if several parameters carry the same annotation the last one wins.
		for (int i = 0; i < pa.length; i++)
		{
			Annotation[] annotations = pa[i];
			for (Annotation annotation : annotations)
			{
				if (annotation instanceof AFromPageNumber)
				{
					if (args[i] != null && args[i] instanceof Integer)
					{
						fromPage = (Integer)args[i];
					}
				}
				else
				{
					if (annotation instanceof AToPageNumber)
					{
						if (args[i] != null && args[i] instanceof Integer)
						{
							nextPage = (Integer)args[i];
						}
					}
				}
			}
		}

		if ((fromPage != 0 || nextPage != 0) && VelvetroApplication.DEBUG)
		{
			Logger.d(TAG, "Going from page number " + fromPage + " to page number " + nextPage);
		}

		final boolean finalStack = stack;

		final boolean finalRestoreState = restoreState;
		// While a transition animates, the back stack change made above is undone before giving
		// up: a popped item is pushed back, and a just pushed item is popped again unless the call
		// is retried.
		if (IS_ANIMATING)
		{
			if (restoredBackStackItem != null)
			{
				FragmentsBackStackStatesStorage.getInstance().push(restoredBackStackItem);
			}
			else if (backStackItem != null && retryDelayWhenAnimating <= 0)
			{
				// The last transaction is reset to the one the pushed item held, which is the
				// value it had before setLastTransaction replaced it.
				FragmentsBackStackStatesStorage.getInstance().pop();
				FragmentsBackStackStatesStorage.getInstance().setLastTransaction(backStackItem.getTransition());
			}
			if (retryDelayWhenAnimating > 0)
			{
				if (VelvetroApplication.DEBUG)
				{
					Logger.d(TAG, "Is animating. Postpone method call");
				}
				// After the delay a background task posts the reflective re-invocation to the UI
				// handler. When the call was stacked without restoring, one back stack item is
				// popped after it, because the item pushed by the dropped call was not popped
				// above.
				BackgroundAspectCoreKt.callInBackground(new java.util.concurrent.Callable<Object>()
				{
					@Override
					public Object call()
					{
						final Object[] args = thisJoinPoint.getArgs();
						VelvetroApplication.UI_HANDLER.post(new Runnable()
						{
							@Override
							public void run()
							{
								try
								{
									if (VelvetroApplication.DEBUG)
									{
										Logger.d(TAG, "Invoke postponed method call");
									}
									method.setAccessible(true);
									method.invoke(parent, args);
									if (finalStack && finalRestoreState == false)
									{
										if (VelvetroApplication.DEBUG)
										{
											Logger.d(TAG, "Remove useless back stack item");
										}
										if (FragmentsBackStackStatesStorage.getInstance().empty() == false)
										{
											FragmentsBackStackStatesStorage.getInstance().pop();
											if (VelvetroApplication.DEBUG)
											{
												Logger.d(TAG, "Item was removed");
											}
										}
									}
								}
								catch (IllegalAccessException e)
								{
									if (VelvetroApplication.DEBUG)
									{
										Logger.e(TAG, null, e);
									}
								}
								catch (InvocationTargetException e)
								{
									if (VelvetroApplication.DEBUG)
									{
										Logger.e(TAG, null, e);
									}
								}
							}
						});
						return null;
					}
				}, retryDelayWhenAnimating);
			}
			// The advised body has not run; the caller gets null instead of its Bundle.
			return null;
		}

		// Runs the advised body; its Bundle is passed to the interceptors and returned whether or
		// not a fragment is swapped.
		final Bundle result = iProvider.iproceed();

		// A page number of zero or less means the body runs with no fragment change.
		if (page <= 0)
		{
			return result;
		}

		Class parentClass = null;
		Class activityClass = null;
		Object parentObject = null;
		FragmentActivity activity = null;

		// A fragment caller supplies both its own interceptor and its activity's; an activity
		// caller only its own. Any other caller has no activity, so no swap takes place.
		if (parent != null && parent instanceof Fragment)
		{
			parentClass = parent.getClass();
			parentObject = parent;
			activity = ((Fragment)parent).getActivity();
			if (activity != null)
			{
				activityClass = activity.getClass();
			}
		}
		else
		{
			if (parent != null && parent instanceof FragmentActivity)
			{
				activity = (FragmentActivity)parent;
				activityClass = activity.getClass();
			}
		}

		Class classNextPage = null;
		Fragment nextPage2 = null;

		if (activity != null)
		{
			try
			{
				if (CACHE.containsKey(page))
				{
					classNextPage = CACHE.get(page);
				}
				if (classNextPage != null)
				{
					Object instance;
					try
					{
						// A class named like the page class with an underscore appended is
						// preferred; only if it does not exist is the page class itself
						// instantiated. Both need a public no-argument constructor.
						instance = Class.forName(classNextPage.getName() + "_").newInstance();
					}
					catch (ClassNotFoundException e)
					{
						instance = classNextPage.newInstance();
					}
					if (instance != null && instance instanceof Fragment)
					{
						nextPage2 = (Fragment)instance;
					}
				}
				else
				{
					if (VelvetroApplication.DEBUG)
					{
						Logger.d(TAG, "Page has not found");
					}
				}
			}
			catch (java.lang.InstantiationException e)
			{
				if (VelvetroApplication.DEBUG)
				{
					Logger.e(TAG, null, e);
				}
			}
			catch (IllegalAccessException e)
			{
				if (VelvetroApplication.DEBUG)
				{
					Logger.e(TAG, null, e);
				}
			}
		}

		// A swap needs a positive container id, a Fragment instance and an activity; otherwise it
		// is only logged and the body's Bundle is still returned.
		if (target <= 0 || nextPage2 == null || activity == null)
		{
			if (VelvetroApplication.DEBUG)
			{
				Logger.d(TAG, "error, target: " + target + ", nextPage: " + nextPage2 + ", activity: " + activity);
			}
		}
		else
		{
			try
			{
				if (restoreState && nextPage2 != null)
				{
					try
					{
						Fragment.SavedState fse2 = null;
						if (restoredBackStackItem != null)
						{
							fse2 = restoredBackStackItem.getState();
						}
						else
						{
							// Example: page class a.b.ListFragment with nextPage 3 reads key
							// "a.b.ListFragment3"; with uniquePage the key is just
							// "a.b.ListFragment", shared by all page numbers.
							String stateStoragePrefix = nextPage2.getClass().getName();

							if (uniquePage == false)
							{
								stateStoragePrefix += nextPage;
							}
							fse2 = FragmentsStatesStorage.getInstance().get(stateStoragePrefix);
						}
						// A state must be set before the fragment is added; a missing state leaves
						// the new fragment freshly created.
						nextPage2.setInitialSavedState(fse2);
					}
					catch (Exception e)
					{
						if (VelvetroApplication.DEBUG)
						{
							Logger.e(TAG, null, e);
						}
					}
				}
				// Whatever fragment currently fills the container is the page being replaced.
				Fragment prevFragment = activity.getSupportFragmentManager().findFragmentById(target);
				if (prevFragment != null)
				{
					try
					{
						if (VelvetroApplication.DEBUG)
						{
							Logger.d(TAG, "From : " + prevFragment.getClass());
						}

						if (VelvetroApplication.DEBUG)
						{
							Logger.d(TAG, "To : " + classNextPage);
						}

						// Built like the restore key, but with fromPage, so leaving page 3 of
						// a.b.ListFragment saves under "a.b.ListFragment3", the key a later
						// restore toward page 3 reads.
						String stateStoragePrefix = prevFragment.getClass().getName();
						if (uniquePage == false)
						{
							stateStoragePrefix += fromPage;
						}

						// The state is taken before the replace, while the old fragment is still
						// attached. It goes into the item pushed by this call if there is one,
						// otherwise into FragmentsStatesStorage.
						Fragment.SavedState fse = activity.getSupportFragmentManager().saveFragmentInstanceState(prevFragment);
						if (backStackItem != null)
						{
							backStackItem.setState(fse);
						}
						else
						{
							if (VelvetroApplication.DEBUG)
							{
								Logger.d(TAG, "Save state for (" + stateStoragePrefix + ")");
							}
							FragmentsStatesStorage.getInstance().put(stateStoragePrefix, fse);
						}
					}
					catch (Exception e)
					{
						if (VelvetroApplication.DEBUG)
						{
							Logger.e(TAG, null, e);
						}
					}
				}

				final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
				if (animate && prevFragment != null)
				{
					// setCustomAnimations takes enter then exit, so in reverse the out animation
					// plays on the entering fragment and the in animation on the leaving one.
					// Defaults apply only where the annotation value is zero or less.
					if (reverseAnimation)
					{
						animationOut = animationOut > 0 ? animationOut : R.animator.slide_out_back;
						animationIn = animationIn > 0 ? animationIn : R.animator.slide_in_back;
						transaction.setCustomAnimations(animationOut, animationIn);
					}
					else
					{
						animationIn = animationIn > 0 ? animationIn : R.animator.slide_in;
						animationOut = animationOut > 0 ? animationOut : R.animator.slide_out;
						transaction.setCustomAnimations(animationIn, animationOut);
					}
				}
				transaction.replace(target, nextPage2);
				// Interceptors run before the commit and get the container, the old and new
				// fragments and the body's Bundle, first the caller's, then the activity's.
				if (parentClass != null)
				{
					callInterceptorForClass(parentObject, parentClass, target, prevFragment, nextPage2, result);
				}
				if (activityClass != null)
				{
					callInterceptorForClass(activity, activityClass, target, prevFragment, nextPage2, result);
				}
				// Set before the commit so calls made during the commit already see the animation
				// as running.
				IS_ANIMATING = animate;
				// The FragmentManager keeps no back stack of its own; history is kept only in
				// FragmentsBackStackStatesStorage.
				transaction.disallowAddToBackStack();
				transaction.commitAllowingStateLoss();
				if (animate)
				{
					if (prevFragment != null)
					{
						final Fragment fragm = prevFragment;
						final View content = fragm.getView();
						if (content != null)
						{
							// The flag is cleared when the old view leaves the window, i.e. when
							// the exit animation has finished; the listener removes itself so it
							// fires once.
							content.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
							{
								@Override
								public void onViewDetachedFromWindow(View arg0)
								{
									content.removeOnAttachStateChangeListener(this);
									IS_ANIMATING = false;
								}

								@Override
								public void onViewAttachedToWindow(View arg0)
								{
								}
							});
						}
						else
						{
							// Without an old view nothing animates, so the flag is cleared at once
							// and later calls are not blocked.
							IS_ANIMATING = false;
						}
					}
					else
					{
						IS_ANIMATING = false;
					}
				}
				if (VelvetroApplication.DEBUG)
				{
					Logger.d(TAG, "Fragment has replaced successfully");
				}
			}
			catch (Exception ex)
			{
				// A failed swap clears the flag and notifies the interceptors again with null
				// fragments, so they can tell failure from success; their own failures are only
				// logged.
				IS_ANIMATING = false;
				if (parentClass != null)
				{
					try
					{
						callInterceptorForClass(parentObject, parentClass, target, null, null, result);
					}
					catch (Exception e)
					{
						if (VelvetroApplication.DEBUG)
						{
							Logger.e(TAG, null, e);
						}
					}
				}
				if (activityClass != null)
				{
					try
					{
						callInterceptorForClass(activity, activityClass, target, null, null, result);
					}
					catch (Exception e)
					{
						if (VelvetroApplication.DEBUG)
						{
							Logger.e(TAG, null, e);
						}
					}
				}
				if (VelvetroApplication.DEBUG)
				{
					Logger.e(TAG, null, ex);
				}
			}
		}

		if (VelvetroApplication.DEBUG)
		{
			Logger.d(TAG, "<<< Done fragment transaction");
		}
		if (VelvetroApplication.DEBUG)
		{
			Logger.d(TAG, " ");
		}
		return result;
	}

	/**
	 * Invokes the interceptor method (marked with {@link AFragmentsTransitionInterceptor} annotation) of the given class,
	 * directly on the main thread or through a task otherwise.
	 * 
	 * @param target
	 *           container
	 * @param classPrevPage
	 *           previous page
	 * @param classNextPage
	 *           next page
	 */
	public static void callInterceptorForClass(final Object parentObject, final Class<?> parentClass, final int target, final Fragment classPrevPage, final Fragment classNextPage, final Bundle extra)
	{
		// Any throwable, checked ones included, leaves this method unchecked through
		// sneakyRethrow.
		try
		{
			long ts = System.currentTimeMillis();
			Method finded = findInterceptorMethod(parentClass);
			if (finded != null)
			{
				final Method method = finded;
				// On the main thread an exception from the interceptor reaches the caller. On
				// other threads the call is queued to the UI thread and its failure stays in the
				// returned Task, so this method returns normally.
				if (Looper.myLooper() == Looper.getMainLooper())
				{
					try
					{
						// The interceptor must accept (int, Fragment, Fragment, Bundle) in that
						// order, or invoke throws IllegalArgumentException.
						method.invoke(parentObject, target, classPrevPage, classNextPage, extra);
					}
					catch (InvocationTargetException e)
					{
						if (VelvetroApplication.DEBUG)
						{
							Logger.e(TAG, null, e.getCause());
						}
						throw e;
					}
				}
				else
				{
					Task.call(new java.util.concurrent.Callable<Object>()
					{
						@Override
						public Object call() throws IllegalAccessException, InvocationTargetException
						{
							try
							{
								return method.invoke(parentObject, target, classPrevPage, classNextPage, extra);
							}
							catch (InvocationTargetException e)
							{
								if (VelvetroApplication.DEBUG)
								{
									Logger.e(TAG, null, e.getCause());
								}
								throw e;
							}
						}
					}, Task.UI_THREAD_EXECUTOR);
				}

			}
		}
		catch (Throwable throwable)
		{
			throw sneakyRethrow(throwable);
		}
	}

	public static Method findInterceptorMethod(Class<?> parentClass)
	{
		if (parentClass == null)
		{
			return null;
		}

		final Method[] methods;

		if (interceptorMethodsCache.containsKey(parentClass))
		{
			methods = interceptorMethodsCache.get(parentClass);
		}
		else
		{
			// getMethods returns only public methods, inherited ones included, so a non-public
			// interceptor is never found.
			methods = parentClass.getMethods();
			interceptorMethodsCache.put(parentClass, methods);
		}

		if (methods == null || methods.length < 1)
		{
			return null;
		}
		// The first annotated method in the order getMethods returns is used, and only that one.
		for (Method method : methods)
		{
			if (method.isAnnotationPresent(AFragmentsTransitionInterceptor.class))
			{
				return method;
			}
		}
		return null;
	}

	public static FragmentsNavigatorAspect aspectOf() {
		FragmentsNavigatorAspect object = FragmentsNavigatorAspect.singletonInstance;
		// Set by the static initializer; when constructing the instance failed, the stored cause
		// is reported here.
		if (object == null) {
			throw new NoAspectBoundException("com_velvetro_aspects_FragmentsNavigatorAspect", FragmentsNavigatorAspect.initFailureCause);
		}
		return object;
	}

	public static boolean hasAspect() {
		return FragmentsNavigatorAspect.singletonInstance != null;
	}

	private static Throwable initFailureCause;
	public static FragmentsNavigatorAspect singletonInstance;

	private static void postClinit() {
		FragmentsNavigatorAspect.singletonInstance = new FragmentsNavigatorAspect();
	}

	static {
		try {
			postClinit();
		} catch (Throwable exception) {
			FragmentsNavigatorAspect.initFailureCause = exception;
		}
	}

	void annotatedWithPgsConf() {}

	void stackOperation() {}

	void transitionOperation() {}

	void transitionOperation2() {
	}

	static boolean aroundIsAnimatingProceed(AroundClosure aroundClosure) {
		try {
			return org.aspectj.runtime.internal.Conversions.booleanValue(aroundClosure.run(new Object[] {  }));
		} catch (Throwable throwable) {
			throw sneakyRethrow(throwable);
		}
	}

	/**
	 * Reports whether a fragment transition animation is running, without proceeding
	 */
	public boolean aroundIsAnimating(AroundClosure aroundClosure) {
		// The advised method's own body never runs; its result is the flag maintained by the
		// transition advice.
		return IS_ANIMATING;
	}

	static Bundle aroundCallInterceptorsProceed(Object aThis, Fragment toPage, Object extra, AroundClosure aroundClosure) {
		try {
			return (Bundle) aroundClosure.run(new Object[] { aThis, toPage, extra });
		} catch (Throwable throwable) {
			throw sneakyRethrow(throwable);
		}
	}

	/**
	 * Passes the bundle returned by the advised call to the interceptors of the calling fragment and of its activity
	 */
	public Bundle aroundCallInterceptors(Object aThis, Fragment toPage, Object extra, AroundClosure aroundClosure) {
		// The advised call always runs first; its Bundle goes to the caller's interceptor, then to
		// its activity's, with container -1 and no previous fragment.
		Bundle result = aroundCallInterceptorsProceed(aThis, toPage, extra, aroundClosure);
		FragmentActivity activity;
		Class activityClass;
		Object activityObject;
		Class receiverClass;
		Object activityObject2;
		if (aThis instanceof Fragment) {
			receiverClass = aThis.getClass();
			activityObject2 = aThis;
			activity = ((Fragment) aThis).getActivity();
			if (activity != null) {
				activityClass = activity.getClass();
			} else {
				activityClass = null;
			}
			activityObject = activity;
		} else {
			if (aThis instanceof FragmentActivity) {
				activity = (FragmentActivity) aThis;
				activityClass = activity.getClass();
				activityObject = activity;
				receiverClass = null;
				activityObject2 = null;
			} else {
				activityObject2 = null;
				activity = null;
				receiverClass = null;
				activityClass = null;
				activityObject = activity;
			}
		}

		try {
			if (receiverClass != null) {
				callInterceptorForClass(activityObject2, receiverClass, -1, null, toPage, result);
			}
			if (activityClass != null) {
				callInterceptorForClass(activityObject, activityClass, -1, null, toPage, result);
			}
		} catch (Exception e) {
			if (VelvetroApplication.DEBUG) {
				Logger.e(TAG, null, e);
			}
			if (receiverClass != null) {
				try {
					callInterceptorForClass(activityObject2, receiverClass, -1, null, null, result);
				} catch (Exception e2) {
					if (VelvetroApplication.DEBUG) {
						Logger.e(TAG, null, e2);
					}
				}
			}
			if (activityClass != null) {
				try {
					callInterceptorForClass(activityObject, activityClass, -1, null, null, result);
				} catch (Exception e3) {
					if (VelvetroApplication.DEBUG) {
						Logger.e(TAG, null, e3);
					}
				}
			}
		}

		return result;
	}

	void removeFragmentOperation() {}

	static Object aroundRemoveFragmentProceed(AroundClosure aroundClosure) {

		try {
			return aroundClosure.run(new Object[] {  });
		} catch (Throwable throwable) {
			throw sneakyRethrow(throwable);
		}
	}

	/**
	 * Removes the fragment from the container given by {@link AFragmentRemove}; while a transition animates the call is postponed
	 */
	public Object aroundRemoveFragment(AroundClosure aroundClosure, JoinPoint joinPoint) {
		FragmentActivity activity = null;
		int i = 0;
		// With no method the advised body is skipped and the caller gets null.
		final Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
		if (method == null) {
			return null;
		}
		final Object obj = joinPoint.getThis();
		long retryDelayWhenAnimating = 0;
		for (Annotation annotation : method.getAnnotations()) {
			if (annotation instanceof AFragmentRemove) {
				AFragmentRemove aFragmentRemove = (AFragmentRemove) annotation;
				i = aFragmentRemove.target();
				retryDelayWhenAnimating = aFragmentRemove.retryDelayWhenAnimating();
				break;
			}
		}
		// While animating the advised body is skipped and the caller gets null; a positive retry
		// delay queues a PostponedMethodCall that re-invokes the method on the UI thread
		// afterwards.
		if (IS_ANIMATING) {
			if (retryDelayWhenAnimating > 0) {
				BackgroundAspectCoreKt.callInBackground(new PostponedMethodCall(this, joinPoint, method, obj), retryDelayWhenAnimating);
			}
			return null;
		}

		if (obj != null && (obj instanceof Fragment)) {
			activity = ((Fragment) obj).getActivity();
		} else if (obj != null && (obj instanceof FragmentActivity)) {
			activity = (FragmentActivity) obj;
		}
		// The container id must be positive and an activity must be found; otherwise nothing is
		// removed but the advised body still runs.
		if (i > 0 && activity != null) {
			try {
				Fragment fragment = activity.getSupportFragmentManager().findFragmentById(i);
				if (fragment != null) {
					FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
					transaction.remove(fragment);
					transaction.disallowAddToBackStack();
					transaction.commitAllowingStateLoss();
					// Executes the removal at once, so the container is already empty when the
					// advised body runs.
					activity.getSupportFragmentManager().executePendingTransactions();
					if (VelvetroApplication.DEBUG) {
						Logger.d(TAG, "Fragment removed");
					}
				}
			} catch (Exception e) {
				if (VelvetroApplication.DEBUG) {
					Logger.e(TAG, null, e);
				}
			}
		}
		return aroundRemoveFragmentProceed(aroundClosure);
	}

	static boolean aroundIsStackEmptyProceed(AroundClosure aroundClosure) {
		try {
			return org.aspectj.runtime.internal.Conversions.booleanValue(aroundClosure.run(new Object[] {  }));
		} catch (Throwable throwable) {
			throw sneakyRethrow(throwable);
		}
	}

	/**
	 * Checks whether the stack is empty or not
	 */
	public boolean aroundIsStackEmpty(AroundClosure aroundClosure) {
		// The advised method's body never runs; the answer comes only from the aspect's back
		// stack.
		return FragmentsBackStackStatesStorage.getInstance().empty();
	}

	static Bundle aroundTransitionOperationProceed(AroundClosure aroundClosure) {
		try {
			return (Bundle) aroundClosure.run(new Object[] {  });
		} catch (Throwable throwable) {
			throw sneakyRethrow(throwable);
		}
	}

	/**
	 * Advise any method marked with AFragmentsTransition annotation Depending on the input parameters of the AFragmentsTransition annotation transactions will replace fragments,
	 * push them to back stack and restore back stack
	 */
	public Bundle aroundTransitionOperation(final AroundClosure aroundClosure, final JoinPoint joinPoint) {
		// The proceed call is wrapped so transitionOperationInternal decides whether the body runs
		// at all; it does not while a transition animates.
		return transitionOperationInternal(joinPoint, new BundleProviderInterface() {
			public Bundle iproceed() {
				return FragmentsNavigatorAspect.aroundTransitionOperationProceed(aroundClosure);
			}
		});
	}

	// Names under which the woven callers reach the advice above.
	public Bundle ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(AroundClosure aroundClosure, JoinPoint joinPoint) {
		return aroundTransitionOperation(aroundClosure, joinPoint);
	}

	public void ajc$before$com_velvetro_aspects_FragmentsNavigatorAspect$6$800c9d00(JoinPoint.StaticPart staticPart) {
		beforeRemoveFromStack(staticPart);
	}

	public static boolean ajc$inlineAccessFieldGet$com_velvetro_aspects_FragmentsNavigatorAspect$com_velvetro_aspects_FragmentsNavigatorAspect$IS_ANIMATING() {
		return IS_ANIMATING;
	}

	/**
	 * Rethrows any throwable, checked ones included, without declaring it
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so checked throwables pass without
		// being declared. It never returns; the return type only lets callers write throw
		// sneakyRethrow(...) to end the flow.
		throw (T) thrown;
	}

}
