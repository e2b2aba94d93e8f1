/*
 * Holds a subscriber weakly and invokes a named method on it by reflection, passing a sender
 * followed by any arguments. call first checks that the subscriber is still reachable and, for a
 * LifecycleOwner, that its lifecycle exists and is not DESTROYED; it then builds argument classes
 * and asks findMethod for a match. findMethod caches public methods per class, and resolved
 * methods per class, name and argument classes, in static maps shared by every Receiver, and it
 * blacklists classes whose reflection throws NoClassDefFoundError. A false result means the
 * subscriber was not reached or the call failed.
 */
package com.velvetro.aspects.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Being a WeakReference, it does not keep the subscriber alive; once the subscriber is collected,
 * get() returns null and call returns false.
 */
public final class Receiver extends WeakReference<Object> {

    private static final String TAG = "Receiver";

    /**
     * getMethods result per class, so the public-method scan runs once per class.
     */
    private static final Map<Class<?>, Method[]> RECEIVERS_METHODS = new HashMap<>();
    /**
     * Resolved method per key built in findMethod; entries are only ever added, and lookups that
     * find nothing are not stored, so they rescan on every call.
     */
    private static final Map<String, Method> RECEIVERS_METHOD = new HashMap<>();
    /**
     * Classes whose method lookup threw NoClassDefFoundError; findMethod returns null for them at
     * once.
     */
    private static final Set<Class<?>> RECEIVERS_BLACK_LIST = new HashSet<>();

    /**
     * Used for debugging only
     */
    private String name;

    /**
     * Used for debugging only
     */
    private void bindName(Object subscriber) {
        if (subscriber != null) name = subscriber.getClass().getSimpleName();
    }

    public Receiver(Object obj) {
        super(obj);
        bindName(obj);
    }

    /**
     * With a queue, the reference is enqueued there once the subscriber is cleared, letting the
     * owner detect dead entries.
     */
    public Receiver(Object obj, ReferenceQueue<? super Object> queue) {
        super(obj, queue);
        bindName(obj);
    }

    /**
     * name is captured at construction, so the output still names the class after the subscriber
     * has been collected.
     */
    @Override
    public String toString() {
        return super.toString() + " for " + name;
    }

