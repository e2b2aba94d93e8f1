/*
 * A post form fragment that binds the form's views into its parent's fields. onCreate registers it
 * with its own notifier, and onCreateView keeps the root view, from the parent or inflated from
 * the form layout. onViewCreated fires onViewChanged, which finds the notice, breadcrumbs and
 * field container and then calls onInitViews. The builder creates this subclass with only the
 * arguments provided by its base builder.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.view.material.MaterialUniversalListHeaderItemView;
import com.velvetro.aspects.annotations.AFragmentPage;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AFragmentPage(vvalue = R.string.page_material_post_form)
public final class MaterialPostFormFragment_
        extends MaterialPostFormFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this fragment's notifier during init_ attaches its registration there, and
        // the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
            "unchecked",
            "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when there is no view, so lookups outside the view's lifetime leave the
        // fields null.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is preferred, and the form layout is inflated only when the parent
        // returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_material_post_form, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // From here until the view is recreated, getProhibitedInfo, getBreadcrumbs and
        // getViewContainer return null.
        prohibitedInfo = null;
        breadcrumbs = null;
        container = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static MaterialPostFormFragment_.FragmentBuilder_ builder() {
        return new MaterialPostFormFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All three fields are set before onInitViews, which reads the breadcrumbs view through
        // getBreadcrumbs.
        prohibitedInfo = ((TextView) hasViews.internalFindViewById(R.id.prohibited_info));
        breadcrumbs = ((MaterialUniversalListHeaderItemView) hasViews.internalFindViewById(R.id.breadcrumbs));
        container = ((LinearLayout) hasViews.internalFindViewById(R.id.post_field_container));
        onInitViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<MaterialPostFormFragment_.FragmentBuilder_, MaterialPostFormFragment> {


        @Override
        public MaterialPostFormFragment build() {
            // This builder has no setters of its own, so args holds only what the base
            // FragmentBuilder put there.
            MaterialPostFormFragment_ fragment_ = new MaterialPostFormFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
