/*
 * Builds the post confirmation page from fragment_post_confirm, marked as a page with
 * page_post_confirm. onCreate installs this fragment's notifier around init_ and super.onCreate.
 * onCreateView inflates the layout if the parent returned none. onViewCreated fires onViewChanged,
 * which fetches the web view and the action button group and then calls onInitViews. onDestroyView
 * clears all three references.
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

@AFragmentPage(vvalue = R.string.page_post_confirm)
public final class PostConfirmFragment_ extends PostConfirmFragment implements HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostConfirmFragment_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier before init_ makes the registration there attach to it, not to
        // whichever notifier was current; restoring the previous one afterwards leaves other
        // fragments unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever contentView_ is null, that is before onCreateView or after
        // onDestroyView.
        return this.contentView_ == null?null:(T) this.contentView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if(this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.fragment_post_confirm, container, false);
        }

        return this.contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        this.webView = null;
        this.actionButtons = null;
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

    public void onViewChanged(HasViews hasViews) {
        // Both views are assigned before onInitViews runs, so it can use them.
        this.webView = (WebView)hasViews.internalFindViewById(R.id.webview);
        this.actionButtons = (ViewGroup)hasViews.internalFindViewById(R.id.action_buttons);
        this.onInitViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<PostConfirmFragment_.FragmentBuilder_, PostConfirmFragment> {
        public FragmentBuilder_() {
        }

        public PostConfirmFragment build() {
            PostConfirmFragment_ fragment_ = new PostConfirmFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
