/*
 * Serializable enumeration of three page kinds, with UNKNOWN as a fallback value.
 */
package com.elsanix.library.fragment;

import java.io.Serializable;

public enum AccountsPageType implements Serializable {
    POSTING, MANAGE_ACCOUNT, UNKNOWN
}
