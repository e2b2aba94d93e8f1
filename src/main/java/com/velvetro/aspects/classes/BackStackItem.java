/*
 * A mutable pair with no logic: both fields start null and are set separately. BackStackItems
 * parcels the transition as its member values and the state as a Parcelable, and either may be
 * null.
 */
package com.velvetro.aspects.classes;

import android.support.v4.app.Fragment;

import com.velvetro.aspects.annotations.AFragmentsTransition;

/** One back-stack entry: the transition that showed a page and the state of its fragment. */
public class BackStackItem {
    private AFragmentsTransition transition;
    private Fragment.SavedState state;

    public AFragmentsTransition getTransition() {
        return transition;
    }

    public void setTransition(AFragmentsTransition transition) {
        this.transition = transition;
    }

    public Fragment.SavedState getState() {
        return state;
    }

    public void setState(Fragment.SavedState state) {
        this.state = state;
    }
}
