/*
 * View-binding subclass of PostWebFragment that uses the web view layout. It registers with its
 * own notifier during onCreate. After onViewCreated it assigns webView and then calls onInitViews.
 * onDestroyView clears the view references, and the builder creates this subclass with the given
 * arguments.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFragmentPage;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated view-binding subclass of {@link PostWebFragment}.
 *
 */
@AFragmentPage(vvalue = R.string.page_post_web)
public final class PostWebFragment_
        extends PostWebFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this listener while its own notifier is current; the previous notifier
        // is restored afterwards.
        OnViewChangedNotifier previousNotifer = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifer);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookup succeeds only between onCreateView and onDestroyView; otherwise the result is
        // null.
        return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view takes precedence; the webview layout is inflated, unattached, only
        // when the parent returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_webview, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Dropping webView here ensures that no reference outlives the destroyed view; the next
        // view creation rebinds it.
        webView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        // webView is set before onInitViews so initialization can use it; it is null if the layout
        // lacks the webview id.
        webView = ((WebView) hasViews.internalFindViewById(R.id.webview));
        onInitViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, PostWebFragment> {


        @Override
        public PostWebFragment build() {
            // The builder returns the binding subclass, carrying the builder's args as fragment
            // arguments.
            PostWebFragment_ fragment_ = new PostWebFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
