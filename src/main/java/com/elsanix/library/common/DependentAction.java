/*
 * Describes a named step with a success Runnable, a fallback Runnable and a map of other steps it
 * must run before or after. DependentActionsController reads that map to pick which Runnable to
 * run.
 */
package com.elsanix.library.common;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * The purpose of this class is to manage action's execution flow, based on their dependencies
 */
public final class DependentAction 
{
	private final HashMap<DependentAction, DependencyType>	dependencies	= new HashMap<DependentAction, DependencyType>();
	
	private final String									name;
	private final Runnable 									success;
	private final Runnable 									fallback;
	
	
	public DependentAction(final String name,final Runnable success,final Runnable fallback )
	{
		super();
		
		// TextUtils.isEmpty is true for both null and "", so either name is rejected; equals and
		// hashCode rely on name being non-null.
		if ( TextUtils.isEmpty(name) ) {
			throw new RuntimeException("Dependent action name can not be empty");
		}
		
		this.name		=	name;
		this.success	=	success;
		this.fallback	=	fallback;
	}

	
	public String getName() {
		return name;
	}
	
	
	public Runnable getSuccess() {
		return success;
	}

	
	public Runnable getFallback() {
		return fallback;
	}

	
	public HashMap<DependentAction, DependencyType> getDependencies() {
		return dependencies;
	}

	
	public DependentAction dependency(DependentAction action, DependencyType dependencyType ) 
	{
		if ( action == null ) return this;
		
		getDependencies().put( action, dependencyType );
		
		return this;
	}
	
	
	@Override
	public boolean equals(Object object) 
	{
		if ( this == object ) return true;
		
		if ( ( ( object == null ) || ( getClass() != object.getClass() ) ) ) return false;
		
		DependentAction action = (DependentAction) object;
		
		// Equality ignores the runnables and dependencies, so actions that share a name count as
		// one key in the controller's state map and in dependency maps.
		return ( this.name.equals( action.name ) ); 
	}
	
	
	@Override
	public int hashCode() 
	{
		return name.hashCode();
	}
	
	
	public enum DependencyType 
	{
		BEFORE,
		AFTER	
	}
}
