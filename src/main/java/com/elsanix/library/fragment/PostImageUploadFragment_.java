/*
 * Extends PostImageUploadFragment so that its views and click handlers are bound once the view is
 * created. In onCreate it registers itself as a listener on its own notifier. onViewCreated then
 * fires that notifier, and onViewChanged finds rvImages, emptyView and the camera and gallery
 * buttons through internalFindViewById, attaches the click handlers and calls onInitViews.
 * onDestroyView clears the view references, so they are found again for the next view.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFragmentPage;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AFragmentPage(vvalue = R.string.page_post_image_upload)
public final class PostImageUploadFragment_ extends PostImageUploadFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostImageUploadFragment_() {
    }

    public void onCreate(Bundle bundle) {
        // Makes this instance's notifier the current one while init_ and super.onCreate run, then
        // restores the previous one, so the registration in init_ lands on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int i) {
        return contentView_ == null ? null : (T) contentView_.findViewById(i);
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        // fragment_post_image_upload is inflated only when the base class supplies no view.
        if (contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.fragment_post_image_upload, viewgroup, false);
        return contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The bound views are cleared together with the content view; onViewChanged sets them
        // again the next time a view is created.
        rvImages = null;
        emptyView = null;
    }

    private void init_(Bundle bundle) {
        // Runs while onViewChangedNotifier_ is the current notifier, so onViewChanged is called on
        // each later onViewCreated.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasviews) {
        // A lookup returns null if the layout lacks that id, which leaves rvImages or emptyView
        // null.
        rvImages = (RecyclerView) hasviews.internalFindViewById(R.id.rv_images);
        emptyView = hasviews.internalFindViewById(R.id.empty_view);
        View view = hasviews.internalFindViewById(R.id.btn_camera);
        View view1 = hasviews.internalFindViewById(R.id.btn_gallery);
        // Each button gets a handler only if it is found, so a layout without one of them does not
        // fail here.
        if (view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view2) {
                    onCameraClick(view2);
                }
            });
        if (view1 != null)
            view1.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view2) {
                    onGalleryClick(view2);
                }
            });
        // Called last, after the views and handlers are bound, so onInitViews can use them.
        onInitViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PostImageUploadFragment> {

        public PostImageUploadFragment build() {
            PostImageUploadFragment_ postimageuploadfragment_ = new PostImageUploadFragment_();
            postimageuploadfragment_.setArguments(args);
            return postimageuploadfragment_;
        }
    }
}
