/*
 * Forwards each press on a toolbar's navigation button to
 * SetupGoogleSidePanel.notifyCurrentFragment with action code 22, for the panel that created the
 * listener.
 */
package com.elsanix.library.receivers;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
    final SetupGoogleSidePanel frontActivity;

    NavigationClickListener(SetupGoogleSidePanel frontActivity) {
        this.frontActivity = frontActivity;
    }

    @Override
    public void onClick(View v) {
        frontActivity.notifyCurrentFragment(22);
    }
}
