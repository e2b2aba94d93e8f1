// Stand-in for the MoPub SDK 5.x: only the members this app calls.
package com.mopub.common.logging;

public class MoPubLog {
    public enum LogLevel { DEBUG, INFO, NONE }
}
