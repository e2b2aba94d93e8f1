/*
 * User-facing errors, each tied to the string resource shown for it.
 */
package com.helpshift.common.errors;

import com.helpshift.R;

public enum ErrorType implements MessageItem {
    NO_APPS_FOR_OPENING_ATTACHMENT(R.string.hs__could_not_open_attachment_msg),
    FILE_NOT_FOUND(R.string.hs__file_not_found_msg);

    /**
     * Android string resource id, returned unchanged through getMessageResId.
     */
    private final int resId;

    ErrorType(int resId) {
        this.resId = resId;
    }

    @Override
    public int getMessageResId() {
        return resId;
    }
}
