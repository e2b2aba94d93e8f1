package com.elsanix.library.net;

import com.elsanix.library.model.Ad;
import com.elsanix.library.model.Ads;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;

import org.craigslist.standin.ClassifiedsSite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The client against the stand-in site: a search page, an ad page, then the login form and signing in. */
@RunWith(RobolectricTestRunner.class)
public class ClassifiedsSiteTest {
    @Test
    public void searchReadAdAndSignIn() throws Exception {
        ClassifiedsSite.start();
        ApiClient client = ApiClient_.getInstance_(RuntimeEnvironment.getApplication());

        Ads ads = client.searchAds("https://sfbay.craigslist.org/search/sss", "sss", false);
        assertEquals(20, ads.getAds().length);
        assertTrue(ads.getNextUrl().contains("s=20"));
        Ad ad = client.requestAd(ads.getAds()[0], "sss");
        assertEquals(ads.getAds()[0].getTitle(), ad.getTitle());

        final PostResultContainer[] page = new PostResultContainer[1];
        final CountDownLatch latch = new CountDownLatch(1);
        client.get("https://accounts.craigslist.org/login", result -> {
            page[0] = result;
            latch.countDown();
        }, false);
        assertTrue(latch.await(30, TimeUnit.SECONDS));
        assertEquals(PostResultContainer.PostResultType.PostLoginForm, page[0].getType());
        PostFormData form = page[0].getModel();
        for (PostFieldData field : form.getFields()) {
            if (field.getFieldType() == PostFieldData.FieldType.email) {
                field.setValue("user@example.com");
            } else if (field.getFieldType() == PostFieldData.FieldType.password) {
                field.setValue("password1");
            }
        }
        assertEquals(PostResultContainer.PostResultType.PostLoggedIn, client.loginForm(form).getType());
        assertTrue(CraigslistCookieStore_.getInstance_(RuntimeEnvironment.getApplication()).isLoggedIn());
    }
}
