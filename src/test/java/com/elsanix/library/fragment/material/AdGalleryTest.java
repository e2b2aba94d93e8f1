/*
 * A Robolectric test of the ad page's photos at a fixed screen size. It moves the ad's image pager
 * to the second photo and taps the pager; the gallery must open on that same index. It captures
 * the bytes the app writes for the first new image, taps Save and waits for the toast. It then
 * checks the inserted row's display name and the saved bitmap's width, and that the gallery
 * toolbar's back arrow returns to the ads pager.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.fragment.GalleryFragment;
import com.velvetro.utils.common.managers.CryptoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import static com.elsanix.library.fragment.material.MaterialAdFragmentTest.adPage;
import static com.elsanix.library.fragment.material.MaterialAdFragmentTest.fm;
import static com.elsanix.library.fragment.PostLoginFormFragmentTest.idle;
import static com.elsanix.library.fragment.material.MaterialAdFragmentTest.openAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ad page's photos (own class: ad pages of an earlier test in the same process would take the tap too, as they stay registered receivers). */
@RunWith(RobolectricTestRunner.class)
public class AdGalleryTest {
    /**
     * Tapping the second photo where it is drawn opens the gallery on it; Save, tapped where the gallery's toolbar
     * draws it, stores that photo in the phone's pictures and says so; the toolbar's back arrow returns to the ad.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void galleryOpensOnTheTappedImage() throws Exception {
        Activity main = openAd();
        MaterialAdFragment ad = adPage(main);
        ((ViewPager) ad.getView().findViewById(R.id.images_pager)).setCurrentItem(1, false);
        // idle lets the image pager finish moving to index 1 before the tap.
        idle();
        // A tap on the image pager opens the gallery on the pager's current photo.
        MaterialCategoriesFragmentTest.tap(ad.getView().findViewById(R.id.images_pager));
        Fragment gallery = fm(main).findFragmentById(R.id.detailed_view_fragment_holder);
        assertTrue(String.valueOf(gallery), gallery instanceof GalleryFragment);
        // Index 1 is the second photo, the one the ad page showed.
        assertEquals(1, ((ViewPager) gallery.getView().findViewById(R.id.pager)).getCurrentItem());
        ByteArrayOutputStream photo = new ByteArrayOutputStream(); // what the app writes into the phone's first new picture
        // The shadow resolver hands this stream to whoever opens an output stream on id 1 of
        // external images, so the app's write is captured; id 1 requires the app's insert to be
        // the first one into that table.
        shadowOf(main.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), photo);
        MaterialCategoriesFragmentTest.tapMenu(main, "Save");
        // Saving ends after the tap has returned, so at most 20 settle rounds wait for a toast to
        // appear.
        for (int i = 0; i < 20 && ShadowToast.getTextOfLatestToast() == null; i++) AppRunner.settle();
        assertEquals(main.getString(R.string.fragment_gallery_message_saved), ShadowToast.getTextOfLatestToast());
        // The first insert into external images holds the values that the app set for the saved
        // picture.
        ContentValues picture = shadowOf(main.getContentResolver()).getInsertStatements().stream()
                .filter(s -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(s.getUri())).findFirst().get().getContentValues();
        // The display name is the md5 of the second image's URL, the same index as the photo
        // shown.
        assertEquals(CryptoManager.getInstance().md5(ad.getAd().getImageURLs().get(1)), picture.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals(60, BitmapFactory.decodeByteArray(photo.toByteArray(), 0, photo.size()).getWidth()); // the site's 60x45 photo
        // The back arrow is the first ImageButton found in the gallery's toolbar.
        MaterialCategoriesFragmentTest.tap(MaterialAdFragmentTest.find(gallery.getView().findViewById(R.id.regular_toolbar), ImageButton.class));
        assertTrue(fm(main).findFragmentById(R.id.detailed_view_fragment_holder) instanceof MaterialAdsFragment);
    }
}
