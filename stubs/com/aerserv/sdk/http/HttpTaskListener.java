// Stand-in for the AerServ SDK (InMobi/AerServ SDK internals): only the members this app calls.
package com.aerserv.sdk.http;

import java.util.List;
import java.util.Map;

public interface HttpTaskListener {
    void onHttpTaskSuccess(String url, int statusCode, Map<String, List<String>> headers, byte[] body);

    void onHttpTaskFailure(String url, int statusCode);
}
