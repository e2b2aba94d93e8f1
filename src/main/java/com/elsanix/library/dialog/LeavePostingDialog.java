package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;

/**
 * Asks whether to leave the posting flow, warning differently when a draft post has already been
 * created.
 */
public final class LeavePostingDialog extends BaseDialog {

    private static final String EXTRA_PAGE_TYPE = "EXTRA_PAGE_TYPE";

    private String pageType;

    /**
     * The flag is persistent and read through the aspect accessor, so its value can outlive this
     * dialog instance.
     */
    @AFieldAccessor(persistent = true, vvalue = R.string.field_post_current_created, weakReference = false)
    private Object isCurrentPostCreated;

    public static LeavePostingDialog newInstance(String pageType) {
        LeavePostingDialog leavePostingDialog = new LeavePostingDialog();
        Bundle extras = new Bundle();
        extras.putString(EXTRA_PAGE_TYPE, pageType);
        leavePostingDialog.setArguments(extras);
        return leavePostingDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        pageType = getArguments().getString(EXTRA_PAGE_TYPE);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.common_daily_craigslist)
                .setMessage(isCurrentPostCreated() ? R.string.dialog_leave_posting_draft : R.string.dialog_leave_posting)
                .setPositiveButton(R.string.common_leave, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing the flag before notifying means listeners of the leave event
                        // already see no current post.
                        setCurrentPostCreated(false);
                        dialog.dismiss();
                        // Called through this method so the aspect sends the leave notification
                        // carrying pageType.
                        leavePostingDialog(pageType);
                    }
                }).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        return builder.create();
    }

    // The notification is sent by NotificationsAspect before this method runs.
    @ANotify(vvalue = 2131690325)
    public void leavePostingDialog(String pageType) {

    }

    private boolean isCurrentPostCreated() {
        // Any value that is not a Boolean, including null before the flag was ever set, counts as
        // false.
        return isCurrentPostCreated instanceof Boolean && (Boolean) isCurrentPostCreated;
    }

    public void setCurrentPostCreated(boolean isCurrentPostCreated) {
        this.isCurrentPostCreated = isCurrentPostCreated;
    }
}
