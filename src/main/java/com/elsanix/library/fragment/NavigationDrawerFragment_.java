/*
 * Builds the navigation drawer fragment from fragment_navigation_drawer. onCreate registers the
 * fragment with its own notifier, and onCreateView inflates the layout if the parent returned no
 * view. onViewCreated then triggers onViewChanged, which calls onInitViews. No views are looked up
 * and no arguments are read, and onDestroyView clears the drawer references.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NavigationDrawerFragment_ extends NavigationDrawerFragment implements HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NavigationDrawerFragment_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // The swap points the registration in init_ at this fragment's notifier; the previous
        // notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return this.contentView_ == null?null:(T) this.contentView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if(this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        }

        return this.contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        // The drawer references are cleared along with the content view, so no destroyed view
        // stays referenced.
        this.mDrawerLayout = null;
        this.mFragmentContainerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * The drawer layout and its container are the activity's views, handed over by setup().
     */
    public void onViewChanged(HasViews hasViews) {
        this.onInitViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, NavigationDrawerFragment> {
        public FragmentBuilder_() {
        }

        public NavigationDrawerFragment build() {
            NavigationDrawerFragment_ fragment_ = new NavigationDrawerFragment_();
            // The builder has no argument setters, so args holds only what the base builder puts
            // there.
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
