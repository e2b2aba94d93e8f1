/*
 * Reply template list page for a given ad: tapping a template composes an email reply to that ad
 * and then goes back a page. The ad arrives as a Bundle among activate's extra arguments, is saved
 * to and restored from instance state under EXTRA_AD, and is read by reply. notify answers go-back
 * and page-id requests itself and defers everything else to the parent list fragment.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.interfaces.material.OnViewClickListener;
import com.elsanix.library.manager.MoPubLocalParametersHelper;
import com.elsanix.library.manager.ReplyToEmailHelper;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.ReplyTemplate;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.utils.common.managers.ToastManager;

@AFragmentPage(vvalue = R.string.page_reply_templates_chooser)
public class ReplyTemplateChooserFragment extends ReplyTemplatesListFragment {

    /**
     * Key used both in the activation Bundle and in saved instance state.
     */
    public final static String EXTRA_AD = "EXTRA_AD";

    private final MoPubLocalParametersHelper moPubLocalParametersHelper = new MoPubLocalParametersHelper();

    // Fragment state
    private Ad ad;

    @Override
    protected void onInitViews() {
        super.onInitViews();
        // The click handler is set after super.onInitViews, so this listener is the one left on
        // the list view.
        getListView().setOnViewItemClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(int source, Object object, int type, int index) {
                // Clicks on anything other than a ReplyTemplate are ignored, and the page does not
                // navigate back for them.
                if (object instanceof ReplyTemplate) {
                    final ReplyTemplate replyTemplate = (ReplyTemplate) object;
                    reply(replyTemplate);
                    showPageBack();
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A null ad is stored as null; on restore, the Parcelable overload of setAd then ignores
        // it.
        outState.putParcelable(EXTRA_AD, getAd());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void activate(Bundle activateArgs, Object... someExtraArgs) {
        super.activate(activateArgs, someExtraArgs);
        if (someExtraArgs != null && someExtraArgs.length > 0) {
            // Each Bundle argument is read in order, so the last Bundle holding an Ad wins. A
            // Bundle without one leaves the ad unchanged.
            for (Object arg : someExtraArgs) {
                if (arg instanceof Bundle) {
                    Bundle extras = (Bundle) arg;
                    setAd((Parcelable) extras.getParcelable(EXTRA_AD));
                }
            }
        }
    }

    @Override
    public Object notify(Bundle notifyArgs) {
        // Only these two actions are consumed here; any other action returns the parent's result.
        switch (extractAction(notifyArgs)) {
            case Constants.ACTION_GO_BACK:
                showPageBack();
                return true;
            // Provide page id for processing
            case Constants.ACTION_PAGE_ID:
                return R.string.page_reply_templates_chooser;
        }
        return super.notify(notifyArgs);
    }

    @Override
    protected EditReplyTemplateFragment.FromPageType getPageTypeForTemplateForm() {
        return EditReplyTemplateFragment.FromPageType.FROM_REPLY_TEMPLATE_CHOOSER;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restore is skipped on a fresh start, keeping any ad set by activate.
        if (savedInstanceState != null) {
            setAd((Parcelable) savedInstanceState.getParcelable(EXTRA_AD));
        }
    }

    private void reply(final ReplyTemplate replyTemplate) {
        // Guards against use after detach, since the reply needs getActivity().
        if (!isAdded()) {
            return;
        }
        final Ad ad = getAd();
        // Without an ad or template there is nothing to send, so the method returns silently with
        // no toast.
        if (ad == null || replyTemplate == null) {
            return;
        }

        String to = ad.getReplyMail();
        // An empty reply address is the only precondition reported to the user, with the failure
        // toast.
        if (TextUtils.isEmpty(to)) {
            ToastManager.getInstance().showToast(R.string.fragment_reply_templates_failed,
                    Toast.LENGTH_LONG);
            return;
        }

        String subject = ad.getReplySubject();
        // Example: with an empty reply subject and the title "Bike", the subject becomes "Bike".
        // Likewise, an empty reply body falls back to the ad link as the footer.
        if (TextUtils.isEmpty(subject)) {
            subject = ad.getTitle();
        }
        String footer = ad.getReplyBody();
        if (TextUtils.isEmpty(footer)) {
            footer = ad.getLink();
        }

        // for analytics
        String category = moPubLocalParametersHelper.extraLocalParams("cat");
        // Category and subcategory are read from the ad-network local parameters helper and sent
        // with the analytics event before the email is attempted.
        String subcategory = moPubLocalParametersHelper.extraLocalParams("subcat");
        AllAnalyticsServices.getInstance().adReplyWithTemplateClicked(category, subcategory);

        // The template body is passed as the message and the ad-derived text as the footer. The
        // Runnable shows the failure toast when the helper calls it back.
        ReplyToEmailHelper.reply(getActivity(), to, subject, replyTemplate.getBody(),
                footer, R.string.fragment_ad_no_email_apps_message,
                new Runnable() {
                    @Override
                    public void run() {
                        ToastManager.getInstance().showToast(R.string.fragment_reply_templates_failed,
                                Toast.LENGTH_LONG);
                    }
                });
    }

    private Ad getAd() {
        return ad;
    }

    private void setAd(Ad ad) {
        this.ad = ad;
    }

    /**
     * Accepts a value read from a Bundle and stores it only if it is an Ad; null or other types
     * leave the current ad in place.
     */
    private void setAd(Parcelable p) {
        if (p instanceof Ad) {
            setAd((Ad) p);
        }
    }
}
