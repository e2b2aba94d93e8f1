/*
 * Makes sure the JVM-wide default ProxySelector is CL_PROXY_SELECTOR, which wraps whichever
 * default selector existed when this class was first loaded.
 */
package com.elsanix.library.common;

import com.elsanix.library.net.CraigslistProxySelector;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.utils.common.helpers.Logger;

import java.net.ProxySelector;

public final class EnsureProxySelector
{
	public static final ProxySelector CL_PROXY_SELECTOR = new CraigslistProxySelector(ProxySelector.getDefault());
	private static final String TAG = EnsureProxySelector.class.getSimpleName();

	@ASkipExceptions
	public void ensure() 
	{
		// The instanceof check turns repeated calls into no-ops once any selector of that class is
		// installed.
		if ( !( ProxySelector.getDefault() instanceof CraigslistProxySelector ) ) 
		{
			if ( VelvetroApplication.DEBUG ) Logger.d(TAG, "ProxySelector.setDefault");
			
			ProxySelector.setDefault( CL_PROXY_SELECTOR );
		}		
	}
}
