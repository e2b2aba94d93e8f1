/*
 * Runs a DependentAction's success or fallback Runnable depending on which of its dependencies
 * have already been passed to the same controller. Every action it receives is remembered in
 * actionsStates.
 */
package com.elsanix.library.common;

import com.elsanix.library.common.DependentAction.DependencyType;

import java.util.HashMap;

public final class DependentActionsController 
{
	/**
	 * Values are only ever set to true and are never cleared.
	 */
	private final HashMap<DependentAction, Boolean> actionsStates = new HashMap<DependentAction, Boolean>();
	
	
	private HashMap<DependentAction, Boolean> getActionsStates() {
		return actionsStates;
	}
	
	
	/**
	 * Executes an action
	 * If everything went in conformance with action dependencies declaration,
	 * executes the action's success runnable; otherwise, executes the fallback runnable
	 * 
	 * @param action	action
	 */
	public synchronized void action(DependentAction action) 
	{
		if ( action == null ) return;
		
		// The action is marked before the checks, so an action that lists itself as BEFORE always
		// falls back, and one that lists itself as AFTER always passes that check.
		getActionsStates().put(action, true);
		
		HashMap<DependentAction, DependencyType> dependencies = action.getDependencies();
		
		boolean successAction = true;
		
		if ( ( dependencies != null ) && ( dependencies.size() > 0 ) ) 
		{
			// Any one unmet dependency forces the fallback. For example, if A lists B as AFTER,
			// calling action(B) then action(A) runs A's success, while calling action(A) first
			// runs A's fallback.
			for ( DependentAction dependentAction : dependencies.keySet() ) 
			{
				DependencyType dependencyType = dependencies.get(dependentAction);
				
				switch ( dependencyType ) 
				{
					case BEFORE:
					{
						Boolean executed = getActionsStates().get(dependentAction);
						
						// the dependency must not have been executed yet
						if ( ( executed != null ) && executed )
						{
							successAction = false;
						}
						
						break;
					}
	
					case AFTER:
					{
						Boolean executed = getActionsStates().get(dependentAction);
						
						if ( ! ( ( executed != null ) && executed ) )
						{
							successAction = false;
						}
						
						break;
					}
				}
			}
		}
		
		if ( successAction )
		{
			Runnable success = action.getSuccess();
			
			if ( success != null ) success.run();
		}
		else 
		{
			Runnable fallback = action.getFallback();
			
			if ( fallback != null ) fallback.run();
		}
	}
}
