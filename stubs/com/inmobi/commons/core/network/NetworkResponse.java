// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.commons.core.network;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkResponse {
    public Map<String, List<String>> headers = new HashMap<>();
    byte[] body;

    public boolean isError() { return body == null; }
    public byte[] getResponseBytes() { return body; }
    public String getResponseString() { return body == null ? null : new String(body, StandardCharsets.UTF_8); }
    public long getResponseSize() { return body == null ? 0 : body.length; }
}
