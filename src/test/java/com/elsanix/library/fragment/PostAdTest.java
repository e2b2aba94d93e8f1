/*
 * Tests the posting flow end to end on the signed-in session returned by
 * PostLoginFormFragmentTest.signIn. A category is tapped, form fields are found by their order in
 * the view tree, and menu items move between pages. The published result is checked through the
 * app's API client, whose callbacks fill blocking queues that are polled with a timeout, and
 * against the raw ad page. until alternates sleeping and idling so that background threads and the
 * main looper can both make progress.
 */
package com.elsanix.library.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.model.ImageRequestSequence_;
import com.elsanix.library.model.PostManageAccountData;
import com.elsanix.library.net.ApiClient_;
import com.elsanix.library.fragment.material.MaterialCategoriesFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static com.elsanix.library.fragment.PostLoginFormFragmentTest.idle;
import static com.elsanix.library.fragment.PostLoginFormFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Location and category chosen, the site's form filled (title, price and body), two images picked in the gallery, confirmed and published: the ad is among the account's postings; back from the posted page, the signed-in account posts a second ad. */
@RunWith(RobolectricTestRunner.class)
public class PostAdTest {
    @Test
    public void postAnAd() throws Exception {
        Activity main = PostLoginFormFragmentTest.signIn();
        tap(main, "Furniture");
        assertTrue(AppRunner.screen(main), AppRunner.screen(main).contains("Sfbay > Furniture"));
        // Edit texts are taken in the order views visits them: index 0 is the title and 3 is the
        // body, so a field added before them would shift these indices.
        List<EditText> fields = new ArrayList<>();
        PostLoginFormFragmentTest.views(main.getWindow().getDecorView(), null, fields);
        fields.get(0).setText("pine writing desk"); // posting title
        fields.get(3).setText("Pine, two drawers."); // posting body
        List<View> plus = new ArrayList<>();
        PostLoginFormFragmentTest.views(main.getWindow().getDecorView(), "+", plus);
        // Three taps on the first + control; the ad page check below expects a price of $3.
        for (int i = 0; i < 3; i++) {
            plus.get(0).performClick(); // the price picker, within the range of the site's form
        }
        shadowOf(main).clickMenuItem(R.string.action_post);
        idle();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.btn_gallery).performClick(); // the images page's gallery button
        Intent picked = new Intent();
        // Writes two small PNG files, 40x30 and 41x30, to the cache directory. The first one
        // creates the clip data and the second is added to it, giving a result with two items.
        for (int i = 0; i < 2; i++) {
            File png = new File(main.getCacheDir(), "pick" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(40 + i, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (i == 0) {
                picked.setClipData(new ClipData("images", new String[]{"image/png"}, new ClipData.Item(Uri.fromFile(png))));
            } else {
                picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(png)));
            }
        }
        // Answers the gallery's pending request with RESULT_OK and the two-item clip, as if the
        // user had picked both images.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        PostImageUploadFragment images = (PostImageUploadFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.detailed_view_fragment_holder);
        // Waits until both images have forms in the adapter and the upload sequence has stopped
        // running.
        until(() -> images.getAdapter().getFormsCount() == 2 && !ImageRequestSequence_.getInstance_(main).isUploadRunning());
        tap(main, "Next");
        until(() -> AppRunner.screen(main).contains("publish"));
        tap(main, "publish"); // confirm page