    /* Call a method, passing arguments in the object array,
	 * after Lifecycle Owner status checks */
    public boolean call(Object sender, int groupId, String methodName, Object[] args) {
        // Stays true when the invocation succeeds and also when no matching method is found, since
        // a null lookup skips invoke without changing it.
        boolean result = true;
        Object obj = this.get(); // obj is the referenced subscriber (aka 'receiver')

        if(obj != null) {
            // 1st CHECK: [Lifecycle Owner] does this receiver have a Lifecycle Owner we can check?
            if(obj instanceof LifecycleOwner) {

                LifecycleOwner owner = (LifecycleOwner)obj;

                // 2nd CHECK: [Lifecycle Owner] does the LifecycleOwner have a 'lifecycle'
                // AND if NOT, defend against NullPointerException by aborting
                if(owner != null) {
                    Lifecycle lifecycler = owner.getLifecycle();
                    if (lifecycler == null) {
                        result = false;
                        if (VelvetroApplication.DEBUG)
                            Logger.d(TAG, "Lifecycle attr for LifecycleOwner (" + obj + ") is null. Skip method call: " + methodName + " and remove object ref");
                        return result;
                    }

                    // 3rd CHECK: [Lifecycle Owner] was this LifecycleOwner marked as 'DESTROYED'?
                    if (lifecycler.getCurrentState() == Lifecycle.State.DESTROYED) {
                        result = false;
                        if (VelvetroApplication.DEBUG)
                            Logger.d(TAG, "LifecycleOwner (" + obj + ") was destroyed. Skip method call: " + methodName + " and remove object ref");
                        return result;
                    }
                }

            }

            try {

                long startTime = System.currentTimeMillis();

                // Null args and an empty array differ: null looks up methodName(Object) and passes
                // only the sender, while an empty array gives newArgs {sender} and argsClasses
                // {Object}, which resolves the same signature.
                Object[] newArgs = (null != args) ? new Object[args.length + 1] : null;

                if (null != newArgs) {
                    newArgs[0] = sender;
                    System.arraycopy(args, 0, newArgs, 1, args.length);

                    // Runnable and Drawable arguments match on the interface or base type, since
                    // their concrete classes vary; other arguments need the exact runtime class. A
                    // null argument leaves its slot null, which matches any object parameter.
                    Class[] argsClasses = new Class[newArgs.length];
                    for (int i = 0; i < newArgs.length; i++) {
                        Object newArg = null;
                        if (i == 0) {
                            argsClasses[i] = Object.class;// sender type
                        } else {
                            newArg = newArgs[i];
                            // Runnable is tested first, so an argument that is both a Runnable and
                            // a Drawable maps to Runnable. Boxed values keep their wrapper class,
                            // so an Integer argument needs an Integer parameter, not int.
                            if (newArg instanceof Runnable) {
                                argsClasses[i] = Runnable.class;
                            } else if (newArg instanceof Drawable) {
                                argsClasses[i] = Drawable.class;
                            } else if (null != newArg) {
                                argsClasses[i] = newArg.getClass();
                            }
                        }
                    }

                    // Example: args {r, "x"} with r a Runnable gives newArgs {sender, r, "x"} and
                    // argsClasses {Object, Runnable, String}, so only a public methodName(Object,
                    // Runnable, String) matches.
                    Method doCallMethod = findMethod(obj.getClass(), methodName, argsClasses);
                    if (null != doCallMethod) {
                        doCallMethod.invoke(obj, newArgs);
                    }
                } else {
                    Method doCallMethod = findMethod(obj.getClass(), methodName, Object.class);
                    if (null != doCallMethod) {
                        doCallMethod.invoke(obj, sender);
                    }
                }

                // execTime covers both lookup and invocation and is used only in the debug log.
                long endTime = System.currentTimeMillis();
                long execTime = (endTime - startTime);

                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Call method (" + execTime + "ms) "
                            + methodName + "(" + args + ")" + "for "
                            + obj);
                }

            } catch (SecurityException e) {

                if (VelvetroApplication.DEBUG) Logger.i(TAG, "SecurityException", e);
                return false;

            } catch (IllegalArgumentException e) {

                if (VelvetroApplication.DEBUG) Logger.i(TAG, "IllegalArgumentException", e);
                return false;

            } catch (IllegalAccessException e) {

                if (VelvetroApplication.DEBUG) Logger.i(TAG, "IllegalAccessException", e);
                return false;

            } catch (InvocationTargetException e) {

                // An exception thrown inside the subscriber's method arrives wrapped as
                // InvocationTargetException and yields false here.
                if (VelvetroApplication.DEBUG) Logger.i(TAG, "InvocationTargetException", e);
                return false;

            } catch (NoClassDefFoundError e) {

                if (VelvetroApplication.DEBUG) Logger.i(TAG, "NoClassDefFoundError", e);
                return false;

            }
        } else {
            result = false;  // notify the subscriber was NOT called
        }
        return result;

    }

    /**
     * Returns null for a null class, an empty name, a blacklisted class, or when nothing matches.
     */
    private static Method findMethod(Class<?> aObjectClass, String aMethodName, Class... aArgumentsClasses) {
        try {
            if (aObjectClass == null || TextUtils.isEmpty(aMethodName)) {
                if (VelvetroApplication.DEBUG)
                    Logger.e(TAG, "No such method found: " + aMethodName);

                return null;
            }

            if (RECEIVERS_BLACK_LIST.contains(aObjectClass)){
                return null;
            }

            // Example key for class com.a.Foo, method onEvent and argument classes (Object):
            // com.a.FooonEventclass java.lang.Object.
            String key = aObjectClass.getName() + aMethodName;

            // Null argument classes are written as "null" in the key, so a null slot keeps its
            // place and lists differing in null slots get their own keys.
            if (aArgumentsClasses != null)
                key += classesAsString(aArgumentsClasses);

            if (RECEIVERS_METHOD.containsKey(key)) {
                return RECEIVERS_METHOD.get(key);
            }

            Method[] methods;

            if (RECEIVERS_METHODS.containsKey(aObjectClass)) {
                methods = RECEIVERS_METHODS.get(aObjectClass);
            } else {
                // getMethods lists only public methods, inherited ones included, so a non-public
                // receiver method is never found.
                methods = aObjectClass.getMethods();
                RECEIVERS_METHODS.put(aObjectClass, methods);
            }

            if (null != methods && methods.length > 0) {

                // Parameter types must equal the argument classes exactly, with no widening to
                // supertypes; a null argument class matches any parameter type but a primitive.
                if (aArgumentsClasses != null) {
                    for (Method method : methods) {
                        if (method == null) {
                            Logger.f("npe_failures.txt", "npe: " + TAG + " has params", 50);
                        } else {
                            if (aMethodName.equals(method.getName())) {
                                Class[] classes = method.getParameterTypes();
                                // The first method that passes parametersMatch is cached and
                                // returned; with null slots, more than one overload may pass.
                                if (classes != null && parametersMatch(classes, aArgumentsClasses)) {
                                    RECEIVERS_METHOD.put(key, method);
                                    return method;
                                }
                            }
                        }
                    }
                } else {
                    for (Method method : methods) {
                        if (method == null) {
                            Logger.f("npe_failures.txt", "npe: " + TAG, 50);
                        } else {
                            if (aMethodName.equals(method.getName())) {
                                RECEIVERS_METHOD.put(key, method);
                                return method;
                            }
                        }
                    }
                }
            }

            if (VelvetroApplication.DEBUG)
                Logger.e(TAG, "No such method found: " + aMethodName);

        }catch (NoClassDefFoundError e){
            // Once blacklisted, later lookups on this class skip reflection entirely.
            RECEIVERS_BLACK_LIST.add(aObjectClass);
            if (VelvetroApplication.DEBUG)
                Logger.e(TAG, "Class added to black list: " + aObjectClass);
        }

        return null;
    }

    /**
     * Example: parameters (Object, String) against classes (Object, null) match, while (Object,
     * int) against the same classes do not, because a null slot never matches a primitive.
     */
    private static boolean parametersMatch(Class[] parameterTypes, Class[] argumentsClasses) {
        if (parameterTypes.length != argumentsClasses.length) return false;
        for (int i = 0; i < parameterTypes.length; i++) {
            if (argumentsClasses[i] == null ? parameterTypes[i].isPrimitive() : !parameterTypes[i].equals(argumentsClasses[i])) return false;
        }
        return true;
    }

    /**
     * For example, Object and Runnable give "class java.lang.Objectinterface java.lang.Runnable",
     * and Object and a null slot give "class java.lang.Objectnull".
     */
    private static String classesAsString(Class... classes) {
        StringBuilder builder = new StringBuilder();
        for (Class clazz : classes) {
            builder.append(clazz);
        }
        return builder.toString();
    }

}
