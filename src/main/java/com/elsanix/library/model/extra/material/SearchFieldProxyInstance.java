/*
 * Wraps a SearchField in a dynamic proxy that exposes it under the given interfaces. Every call on
 * the proxy, including equals, hashCode and toString, is forwarded to the wrapped field.
 */
package com.elsanix.library.model.extra.material;

import com.elsanix.library.interfaces.material.SearchFieldProxy;
import com.elsanix.library.model.SearchField;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class SearchFieldProxyInstance implements InvocationHandler {

	@SuppressWarnings("unused")
	private SearchField getParent() {
		return parent;
	}

	@SuppressWarnings("unused")
	private SearchField getField() {
		return field;
	}

	private final SearchField field;
	/**
	 * Only the private getters read parent, and the two-argument newInstance leaves it null.
	 */
	private final SearchField parent;

	private SearchFieldProxyInstance(SearchField parent, SearchField field) {
		this.parent = parent;
		this.field = field;
	}

	public static SearchFieldProxy newInstance(SearchField field, Class<?>[] proxyInterfaces) {
		return newInstance(null, field, proxyInterfaces);
	}

	/**
	 * The result is cast to SearchFieldProxy, so proxyInterfaces must include that interface or a
	 * ClassCastException follows.
	 */
	public static SearchFieldProxy newInstance(SearchField parent, SearchField field, Class<?>[] proxyInterfaces) {
		ClassLoader loader = field.getClass().getClassLoader();
		Class<?>[] interfaces = proxyInterfaces;
		InvocationHandler handler = new SearchFieldProxyInstance(parent, field);
		Object instance = Proxy.newProxyInstance(loader, interfaces, handler);
		return (SearchFieldProxy) instance;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
		// The interface method runs reflectively on field, which must implement it. A checked
		// InvocationTargetException thrown here reaches the proxy's caller wrapped in
		// UndeclaredThrowableException.
		return method.invoke(field, args);
	}

}
