/*
 * Loads the image at imageUri into imageView through the application's image fetcher when
 * afterViews runs, and does nothing unless both are set. Subclasses fill the two protected fields.
 */
package com.elsanix.library.fragment;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.elsanix.library.CraigslistApplication;

public class PostImageUploadGalleryFragment extends Fragment {

    protected Uri imageUri;
    protected ImageView imageView;

    protected void afterViews() {
        // Reads through the getters, so a subclass that overrides them changes what is loaded.
        Uri u = getImageUri();
        ImageView imageView = getImageView();
        if (u != null && imageView != null) {
            CraigslistApplication.getImageFetcher().loadImage(u, imageView);
        }
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
