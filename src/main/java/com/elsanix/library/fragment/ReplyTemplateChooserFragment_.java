/*
 * View-binding subclass of the reply template chooser that uses the simple material list layout
 * and contributes an options menu. onCreate registers it with its own notifier and enables the
 * options menu. After onViewCreated it binds listView and emptyView and runs initialization.
 * onDestroyView clears those references, and the builder yields this subclass with the builder's
 * arguments.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.velvetro.aspects.annotations.AFragmentPage;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated view-binding subclass of {@link ReplyTemplateChooserFragment}.
 *
 */
@AFragmentPage(vvalue = R.string.page_reply_templates_chooser)
public final class ReplyTemplateChooserFragment_
        extends ReplyTemplateChooserFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ must happen while this instance's notifier is current; the old one
        // is restored afterwards.
        OnViewChangedNotifier previousNotifer = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifer);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null while no content view is held, so late lookups cannot reach a destroyed
        // hierarchy.
        return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the parent returns no view; the fragment manager attaches the
            // inflated list layout.
            contentView_ = inflater.inflate(R.layout.fragment_material_simple_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        listView = null;
        emptyView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Without this call the fragment would not be asked to create its options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The list and empty views are bound before initialization, which sets the item click
        // listener on the list view.
        listView = ((EmptyRecyclerView) hasViews.internalFindViewById(R.id.simple_list));
        emptyView = ((BridgeTextView) hasViews.internalFindViewById(R.id.empty));
        onInitViews();
        onInitViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The reply templates menu is inflated before super runs, so the parent sees these items
        // already in the menu.
        menuInflater.inflate(R.menu.fragment_reply_templates, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, ReplyTemplateChooserFragment> {


        @Override
        public ReplyTemplateChooserFragment build() {
            ReplyTemplateChooserFragment_ fragment_ = new ReplyTemplateChooserFragment_();
            // The arguments are set on the binding subclass before it is returned as the parent
            // type.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