        // Capacity is 1 and the queue is reused for the second check; each poll takes the single
        // answer, so the queue is empty again before the next call.
        BlockingQueue<Object> result = new ArrayBlockingQueue<>(1);
        ApiClient_.getInstance_(main).postings(new PostManageAccountData(), result::add);
        PostManageAccountData postings = (PostManageAccountData) result.poll(30, TimeUnit.SECONDS);
        // Index 0 of the posted listings is taken as the newest ad, here and again for the second
        // post.
        assertEquals("pine writing desk", postings.getPostedListings()[0].getPostingTitle());
        String link = postings.getPostedListings()[0].getLink();
        // The webview may not exist yet, so its presence is checked before its last loaded URL is
        // compared with the posting's link.
        until(() -> main.findViewById(R.id.webview) != null && link.equals(shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadedUrl())); // the site's answer page
        BlockingQueue<Object> page = new ArrayBlockingQueue<>(1);
        ApiClient_.getInstance_(main).raw(postings.getPostedListings()[0].getLink(), page::add, false);
        String ad = (String) page.poll(30, TimeUnit.SECONDS), id = postings.getPostedListings()[0].getPostingId();
        // Finding the _2 image and not the _3 one checks the image count from both sides.
        assertTrue(ad, ad.contains("/u/" + id + "_2.jpg") && !ad.contains("/u/" + id + "_3.jpg")); // both uploaded images, no more
        assertTrue(ad, ad.contains("<span class=\"price\">$3</span>"));

        main.onBackPressed(); // from the posted page back where the post began: the accounts
        idle();
        assertTrue(AppRunner.screen(main), MaterialCategoriesFragmentTest.onScreen(main, "user@example.com"));
        tap(main, "user@example.com"); // the signed-in account posts again with its stored session
        until(() -> AppRunner.screen(main).contains("Furniture"));
        tap(main, "Furniture");
        until(() -> AppRunner.screen(main).contains("Sfbay > Furniture"));
        // The list is cleared because its old entries belong to the first form.
        fields.clear();
        PostLoginFormFragmentTest.views(main.getWindow().getDecorView(), null, fields);
        fields.get(0).setText("oak bookshelf");
        fields.get(3).setText("Oak, five shelves.");
        shadowOf(main).clickMenuItem(R.string.action_post);
        until(() -> AppRunner.screen(main).contains("Next")); // the images page
        tap(main, "Next");
        until(() -> AppRunner.screen(main).contains("publish"));
        tap(main, "publish");
        // The publish text leaving the screen marks that the second post was sent.
        until(() -> !AppRunner.screen(main).contains("publish"));
        ApiClient_.getInstance_(main).postings(new PostManageAccountData(), result::add);
        assertEquals("oak bookshelf", ((PostManageAccountData) result.poll(30, TimeUnit.SECONDS)).getPostedListings()[0].getPostingTitle());
    }

    /** The form's check of its required fields is the site's: sent empty, the form comes back with the site's message in its error header. */
    @Test
    public void emptyRequiredFieldsShowTheSiteError() throws Exception {
        Activity main = PostLoginFormFragmentTest.signIn();
        tap(main, "Furniture");
        shadowOf(main).clickMenuItem(R.string.action_post);
        idle();
        // The first child of the field container is the error header, a WebView whose loaded HTML
        // holds the site's message.
        View header = ((ViewGroup) main.findViewById(R.id.post_field_container)).getChildAt(0);
        assertEquals("<div role=\"alert\">Please fill in the posting title and description.</div>", shadowOf((WebView) header).getLastLoadData().data);
    }

    /** A personals posting: the site asks who seeks whom before its form, and the form goes on with the choice. */
    @Test
    public void personalsAskWhoSeeksWhom() throws Exception {
        Activity main = PostLoginFormFragmentTest.signIn();
        List<View> rows = new ArrayList<>();
        PostLoginFormFragmentTest.views(main.getWindow().getDecorView(), "Furniture", rows);
        View list = rows.get(0);
        // Climbs from the Furniture row to its RecyclerView and scrolls to the last item so that
        // the Personals row is laid out and can be tapped.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        idle();
        tap(main, "Personals");
        tap(main, "Man Seeking Woman");
        shadowOf(main).clickMenuItem(R.string.action_continue);
        idle();
        assertTrue(AppRunner.screen(main), AppRunner.screen(main).contains("Sfbay > Personals > Man Seeking Woman")); // the posting form
    }

    /** Lets the app's uploads and page loads go on until the condition holds. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // Allows up to 50 rounds of a 200 ms sleep, about 10 seconds in all; the final assert
        // fails the test if the condition still does not hold.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(200);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
