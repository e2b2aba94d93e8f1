// Stand-in for the Helpshift SDK's InstallException (obfuscated com.helpshift.o.a_2); the SDK is not published.
package com.helpshift.o;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
