package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.model.PostedListingData;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.velvetro.utils.common.managers.ToastManager;

/**
 * Lists the actions the site offers for one of the user's postings (the posting's forms, by their
 * action) and submits the chosen one.
 */
public final class PostingActionsDialog extends BaseDialog {

    private static final String EXTRA_POSTING = "EXTRA_POSTING";

    public static PostingActionsDialog newInstance(PostedListingData posting) {
        PostingActionsDialog dialog = new PostingActionsDialog();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_POSTING, posting);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PostedListingData posting = getArguments().getParcelable(EXTRA_POSTING);
        final PostFormData[] forms = posting.getPostFormDatas() != null ? posting.getPostFormDatas() : new PostFormData[0];
        String[] items = new String[forms.length];
        for (int i = 0; i < forms.length; i++) items[i] = forms[i].getActionTag();
        return new AlertDialog.Builder(getActivity())
                .setTitle(posting.getPostingTitle())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ApiClient_.getInstance_(CraigslistApplication_.getInstance()).form(forms[which],
                                new ApiClient.ApiCallback<PostResultContainer>() {
                                    @Override
                                    public void onResult(PostResultContainer result) {
                                        PostFormData model = result != null ? result.getModel() : null;
                                        if (model != null && model.getMessage() != null) {
                                            ToastManager.getInstance().showToast(model.getMessage());
                                        }
                                    }
                                }, PostResultContainerResponse.class, PostResultContainer.class);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .create();
    }
}
