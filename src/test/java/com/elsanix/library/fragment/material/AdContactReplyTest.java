/*
 * A Robolectric test of the ad page's contact path. It waits for the ad page's captcha and cancels
 * any captcha dialog showing. Then it taps Contact and posts a captcha answer to the ad's reply
 * URL with OkHttp, handing the returned page to the dialog WebView's JavaScript bridge as the page
 * script would. It then checks the seller's contacts and the mail intents built by "Reply by
 * email" and by a chosen reply template. Helpers come from MaterialAdFragmentTest, and idle comes
 * from PostLoginFormFragmentTest.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.common.AdHelper;
import com.elsanix.library.fragment.ReplyTemplateChooserFragment;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.ReplyTemplate;
import com.elsanix.library.provider.ContentProvidersHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.net.URL;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.elsanix.library.fragment.material.MaterialAdFragmentTest.adPage;
import static com.elsanix.library.fragment.material.MaterialAdFragmentTest.find;
import static com.elsanix.library.fragment.material.MaterialAdFragmentTest.fm;
import static com.elsanix.library.fragment.PostLoginFormFragmentTest.idle;
import static com.elsanix.library.fragment.material.MaterialAdFragmentTest.openAd;
import static com.elsanix.library.fragment.material.MaterialAdFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contact info and email replies from the ad page (own class: the dialogs manager keeps its open dialogs process-wide). */
@RunWith(RobolectricTestRunner.class)
public class AdContactReplyTest {
    /** The site's captcha answered (as its page script does), the seller's contacts show; "Reply by email" writes to the seller, a reply template fills the mail. */
    @Test
    public void contactInfoAndReplyByEmail() throws Exception {
        Activity main = openAd();
        // The template is stored before the chooser is opened below, so the chooser lists it.
        ContentProvidersHelper.replyTemplates().save(new ReplyTemplate("Still for sale?").setBody("Hi, is it still available?"));
        MaterialAdFragment ad = adPage(main);
        Ad shown = ad.getAd();
        // each loaded ad page met the site's captcha; the user closes the one that popped up and taps Contact
        for (int i = 0; i < 20 && ad.replyCaptcha == null; i++) {
            AppRunner.settle();
        }
        // Only dialogs still showing that hold a WebView are cancelled, which leaves the dialog
        // that Contact opens as the latest one.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), WebView.class) != null) {
                tap(d.getWindow().getDecorView(), "Cancel");
            }
        }
        ad.getView().findViewById(R.id.contact_owner).performClick();
        idle();
        WebView web = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class);
        // The contact dialog's WebView has loaded the ad's own link.
        assertEquals(shown.getLink(), shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("recaptchaBridge");
        // The request goes to the host and port in the classifieds.site system property, with the
        // path of the ad's reply URL. The Host header makes the server answer as that location's
        // site, and the form field carries the captcha answer.
        String page = new OkHttpClient().newCall(new Request.Builder().url("http://" + System.getProperty("classifieds.site")
                        + new URL(AdHelper.getReplyUrl(shown)).getPath()).header("Host", "sfbay.craigslist.org")
                .post(new FormBody.Builder().add("g-recaptcha-response", "solved").build()).build()).execute().body().string();
        // captchaSolved is looked up on the bridge's runtime class and made accessible, so it can
        // be called whatever the class's visibility, then it is given the answered page.
        Method solved = bridge.getClass().getMethod("captchaSolved", String.class);
        solved.setAccessible(true);
        solved.invoke(bridge, page);
        idle();
        String screen = AppRunner.screen(main);
        assertTrue(screen, screen.contains("Contact Seller " + shown.getPostingId()) && screen.contains("555-01"));

        tap(ad.getView(), "Reply by email");
        // The started activity is a chooser, so the mail intent itself is read from its
        // EXTRA_INTENT.
        Intent mail = shadowOf(main.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The mail's recipient address is built from the ad's posting id.
        assertEquals("mailto:seller" + shown.getPostingId() + "@sale.example.org", mail.getDataString());
        assertEquals("barely used rocking chair", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        tap(ad.getView(), "Reply with a template");
        assertTrue(fm(main).findFragmentById(R.id.detailed_view_fragment_holder) instanceof ReplyTemplateChooserFragment);
        // Picking the template in the chooser starts a mail to the same seller whose text begins
        // with the template's body.
        tap(main.getWindow().getDecorView(), "Still for sale?");
        mail = shadowOf(main.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:seller" + shown.getPostingId() + "@sale.example.org", mail.getDataString());
        assertTrue(String.valueOf(mail.getCharSequenceExtra(Intent.EXTRA_TEXT)).startsWith("Hi, is it still available?"));
    }
}
