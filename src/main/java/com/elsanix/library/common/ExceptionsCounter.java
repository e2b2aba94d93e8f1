/*
 * Collects non-null exceptions in a lazily created list and reports how many were saved.
 */
package com.elsanix.library.common;

import java.util.ArrayList;
import java.util.List;

public final class ExceptionsCounter 
{
	private List<Exception>	exceptions;
	
	public List<Exception> getExceptions() 
	{
		if ( this.exceptions == null ) this.exceptions = new ArrayList<Exception>();
		
		return exceptions;
	}
	
	public void save( final Exception e ) 
	{
		if ( e != null ) getExceptions().add(e);
	}
	
	/**
	 * This is an exact match only: with 3 saved, hasCount(3) is true and hasCount(2) is false.
	 */
	public boolean hasCount( final int value ) {
		return ( count() == value ); 
	}
	
	public int count() {
		return getExceptions().size();
	}
}
