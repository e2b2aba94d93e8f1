/*
 * Returns the saved share emails from user preferences, dropping any that do not match the name of
 * an account on the device.
 */
package com.elsanix.library.common;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;

import java.util.Iterator;
import java.util.Set;

/**
 * Helper
 */
public class AccountHelper {

    public static Set<String> getActualSavedEmails() {
	Set<String> savedEmails = Prefs.getInstance().getUserPreferences().savedEmailsToShare().get();
	AccountManager accountManager = AccountManager.get(CraigslistApplication_.getInstance());
	if (accountManager != null) {	
	    // Removes entries through the iterator, so the set read from preferences is changed as it
	    // is walked. An empty entry is skipped and stays in the set.
	    Iterator<String> iterator = savedEmails.iterator();
	    while (iterator.hasNext()) {
		String prefEmail = iterator.next();
		if (TextUtils.isEmpty(prefEmail)) {
		    continue;
		}
		boolean containsInSavedAccounts = false;
		    // Each remaining email rescans getAccounts(). Matching uses equals, so it is exact and
		    // case-sensitive.
		    for (Account acc : accountManager.getAccounts()) {
			if (prefEmail.equals(acc.name)) {
			    containsInSavedAccounts = true;
			    break;
			}
		    }
		if (!containsInSavedAccounts) {
		    iterator.remove();
		}
	    }
	    return savedEmails;
	}
	return savedEmails;
    }

}
