/*
 * setupContentView's only code is the notifications aspect's before advice. The subclass fills
 * postResultContainer, startPosition and pager before onInitViews runs. onInitViews attaches the
 * image adapter, moves to the start image and sets the activity result straight away, so the post
 * goes back to the caller however the page is closed.
 */
package com.elsanix.library.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import com.elsanix.library.R;
import com.elsanix.library.adapter.PostUploadImageGalleryAdapter;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AActivityTheme;
import com.velvetro.aspects.annotations.ANotify;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Full-screen pager over the images of a post, opened at the tapped image; it hands the post
 * back to the upload page as POST_RESULT_CONTAINER_EXTRA.
 */
@AActivityTheme(vvalue = "material_theme")
public class PostImageUploadGalleryActivity extends BaseActivity {

    /**
     * Static join point for setupContentView, built once in the static block and passed to the
     * aspect on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("PostImageUploadGalleryActivity.java", PostImageUploadGalleryActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setupContentView", "com.elsanix.library.activity.PostImageUploadGalleryActivity", "android.app.Activity", "activity", "", "void"), 40);
    }

    /**
     * Filled by the subclass from the intent extras; it stays null when the intent has no post.
     */
    protected PostResultContainer postResultContainer;
    /**
     * Zero-based page index; it stays 0 when no start position is given, so the pager opens on the
     * first image.
     */
    protected int startPosition;
    protected ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SetupLayout sets activity_post_image_upload_gallery and its toolbar
        setupContentView(this);
    }

    @ANotify(vvalue = R.string.receiver_setup_layout)
    public void setupContentView(Activity activity) {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_0, this, this, activity));
    }

    protected void onInitViews() {
        // A missing container or model hands null forms to the adapter rather than failing here.
        PostFormData model = postResultContainer != null ? postResultContainer.getModel() : null;
        pager.setAdapter(new PostUploadImageGalleryAdapter(model != null ? model.getForms() : null));
        // Runs after setAdapter; on a pager with no adapter the position would have nothing to
        // apply to.
        pager.setCurrentItem(startPosition);
        // Set before the user does anything, so leaving by back or by home returns RESULT_OK with
        // the container even if nothing changed.
        setResult(RESULT_OK, new Intent().putExtra("POST_RESULT_CONTAINER_EXTRA", postResultContainer));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the page and returns the result already set in
        // onInitViews.
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Left empty, so this page binds no toolbar for fragments.
     */
    @Override
    protected void bindToolbar(Fragment fragment) {
    }
}
