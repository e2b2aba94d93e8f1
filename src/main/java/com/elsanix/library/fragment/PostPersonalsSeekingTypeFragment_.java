/*
 * View-binding subclass for the personals seeking type page, using the post-form layout. onCreate
 * registers it with its own notifier. onViewCreated then triggers onViewChanged, which assigns
 * breadcrumbs and container before calling onInitViews, so the parent can safely read both.
 * onDestroyView clears them, and the nested builder produces this subclass with the builder's
 * arguments.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elsanix.library.R;
import com.elsanix.library.view.UniversalListHeaderItemView;
import com.velvetro.aspects.annotations.AFragmentPage;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated view-binding subclass of {@link PostPersonalsSeekingTypeFragment}.
 */
@AFragmentPage(vvalue = R.string.page_post_personals_seeking_type)
public final class PostPersonalsSeekingTypeFragment_
        extends PostPersonalsSeekingTypeFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The temporary swap lets init_ register on this instance's notifier. The global notifier
        // is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifer = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifer);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no content view is held, so a lookup after onDestroyView yields null
        // rather than a stale view.
        return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The post-form layout is inflated only if the superclass returns no view; attachToRoot is
        // false because the fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_post_form, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The bound fields are nulled with the content view so they never point into a destroyed
        // hierarchy; onViewChanged reassigns them.
        breadcrumbs = null;
        container = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so binding and onInitViews see a fully created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        breadcrumbs = ((UniversalListHeaderItemView) hasViews.internalFindViewById(R.id.breadcrumbs));
        // Both fields must be set before onInitViews, which passes them to getBreadcrumbs and
        // getViewContainer.
        container = ((LinearLayout) hasViews.internalFindViewById(R.id.post_field_container));
        onInitViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, PostPersonalsSeekingTypeFragment> {


        @Override
        public PostPersonalsSeekingTypeFragment build() {
            // Instantiating the subclass, rather than the declared parent type, is what makes the
            // view binding above happen.
            PostPersonalsSeekingTypeFragment_ fragment_ = new PostPersonalsSeekingTypeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
