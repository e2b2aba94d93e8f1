/*
 * Implemented by the loader's owner to receive each loaded ad response or loading failure.
 */
package com.openx.view.plugplay.loader;

import com.openx.view.plugplay.error.AdException;
import com.openx.view.plugplay.response.AdResponse2;

public interface AdLoadManagerListener {
	 public void onResponseReceived(AdResponse2 response) ;
	 public void onManagerFailed(AdException exp);
}
