/*
 * Specializes ArrayWrapper for Object elements, handing the array to its constructor.
 */
package com.velvetro.aspects.classes;

public final class ObjectsArray extends ArrayWrapper<Object>
{
	public ObjectsArray(Object[] array)
	{
		super(array);
	}
}
