/*
 * Completes SearchBar by filling in its colour, height, system services and child views in the
 * order the parent expects. Each constructor runs init_, which reads the bar height and background
 * colour from resources, fetches the search and input-method services, then calls onInit.
 * onFinishInflate inflates the search bar layout once and fires this instance's notifier, so
 * onViewChanged binds the search view, spinner and both icons before calling onInitViews. The
 * static build methods call onFinishInflate themselves, so an instance created in code is fully
 * set up on return.
 */
package com.elsanix.library.view;

import android.app.SearchManager;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Spinner;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchBar_
    extends SearchBar
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    /**
     * Field initializers run before the constructor body, so this notifier is ready when init_
     * installs it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SearchBar_(Context context) {
        super(context);
        init_();
    }

    public SearchBar_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SearchBar_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static SearchBar build(Context context) {
        SearchBar_ instance_ = new SearchBar_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being inflated and bound twice when both build and the
        // framework call this.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_search_bar, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier returns the displaced notifier, which is put back at the end so the
        // registration below lands only on this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = this.getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        {
            // All four fields are set before onInit, which reads the colour and height through the
            // parent's getters.
            searchBarHeight = ((int) resources_.getDimensionPixelSize(R.dimen.view_search_bar_height));
            bgColor = ContextCompat.getColor(getContext(), R.color.search_ab_bg_color);
            searchManager = ((SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE));
            inputMethodManager = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        }
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static SearchBar build(Context context, AttributeSet attrs) {
        SearchBar_ instance_ = new SearchBar_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static SearchBar build(Context context, AttributeSet attrs, int defStyle) {
        SearchBar_ instance_ = new SearchBar_(context, attrs, defStyle);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public <T extends android.view.View >T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All four children must be assigned before onInitViews, which uses them without null
        // checks.
        searchViewEx = ((SearchViewEx) hasViews.internalFindViewById(R.id.search_input));
        searchInSpinner = ((Spinner) hasViews.internalFindViewById(R.id.search_in));
        filter = ((ImageView) hasViews.internalFindViewById(R.id.filter));
        save_search = ((ImageView) hasViews.internalFindViewById(R.id.save_search));
        onInitViews();
    }

}
