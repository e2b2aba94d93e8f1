/*
 * Offers every FlagAdType as a list item. On a pick it records the type in analytics and sends the
 * flag request for the ad. The list follows the order of FlagAdType.values(), so the clicked index
 * selects the matching constant from types.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.analytics.FlagAdType;
import com.elsanix.library.model.Ad;
import com.elsanix.library.net.ApiClient_;

/**
 * Lets the user flag an ad with one of the FlagAdType reasons; the flag goes to the site under the
 * site's flag code (28 prohibited, 9 best of, as the ad page's flag menu sends them).
 */
public final class FlagDialog extends BaseDialog {

    private static final String EXTRA_AD = "EXTRA_AD";

    public static FlagDialog newInstance(Ad ad) {
        FlagDialog dialog = new FlagDialog();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_AD, ad);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Ad ad = getArguments().getParcelable(EXTRA_AD);
        final FlagAdType[] types = FlagAdType.values();
        String[] items = new String[types.length];
        // Each row shows the constant's toString in declaration order, so reordering the enum
        // reorders the rows while index and type stay matched.
        for (int i = 0; i < types.length; i++) items[i] = types[i].toString();
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_flag_title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Analytics hears of every pick, even when the ad in the arguments is
                        // null; only the request below needs the ad.
                        AllAnalyticsServices.getInstance().adFlagged(types[which]);
                        if (ad != null) {
                            // PROHIBITED sends "28" and every other type sends "9", so a newly
                            // added type is flagged under "9" unless this check changes.
                            ApiClient_.getInstance_(CraigslistApplication_.getInstance())
                                    .flagAd(types[which] == FlagAdType.PROHIBITED ? "28" : "9", ad.getPostingId());
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .create();
    }
}
