/*
 * Declares one getter for a status that may be true, false or null.
 */
package com.elsanix.library.pitstop.core.threads

interface StatusGetter {

    fun getStatus(): Boolean?

}
