/*
 * Shows a fixed screen for an authentication failure: it inflates one layout, tints that layout's
 * info icon with the theme's primary text color once the view exists, and sets the toolbar title
 * to the conversation header on each resume. The fragment keeps no state and takes no arguments.
 */
package com.helpshift.support.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.helpshift.R;
import com.helpshift.support.fragments.BaseFragment;
import com.helpshift.support.util.Styles;

public class AuthenticationFailureFragment extends BaseFragment {

    public static AuthenticationFailureFragment newInstance() {
        AuthenticationFailureFragment fragment = new AuthenticationFailureFragment();
        return fragment;
    }

    @Override
    public boolean shouldShowTitle() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hs__authentication_failure_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Get the info icon and change its tone according to the primary text color
        final ImageView infoIcon = (ImageView) view.findViewById(R.id.info_icon);
        Styles.tintDrawable(getContext(), infoIcon.getDrawable(), android.R.attr.textColorPrimary);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set here rather than at view creation, so it is applied again whenever the
        // fragment comes back to the foreground.
        setToolbarTitle(getString(R.string.hs__conversation_header));
    }
}
