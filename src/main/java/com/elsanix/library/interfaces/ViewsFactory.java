/*
 * Builds new views from a context, an int and a parent container.
 */
package com.elsanix.library.interfaces;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface ViewsFactory {

    View newView(Context context, int trim, ViewGroup container);
}
