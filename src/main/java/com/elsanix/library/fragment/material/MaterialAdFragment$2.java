/*
 * Turns captcha-dialog results into fragment notifications. Each of the three onCaptchaSolved
 * overloads checks that the fragment is still added, builds a bundle for ACTION_CAPTCHA_SOLVED,
 * puts what it received under its own extra key and passes the bundle to the fragment's notify.
 * The field-based overload carries a field name, token and field list; the others carry a
 * parcelable reply info or ad. Construction is reported to NotificationsAspect.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;

import com.elsanix.library.common.Constants;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.AdReplyInfo;
import com.elsanix.library.receivers.CaptchaDialogEventsReceiver;
import com.velvetro.aspects.NotificationsAspect;

import java.util.ArrayList;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MaterialAdFragment$2 implements CaptchaDialogEventsReceiver.DialogListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final /* synthetic */ MaterialAdFragment fragment;

    static {
        ajc$preClinit();
    }

    // Builds the static join point description used by the aspects
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialAdFragment.java", MaterialAdFragment$2.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig("0", "com.elsanix.library.fragment.material.MaterialAdFragment$2", "com.elsanix.library.fragment.material.MaterialAdFragment", "arg0", ""), 647);
    }

    MaterialAdFragment$2(MaterialAdFragment materialAdFragment) {
        this.fragment = materialAdFragment;
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, this.fragment);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    @Override
    public void onCaptchaSolved(String fieldName, String token, ArrayList<HashMap<String, String>> fields) {
        // When the fragment is no longer added the result is dropped and no notification is sent.
        if (this.fragment.isAdded()) {
            Bundle buildBundle = this.fragment.buildBundle(Constants.ACTION_CAPTCHA_SOLVED);
            buildBundle.putString("EXTRA_CAPTCHA_FIELD_NAME", fieldName);
            buildBundle.putString("EXTRA_CAPTCHA_TOKEN", token);
            // The field list is stored as Serializable, which ArrayList and HashMap both are; a
            // null list is stored as null.
            buildBundle.putSerializable("EXTRA_CAPTCHA_FIELDS", fields);
            this.fragment.notify(buildBundle);
        }
    }

    @Override
    public void onCaptchaSolved(AdReplyInfo adReplyInfo) {
        // Same guard as the field-based overload: a detached fragment gets no notification.
        if (this.fragment.isAdded()) {
            Bundle buildBundle = this.fragment.buildBundle(Constants.ACTION_CAPTCHA_SOLVED);
            buildBundle.putParcelable("EXTRA_CAPTCHA_REPLY_INFO", adReplyInfo);
            this.fragment.notify(buildBundle);
        }
    }

    @Override
    public void onCaptchaSolved(Ad ad) {
        // Uses the contact-info extra key, so the ad result stays separate from the reply-info
        // result in the same action.
        if (this.fragment.isAdded()) {
            Bundle buildBundle = this.fragment.buildBundle(Constants.ACTION_CAPTCHA_SOLVED);
            buildBundle.putParcelable("EXTRA_CAPTCHA_CONTACT_INFO", ad);
            this.fragment.notify(buildBundle);
        }
    }
}
