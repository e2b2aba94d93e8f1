/*
 * Supplies the ad, the toasts, the callback and the cleanup used by the ad wait.
 */
package com.elsanix.library.pitstop.core.threads

import com.elsanix.library.model.Ad

interface MaterialWaitForAdLoadResponseLPTI {

    fun getAd(): Ad?

    fun showShortToastMessage(id: Int)

    fun getCallback(): Runnable?

    fun releaseResources()

}
