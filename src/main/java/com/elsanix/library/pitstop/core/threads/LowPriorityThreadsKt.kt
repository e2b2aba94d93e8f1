/*
 * Gives the content resolver from SystemManager's singleton, fetched again on each read.
 */
package com.elsanix.library.pitstop.core.threads

import android.content.ContentResolver
import com.velvetro.utils.common.managers.SystemManager

internal val contentResolver: ContentResolver get() = SystemManager.getInstance().contentResolver
