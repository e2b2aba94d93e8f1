/*
 * Extends PostImageUploadGalleryFragment so that it takes its image Uri from the fragment
 * arguments and its ImageView from the layout, then starts the load. onCreate registers the
 * instance on its notifier and copies the "imageUri" argument. onViewCreated fires the notifier,
 * and onViewChanged binds the image view and calls afterViews. Callers create it with
 * builder().imageUri(uri).build(), which stores the Uri under the same key.
 */
package com.elsanix.library.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elsanix.library.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostImageUploadGalleryFragment_ extends PostImageUploadGalleryFragment
    implements HasViews,
    OnViewChangedListener
{

    public static final String IMAGE_URI_ARG = "imageUri";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostImageUploadGalleryFragment_()
    {
    }

    public void onCreate(Bundle bundle)
    {
        // Makes this instance's notifier the current one while init_ and super.onCreate run, so
        // the listener registered in init_ attaches here; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int i)
    {
        if(contentView_ == null)
            return null;
        else
            return (T)contentView_.findViewById(i);
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.fragment_post_image_upload_gallery, viewgroup, false);
        return contentView_;
    }

    public void onDestroyView()
    {
        super.onDestroyView();
        contentView_ = null;
        // imageView is cleared with the view, while the Uri from the arguments is kept for the
        // next view.
        imageView = null;
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read in onCreate, before the view exists, so imageUri is already set when
        // afterViews runs.
        injectFragmentArguments_();
    }

    private void injectFragmentArguments_()
    {
        Bundle bundle = getArguments();
        // Without arguments or without the key, imageUri keeps its current value (null on a new
        // instance), and afterViews then loads nothing.
        if(bundle != null && bundle.containsKey("imageUri"))
            imageUri = (Uri)bundle.getParcelable("imageUri");
    }

    public void onViewChanged(HasViews hasviews)
    {
        imageView = (ImageView)hasviews.internalFindViewById(R.id.image);
        // afterViews runs only after imageView is bound, so the load has a view to draw into.
        afterViews();
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PostImageUploadGalleryFragment>
    {

        public PostImageUploadGalleryFragment build()
        {
            PostImageUploadGalleryFragment_ postimageuploadgalleryfragment_ = new PostImageUploadGalleryFragment_();
            // The arguments collected by the builder, including any imageUri, become the
            // fragment's arguments.
            postimageuploadgalleryfragment_.setArguments(args);
            return postimageuploadgalleryfragment_;
        }

        public FragmentBuilder_ imageUri(Uri uri)
        {
            // Uses the same "imageUri" key that injectFragmentArguments_ reads and that
            // IMAGE_URI_ARG holds; the three must stay equal or the Uri is not picked up.
            args.putParcelable("imageUri", uri);
            return this;
        }
    }
}
