/*
 * Support screen base whose setToolbarTitle changes the host activity's title only when
 * shouldShowTitle is true and an activity is attached.
 */
package com.helpshift.support.fragments;

import android.support.v4.app.Fragment;

/** A support screen; it may set the host's title. */
public abstract class BaseFragment extends Fragment {
    public abstract boolean shouldShowTitle();

    protected void setToolbarTitle(String title) {
        if (shouldShowTitle() && getActivity() != null) {
            getActivity().setTitle(title);
        }
    }
}
