// Stand-in for com.appsflyer.AFLogger (AppsFlyer SDK, served by no registry).
package com.appsflyer;

public class AFLogger {
    public enum LogLevel {NONE, DEBUG}
}
