/*
 * Builds a saved-search row view, reading an item height during construction and, on the first
 * finish-inflate, inflating its layout and binding three child views. Each constructor runs init_,
 * which briefly installs this instance's own notifier so the listener registration lands on it,
 * then restores the previous one. onFinishInflate later fires that notifier, which calls
 * onViewChanged to look up the text, badge and edit button and then run onInitViews. The static
 * build methods call onFinishInflate themselves, so views created in code have their children
 * bound before they are returned.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AReceiver(vvalue = R.string.receiver_popup_listener)
public final class SavedSearchView_
    extends SavedSearchView
    implements HasViews, OnViewChangedListener
{

    /**
     * Calling onFinishInflate here is what binds the child views; an instance made with only the
     * constructor keeps text, badge and editSearchButton null until the framework calls it.
     */
    public static SavedSearchView build(Context context) {
        SavedSearchView_ instance_ = new SavedSearchView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    public SavedSearchView_(Context context) {
        super(context);
        init_();
    }

    public static SavedSearchView build(Context context, AttributeSet attrs) {
        SavedSearchView_ instance_ = new SavedSearchView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static SavedSearchView build(Context context, AttributeSet attrs, int defStyle) {
        SavedSearchView_ instance_ = new SavedSearchView_(context, attrs, defStyle);
        instance_.onFinishInflate();
        return instance_;
    }

    public SavedSearchView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SavedSearchView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // The flag limits inflation and view binding to one run even if both build and the
        // framework call this, while super.onFinishInflate still runs on every call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_saved_search, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier returns the notifier it displaces, and restoring it at the end keeps any
        // enclosing view's construction bound to its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = this.getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        {
            // itemHeight is assigned before onInit runs, so the parent's init hook can already see
            // the pixel size.
            itemHeight = ((int) resources_.getDimensionPixelSize(R.dimen.view_saved_search_item_height));
        }
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private boolean alreadyInflated_ = false;
    /**
     * Field initializers run before the constructor body, so this notifier already exists when
     * init_ hands it to replaceNotifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public <T extends android.view.View >T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts check the view types here, so a layout whose ids point to other view classes
        // fails with ClassCastException during binding.
        text = ((TextView) hasViews.internalFindViewById(R.id.text));
        badge = ((TextView) hasViews.internalFindViewById(R.id.badge));
        editSearchButton = ((View) hasViews.internalFindViewById(R.id.edit_search_button));
        onInitViews();
    }

}
