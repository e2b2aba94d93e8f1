/*
 * Maps view type 0 to a new DefaultAdView_ built from the context; every other type returns null,
 * and parent is not used.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.view.DefaultAdView_;

public final class AdsViewsFactory
    implements ViewsFactory
{

    @Override
    public View newView(Context context, int viewType, ViewGroup parent)
    {
        switch(viewType)
        {
            case 0:
                return DefaultAdView_.build(context);
        }
        return null;
    }
}
