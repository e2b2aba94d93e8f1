/*
 * Builds the gallery page from its layout and arguments. onCreate reads url and adTitle from the
 * fragment arguments and registers this fragment with its own notifier. onCreateView inflates
 * fragment_gallery_page unless the parent already supplied a view. onViewCreated then triggers
 * onViewChanged, which looks up the image and container views and calls onInitViews. onDestroyView
 * clears those references, and FragmentBuilder_ creates instances with the arguments set.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elsanix.library.R;
import com.elsanix.library.view.HeadTrackingImageView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GalleryPageFragment_
        extends GalleryPageFragment
        implements HasViews, OnViewChangedListener
{

    public static final String URL_ARG = "url";
    public static final String AD_TITLE_ARG = "adTitle";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current only around init_ and super.onCreate, so the
        // registration in init_ goes to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because contentView_ is null
        // then.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_gallery_page, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the views lets later callbacks, such as the image load's onLoaded, see null
        // instead of a destroyed view.
        contentView_ = null;
        imageView = null;
        container = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageView = ((HeadTrackingImageView) hasViews.internalFindViewById(R.id.image));
        container = ((RelativeLayout) hasViews.internalFindViewById(R.id.container));
        onInitViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(URL_ARG)) {
                // An absent key leaves the field unchanged, while a key present with a null value
                // sets the field to null.
                url = args.getString(URL_ARG);
            }
            if (args.containsKey(AD_TITLE_ARG)) {
                adTitle = args.getString(AD_TITLE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, GalleryPageFragment>
    {


        @Override
        public GalleryPageFragment build() {
            // Always builds the GalleryPageFragment_ subclass, so the argument injection and view
            // wiring above take place.
            GalleryPageFragment_ fragment_ = new GalleryPageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ url(String url) {
            args.putString(URL_ARG, url);
            return this;
        }

        public FragmentBuilder_ adTitle(String adTitle) {
            args.putString(AD_TITLE_ARG, adTitle);
            return this;
        }

    }

}
