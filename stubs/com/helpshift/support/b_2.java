// Stand-in for the Helpshift SDK's metadata callable (obfuscated com.helpshift.support.b_2); the SDK is not published.
package com.helpshift.support;

import java.util.HashMap;

public interface b_2 {
    HashMap call();
}
