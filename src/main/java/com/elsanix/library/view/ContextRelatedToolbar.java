/*
 * Keeps a SparseArray of click listeners keyed by context id, a provider asked for the current id
 * on every tap, and the last navigation listener given. setNavigationOnClickListener installs a
 * wrapper that picks the target only when tapped, so later bindings or a new provider take effect
 * without setting the listener again.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * Toolbar whose navigation tap goes to the listener bound to the context id its provider answers
 * with; with no listener bound to that id, the ordinary navigation listener gets the tap.
 */
public class ContextRelatedToolbar extends Toolbar {

    public interface ToolbarContextProvider {
        int contextId();
    }

    private final SparseArray<OnClickListener> contextListeners = new SparseArray<>();
    private ToolbarContextProvider toolbarContextProvider;
    private OnClickListener navigationListener;

    public ContextRelatedToolbar(Context context) {
        super(context);
    }

    public ContextRelatedToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContextRelatedToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setToolbarContextProvider(ToolbarContextProvider provider) {
        this.toolbarContextProvider = provider;
    }

    public void bindContextIdToListener(int contextId, OnClickListener listener) {
        // A second bind for the same id replaces the first, and binding null makes taps under that
        // id fall back to the navigation listener.
        contextListeners.put(contextId, listener);
    }

    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
        this.navigationListener = listener;
        // The wrapper reads the fields at tap time, so it is installed even for a null listener,
        // and a tap with neither a bound nor a navigation listener does nothing.
        super.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no provider the lookup is skipped. If the provider answers 3 and a listener
                // is bound to 3, that listener runs; if it answers 7 with nothing bound,
                // navigationListener runs instead.
                OnClickListener target = toolbarContextProvider != null
                        ? contextListeners.get(toolbarContextProvider.contextId()) : null;
                if (target == null) {
                    target = navigationListener;
                }
                if (target != null) {
                    target.onClick(v);
                }
            }
        });
    }
}
