/*
 * Opens an email composer addressed to replyEmail with a body built by SignatureBuilder, or runs a
 * fallback task when no address is given.
 */
package com.elsanix.library.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.OpenActivityHelper;
import com.velvetro.utils.common.managers.ToastManager;

public final class ReplyToEmailHelper {
    public static void reply(Activity activity,
                             String replyEmail,
                             String subject,
                             String body,
                             String adReplyBody,
                             int emailSentToastResId,
                             Runnable defaultTask) {
        // With a dead activity nothing happens at all, not even defaultTask.
        if (!Compatibility.isActivityAlive(activity)) return;

        if (!TextUtils.isEmpty(replyEmail)) {
            // shiftStart is set only when body is null, so the text then begins with three breaks;
            // nlHtmlTag true makes every break an HTML br tag.
            SignatureBuilder signatureBuilder = new SignatureBuilder(activity)
                    .nlHtmlTag(true)
                    .shiftStart((body == null))
                    .body(body)
                    .adReplyBody(adReplyBody)
                    .appNameTemplate(R.string.common_sent_from)
                    .appLink(R.string.app_reply_ad_link);
            boolean sent = OpenActivityHelper.sendEmail(activity,
                    replyEmail,
                    subject,
                    signatureBuilder.toString(),
                    true);
            // The toast with emailSentToastResId appears only when sendEmail returns false.
            if (!sent) {
                ToastManager.getInstance().showToast(emailSentToastResId);
            }
        } else {
            // A null or empty replyEmail falls back to defaultTask, if one is given.
            if (defaultTask != null) {
                defaultTask.run();
            }
        }
    }
}
