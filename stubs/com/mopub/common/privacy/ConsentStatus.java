// Stand-in for the MoPub SDK 5.x: only the members this app calls.
package com.mopub.common.privacy;

public enum ConsentStatus { UNKNOWN, EXPLICIT_YES, EXPLICIT_NO }
