/*
 * Offers a yearly subscription and a lifetime purchase as two views inflated from one layout
 * inside a non-cancelable alert. A click on either view records an analytics event, dismisses the
 * dialog and, if the captured activity is still alive, calls the matching purchase method. That
 * method builds a join point and gives InAppAspect's around advice the activity and a closure over
 * this, the activity and the join point; the advice launches the subscription or in-app purchase
 * flow. The join point descriptors for both methods are built at class load by ajc$preClinit.
 */
package com.elsanix.library.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.view.material.MaterialSubscriptionView;
import com.velvetro.aspects.annotations.services.GoogleInAppPurchase;
import com.velvetro.aspects.annotations.services.GoogleSubscriptionPurchase;
import com.velvetro.aspects.services.InAppAspect;

import com.velvetro.utils.common.device.Compatibility;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class LimitsDialog extends BaseDialog {

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }


    public static LimitsDialog newInstance() {
        return new LimitsDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Captured once as final so both click listeners use this same activity after
        // onCreateDialog has returned.
        final Activity activity = getActivity();

        // With a null parent no root layout params are applied; setView later places the view
        // inside the alert.
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_buy, null, false);

        final MaterialSubscriptionView subscriptionYear = (MaterialSubscriptionView) layout.findViewById(R.id.subscription_year);
        final MaterialSubscriptionView subscriptionLifetime = (MaterialSubscriptionView) layout.findViewById(R.id.subscription_lifetime);

        subscriptionYear.setPeriodText(R.string.view_subscription_label_year);
        subscriptionLifetime.setPeriodText(R.string.view_subscription_label_lifetime);

        subscriptionYear.setPricedText(R.string.view_subscription_price_year);
        subscriptionLifetime.setPricedText(R.string.view_subscription_price_lifetime);

        subscriptionYear.setActionText(R.string.common_subscribe_uc);
        subscriptionLifetime.setActionText(R.string.common_buy_now_uppercase);

        subscriptionYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllAnalyticsServices.getInstance().subscribeOneYear();
                // The dialog closes first, and the purchase starts only when
                // Compatibility.isActivityAlive reports the captured activity alive; otherwise the
                // click just logs and closes.
                getDialog().dismiss();
                if (Compatibility.isActivityAlive(activity)) purchaseGoogleSubscriptionYear(activity);
            }
        });

        subscriptionLifetime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllAnalyticsServices.getInstance().buyUnlimitedVersion();
                getDialog().dismiss();
                // Same order as the yearly option, but it starts the one-time in-app purchase
                // instead of a subscription.
                if (Compatibility.isActivityAlive(activity)) purchaseGoogleInAppLifetime(activity);
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_ads_title)
                .setView(layout)
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = builder.create();
        // The dialog is made non-cancelable and ignores touches outside it, so it closes only
        // through Cancel or one of the two options.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    // The purchase flow is launched by InAppAspect around this method.
    @GoogleSubscriptionPurchase(vvalue = 2131689991)
    public void purchaseGoogleSubscriptionYear(Activity activity) {
        // The activity goes to the around advice both directly and inside the closure's array,
        // next to this and the join point.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, activity);
        InAppAspect.aspectOf().aroundLaunchSubscriptionPurchaseFlow(activity,
                new LimitsDialog$AjcClosure1(new Object[]{this, activity, point}), point);
    }

    static final void purchaseGoogleSubscriptionYear_aroundBody0(LimitsDialog ajc$this, Activity activity, JoinPoint point) {
    }

    // The purchase flow is launched by InAppAspect around this method.
    @GoogleInAppPurchase(vvalue = 2131689988)
    public void purchaseGoogleInAppLifetime(Activity activity) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, activity);
        InAppAspect.aspectOf().aroundLaunchPurchaseFlow(activity,
                new LimitsDialog$AjcClosure3(new Object[]{this, activity, point}), point);
    }

    static final void purchaseGoogleInAppLifetime_aroundBody2(LimitsDialog ajc$this, Activity activity, JoinPoint point) {
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LimitsDialog.java", LimitsDialog.class);
        // Each descriptor names one purchase method with its single Activity parameter and void
        // return, and is reused for every call to that method.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "purchaseGoogleSubscriptionYear",
                "com.elsanix.library.dialog.LimitsDialog", "android.app.Activity", "activity", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "purchaseGoogleInAppLifetime",
                "com.elsanix.library.dialog.LimitsDialog", "android.app.Activity", "activity", "", "void"), 0);
    }
}
