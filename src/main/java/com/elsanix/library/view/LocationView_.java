/*
 * Binds LocationView to the view_location layout through the AndroidAnnotations notifier pattern.
 * Each constructor loads the two padding dimensions and registers the view with its own notifier.
 * The first onFinishInflate inflates the layout and fires the notifier, whose callback binds the
 * name, favourite, container and edit views and then runs onInitViews. The build factories call
 * onFinishInflate themselves, because construction in code has no XML inflation to trigger it.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationView_
        extends LocationView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public LocationView_(Context context) {
        super(context);
        init_();
    }

    public LocationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LocationView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    private void init_() {

        // The static current notifier is swapped for this instance's so the registration lands
        // there. It is restored afterwards for any view being built around this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Read in the constructor, so the padding values exist before inflation and before any
        // setData call.
        viewListItemPaddingLeftLarge = resources_.getDimensionPixelSize(R.dimen.view_list_item_padding_left_l);
        viewListItemPaddingLeft = resources_.getDimensionPixelSize(R.dimen.view_list_item_padding_left);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static LocationView build(Context context) {
        LocationView_ instance = new LocationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Repeat calls neither re-inflate nor fire onViewChanged again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_location, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    public static LocationView build(Context context, AttributeSet attrs) {
        LocationView_ instance = new LocationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LocationView build(Context context, AttributeSet attrs, int defStyle) {
        LocationView_ instance = new LocationView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All four fields must be set before onInitViews, which uses the name and edit views. An
        // id missing from the layout leaves its field null.
        locationNameView = (TextView) hasViews.internalFindViewById(R.id.location_name);
        locationFavView = (CheckBox) hasViews.internalFindViewById(R.id.location_fav);
        container = hasViews.internalFindViewById(R.id.container);
        edit = hasViews.internalFindViewById(R.id.edit);
        onInitViews();
    }

}
