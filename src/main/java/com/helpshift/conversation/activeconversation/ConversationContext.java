/*
 * Wraps a key-value map and reads entries back as strings.
 */
package com.helpshift.conversation.activeconversation;

import java.util.HashMap;
import java.util.Map;

/** The configuration a conversation screen was opened with. */
public class ConversationContext {
    public final Map<String, Object> values;

    public ConversationContext(Map<String, Object> values) {
        // A null map becomes an empty one, so getString never meets a null map.
        this.values = values != null ? values : new HashMap<String, Object>();
    }

    public String getString(String key) {
        Object value = values.get(key);
        // Missing or null values give null; others go through String.valueOf, so 5 gives "5".
        return value == null ? null : String.valueOf(value);
    }
}
