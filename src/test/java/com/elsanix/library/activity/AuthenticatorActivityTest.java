/*
 * Drives the account authenticator the way the system's account service would. It binds the
 * service, calls addAccount over its binder interface and launches the returned sign-in activity.
 * It then fills in and submits the form, and checks both the reply sent to the response callback
 * and that the new account is listed on the app's accounts page. The blocking queue hands the
 * authenticator's answers, in order, from whichever thread sends them to the test thread.
 */
package com.elsanix.library.activity;

import android.Manifest;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.elsanix.library.AppRunner;
import com.elsanix.library.CraigslistAuthenticatorService;
import com.elsanix.library.common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static com.elsanix.library.fragment.PostLoginFormFragmentTest.idle;
import static com.elsanix.library.fragment.PostLoginFormFragmentTest.tap;
import static com.elsanix.library.fragment.PostLoginFormFragmentTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An account added from Android's Settings, as the system does it: the authenticator service bound, addAccount asked, its screen signed in through. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorActivityTest {
    @Test
    public void addAccountFromSettings() throws Exception {
        AppRunner.servers();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCOUNT_MANAGER); // held by the system's account service
        // Capacity is two: the first answer carries the sign-in screen's intent and the second the
        // added account. An error is queued as an empty bundle, so the poll returns at once
        // instead of waiting out its timeout.
        BlockingQueue<Bundle> answers = new ArrayBlockingQueue<>(2);
        IAccountAuthenticatorResponse response = new IAccountAuthenticatorResponse.Stub() {
            @Override public void onResult(Bundle value) { answers.add(value); }
            @Override public void onRequestContinued() { }
            @Override public void onError(int code, String message) { answers.add(new Bundle()); }
        };
        IAccountAuthenticator.Stub.asInterface(Robolectric.setupService(CraigslistAuthenticatorService.class).onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)))
                .addAccount(response, Constants.CRAIGSLIST_ACCOUNT_TYPE, null, null, new Bundle());
        // poll returns null after five seconds if nothing arrived, which fails here with a
        // NullPointerException rather than hanging the test.
        Intent screen = answers.poll(5, TimeUnit.SECONDS).getParcelable(AccountManager.KEY_INTENT);
        Activity authenticator = Robolectric.buildActivity(AuthenticatorActivity_.class, screen).setup().get();
        idle();
        List<EditText> fields = new ArrayList<>();
        views(authenticator.getWindow().getDecorView(), null, fields);
        // The first two edit texts, in the order views walks the tree, are taken as the email and
        // password fields.
        fields.get(0).setText("user@example.com");
        fields.get(1).setText("password1");
        tap(authenticator, "Sign in");

        assertTrue(authenticator.isFinishing());
        // This second answer is the account bundle, sent only once sign-in has completed.
        Bundle result = answers.poll(5, TimeUnit.SECONDS);
        assertEquals("user@example.com " + Constants.CRAIGSLIST_ACCOUNT_TYPE, result.getString(AccountManager.KEY_ACCOUNT_NAME) + " " + result.getString(AccountManager.KEY_ACCOUNT_TYPE));
        Activity main = AppRunner.start("appstuff://post");
        tap(main, "My accounts");
        assertTrue(AppRunner.screen(main), AppRunner.screen(main).contains("user@example.com"));
    }
}
