/*
 * Subclass of PostLoginFormFragment that binds its view and a system service. onCreate registers
 * this instance as a view-change listener and fetches the input method manager. onCreateView falls
 * back to the scroll layout when the parent supplies no view. onViewCreated then fires
 * onViewChanged, which binds scrollViewContent and calls onInitViews. onDestroyView drops the view
 * references.
 */
package com.elsanix.library.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFragmentPage;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated view-binding subclass of {@link PostLoginFormFragment}.
 *
 */
@AFragmentPage(vvalue = R.string.page_post_login_form)
public final class PostLoginFormFragment_
        extends PostLoginFormFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration in init_ lands on
        // onViewChangedNotifier_. The previous notifier is put back after super.onCreate, so the
        // global one is left as it was found.
        OnViewChangedNotifier previousNotifer = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifer);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups only succeed while
        // a content view is held.
        return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass wins. The scroll layout is inflated only when super returns
        // null, and it is not attached to container because the fragment manager adds it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_scroll, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both references are reset so the old hierarchy can be released. The next
        // onCreateView/onViewCreated pass binds them again.
        contentView_ = null;
        scrollViewContent = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The fragment must be attached when onCreate runs; otherwise getActivity() returns null
        // and this throws.
        inputMethodManager = ((InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the superclass finishes onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binding comes before onInitViews so that it can use scrollViewContent, which is null if
        // the layout lacks that id.
        scrollViewContent = ((LinearLayout) hasViews.internalFindViewById(R.id.fragment_scroll_content));
        onInitViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, PostLoginFormFragment> {


        @Override
        public PostLoginFormFragment build() {
            PostLoginFormFragment_ fragment_ = new PostLoginFormFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
