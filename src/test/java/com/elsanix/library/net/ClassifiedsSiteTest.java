/*
 * Runs ApiClient end to end against the ClassifiedsSite server started in the test. It covers a
 * search and its paging, one ad page, reply info that first needs a captcha, signing in with a
 * wrong and then a right password, a multi-step posting flow, and the account's postings.
 * searchAds, requestAd and loginForm return directly; callback calls go through await, which
 * blocks the test thread on a latch until the callback fires. The posting steps must run in order,
 * each submitting the model of the previous result, and they depend on the sign-in earlier in the
 * same test.
 */
package com.elsanix.library.net;

import com.elsanix.library.model.Ad;
import com.elsanix.library.model.AdReplyInfo;
import com.elsanix.library.model.Ads;
import com.elsanix.library.model.BaseEntity;
import com.elsanix.library.model.PostManageAccountData;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;

import com.elsanix.stub.site.ClassifiedsSite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The client against the stand-in site: search, ad page, reply info behind a captcha, signing in (a wrong password refused), then posting an ad and finding it among the account's postings. */
@RunWith(RobolectricTestRunner.class)
public class ClassifiedsSiteTest {
    @Test
    public void searchReadAdAndSignIn() throws Exception {
        ClassifiedsSite.start();
        ApiClient client = ApiClient_.getInstance_(RuntimeEnvironment.getApplication());

        Ads ads = client.searchAds("https://sfbay.craigslist.org/search/sss", "sss", false);
        assertEquals(20, ads.getAds().length);
        // The next page's URL carries s=20, matching the 20 ads of this first page.
        assertTrue(ads.getNextUrl().contains("s=20"));
        // A query with no matches gives an empty array rather than null.
        assertEquals(0, client.searchAds("https://sfbay.craigslist.org/search/sss?query=zzzz", "sss", false).getAds().length);
        // "a|b" asks for any of the words (the query sent as written, its "|" and space encoded)
        int microwaves = client.searchAds("https://sfbay.craigslist.org/search/zip?query=microwave", "zip", false).getAds().length;
        int lamps = client.searchAds("https://sfbay.craigslist.org/search/zip?query=desk lamp", "zip", false).getAds().length;
        assertTrue(microwaves > 0 && lamps > 0);
        // Equality with the sum also requires that no ad in the served data matches both queries.
        assertEquals(microwaves + lamps, client.searchAds("https://sfbay.craigslist.org/search/zip?query=microwave|desk lamp", "zip", false).getAds().length);
        Ad ad = client.requestAd(ads.getAds()[0], "sss");
        // The ad is requested from its search result, and its title must match the result's title.
        assertEquals(ads.getAds()[0].getTitle(), ad.getTitle());

        // reply info: the site asks for a captcha once, then answers with the seller's address
        assertTrue(await((ApiClient.ApiCallback<AdReplyInfo> cb) -> client.requestAdReplyInfo(ad, null, null, null, cb)).hasCaptcha());
        // The second call passes a response field name and a token, and the site then answers with
        // an email address.
        AdReplyInfo reply = await((ApiClient.ApiCallback<AdReplyInfo> cb) -> client.requestAdReplyInfo(ad, "g-recaptcha-response", "token", null, cb));
        assertTrue(reply.getEmail().contains("@"));

        // Each login builds a fresh form from a new page fetch, so the refused attempt leaves
        // nothing behind in the next one.
        PostResultContainer refused = client.loginForm(loginForm(client, "wrong-password"));
        assertEquals(PostResultContainer.PostResultType.PostLoginForm, refused.getType());
        // A refused login comes back as the login form again, carrying the site's error text.
        assertEquals("Incorrect email or password.", ((PostFormData) refused.getModel()).getError());
        assertEquals(PostResultContainer.PostResultType.PostLoggedIn, client.loginForm(loginForm(client, "password1")).getType());
        // A successful login must be recorded in the cookie store, which the posting steps below
        // rely on.
        assertTrue(CraigslistCookieStore_.getInstance_(RuntimeEnvironment.getApplication()).isLoggedIn());

        PostResultContainer step = await(cb -> client.get("https://post.craigslist.org/c/sfbay", cb, false));
        assertEquals(PostResultContainer.PostResultType.PostCategories, step.getType());
        for (PostFieldData field : step.getModel().getFields()) {
            // Exactly one choice ends up checked, the one whose value is "fua"; every other field
            // is unchecked.
            field.setChecked("fua".equals(field.getValue()));
        }
        step = submit(client, step.getModel());
        assertEquals(PostResultContainer.PostResultType.PostForm, step.getType());
        for (PostFieldData field : step.getModel().getFields()) {
            // Only the title and body fields are filled; every other field is sent as the site
            // gave it.
            if ("PostingTitle".equals(field.getName())) {
                field.setValue("oak bookcase");
            } else if ("PostingBody".equals(field.getName())) {
                field.setValue("Solid oak, five shelves.");
            }
        }
        step = submit(client, step.getModel());
        assertEquals(PostResultContainer.PostResultType.PostImageUpload, step.getType());
        // The image step is submitted with no images, which moves the flow on to the confirm form.
        step = submit(client, step.getModel());
        assertEquals(PostResultContainer.PostResultType.PostConfirmForm, step.getType());
        // Submitting the confirm form ends the flow in a WebView result.
        assertEquals(PostResultContainer.PostResultType.PostWebView, submit(client, step.getModel()).getType());

        BaseEntity postings = await(cb -> client.postings(new PostManageAccountData(), cb));
        // The first listed posting is the bookcase posted above.
        assertEquals("oak bookcase", ((PostManageAccountData) postings).getPostedListings()[0].getPostingTitle());
    }

    private static PostFormData loginForm(ApiClient client, String password) throws InterruptedException {
        PostResultContainer page = await(cb -> client.get("https://accounts.craigslist.org/login", cb, false));
        assertEquals(PostResultContainer.PostResultType.PostLoginForm, page.getType());
        PostFormData form = page.getModel();
        for (PostFieldData field : form.getFields()) {
            if (field.getFieldType() == PostFieldData.FieldType.email) {
                field.setValue("user@example.com");
            } else if (field.getFieldType() == PostFieldData.FieldType.password) {
                field.setValue(password);
            }
        }
        return form;
    }

    private static PostResultContainer submit(ApiClient client, PostFormData form) throws InterruptedException {
        // The form's response is parsed with PostResultContainerResponse into a
        // PostResultContainer.
        return await(cb -> client.form(form, cb, PostResultContainerResponse.class, PostResultContainer.class));
    }

    /**
     * Turns a callback call into a blocking one: the value is stored in an array because the
     * lambda can only capture effectively final variables.
     */
    private static <T> T await(Consumer<ApiClient.ApiCallback<T>> call) throws InterruptedException {
        final Object[] result = new Object[1];
        final CountDownLatch latch = new CountDownLatch(1);
        call.accept(value -> {
            result[0] = value;
            latch.countDown();
        });
        // If no callback comes within 30 seconds, the test fails here instead of hanging.
        assertTrue(latch.await(30, TimeUnit.SECONDS));
        // The cast is unchecked, so a value of another type fails only where the caller uses it.
        return (T) result[0];
    }
}
