package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.elsanix.library.R;
import com.elsanix.library.fragment.GalleryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.elsanix.library.fragment.material.MaterialAdFragmentTest.adPage;
import static com.elsanix.library.fragment.material.MaterialAdFragmentTest.fm;
import static com.elsanix.library.fragment.PostLoginFormFragmentTest.idle;
import static com.elsanix.library.fragment.material.MaterialAdFragmentTest.openAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The ad page's photos (own class: ad pages of an earlier test in the same process would take the tap too, as they stay registered receivers). */
@RunWith(RobolectricTestRunner.class)
public class AdGalleryTest {
    /** Tapping the second photo opens the gallery on it; back returns to the ad. */
    @Test
    public void galleryOpensOnTheTappedImage() throws Exception {
        Activity main = openAd();
        MaterialAdFragment ad = adPage(main);
        ((ViewPager) ad.getView().findViewById(R.id.images_pager)).setCurrentItem(1, false);
        idle();
        for (Fragment f : ad.getChildFragmentManager().getFragments()) {
            if (f instanceof MaterialPortableGalleryPageFragment && ad.getAd().getImageURLs().get(1).equals(((MaterialPortableGalleryPageFragment) f).url)) {
                ((MaterialPortableGalleryPageFragment) f).imageView.performClick();
            }
        }
        idle();
        Fragment gallery = fm(main).findFragmentById(R.id.detailed_view_fragment_holder);
        assertTrue(String.valueOf(gallery), gallery instanceof GalleryFragment);
        assertEquals(1, ((ViewPager) gallery.getView().findViewById(R.id.pager)).getCurrentItem());
        main.onBackPressed();
        idle();
        assertTrue(fm(main).findFragmentById(R.id.detailed_view_fragment_holder) instanceof MaterialAdsFragment);
    }
}
