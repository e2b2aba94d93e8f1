/*
 * Click handler that starts the one-time-login request by posting the fragment's stored
 * one-time-login form through the API client, with a new OneTimeLoginCallback tied back to this
 * listener to receive the reply.
 */
package com.elsanix.library.fragment;

import android.view.View;

import com.elsanix.library.R;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.model.PostResultContainer;
import com.velvetro.utils.common.managers.ToastManager;

class OneTimeLoginClickListener implements View.OnClickListener {
    final PostLoginFormFragment fragment;

    OneTimeLoginClickListener(final PostLoginFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // The form is set only after a login reply held a one_time_login form, so a click before
        // that just shows a generic toast.
        if (fragment.oneTimeLoginPostFormData == null) {
            ToastManager.getInstance().showToast(R.string.common_oops);
            return;
        }

        fragment.getApiClient().form(
                fragment.oneTimeLoginPostFormData,
                new OneTimeLoginCallback(this),
                PostResultContainerResponse.class,
                PostResultContainer.class);
    }
}
