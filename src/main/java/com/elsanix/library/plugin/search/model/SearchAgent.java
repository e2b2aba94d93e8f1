/*
 * Holds one search agent, read either from JSON through Gson or from a database row through
 * fromCursor. fromCursor looks up each column by name and feeds the columns that exist into the
 * nested Builder. build then copies every Builder field onto a new SearchAgent through its
 * setters. Columns missing from the cursor leave the Builder defaults: null strings, false flags
 * and zero ints. The params column holds JSON text, which the Builder parses into a map.
 */
package com.elsanix.library.plugin.search.model;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.GsonHelper;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashMap;

public final class SearchAgent
{
    /**
     * fromCursor fills this from the category_abbr column.
     */
    private String category; //category_abbr
    private String created; //created
    private String updated; //updated
    /**
     * Gson maps the JSON key display_name here, and the cursor column has the same name.
     */
    @SerializedName("display_name")
    private String displayName; //display_name
    private boolean enabled; //enabled
    @SerializedName("is_smart_notification")
    private boolean smartNotification;//is_smart_notification
    private String freq; //freq
    /**
     * fromCursor fills this from the server_id column, not from a column named id.
     */
    private int id; //server_id
    @SerializedName("last_found_count")
    private int lastFoundCount; //last_found_count
    /**
     * Map decoded from JSON. It stays null when the params column is absent, holds null, or fails
     * to parse on a fresh Builder.
     */
    private HashMap<String, Object> params; //params

    public boolean isSmartNotification() {
        return smartNotification;
    }

    public void setSmartNotification(boolean smartNotification) {
        this.smartNotification = smartNotification;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getFreq() {
        return freq;
    }

    public void setFreq(String freq) {
        this.freq = freq;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLastFoundCount() {
        return lastFoundCount;
    }

    public void setLastFoundCount(int lastFoundCount) {
        this.lastFoundCount = lastFoundCount;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }


    /**
     * Returns null for a null cursor, or for a cursor that is before the first row and has no
     * rows. A cursor already positioned on a row is read where it stands, so the caller chooses
     * the row. Only that one row is read, and the cursor is neither advanced nor closed here.
     */
    public static SearchAgent fromCursor(Cursor cursor) {
        if (cursor == null)
            return null;
        // A fresh query result is before the first row. moveToFirst positions it on row one, and a
        // false result means the result set is empty.
        if (cursor.isBeforeFirst() && !cursor.moveToFirst())
            return null;


        // getColumnIndex gives -1 for a column the query did not select. Each field below is set
        // only when its index is non-negative, so a query selecting only some columns still builds
        // an agent.
        int indexCategory = cursor.getColumnIndex("category_abbr");
        int indexCreated = cursor.getColumnIndex("created");
        int indexUpdated = cursor.getColumnIndex("updated");
        int indexDisplayName = cursor.getColumnIndex("display_name");
        int indexEnabled = cursor.getColumnIndex("enabled");
        int indexSmartNotification = cursor.getColumnIndex("is_smart_notification");
        int indexFreq = cursor.getColumnIndex("freq");
        int indexServerId = cursor.getColumnIndex("server_id");
        int indexLastFoundCount = cursor.getColumnIndex("last_found_count");
        int indexParams = cursor.getColumnIndex("params");

        Builder builder = new Builder();

        if (indexCategory >= 0)
            builder.category(cursor.getString(indexCategory));

        if (indexCreated >= 0)
            builder.created(cursor.getString(indexCreated));

        if (indexUpdated >= 0)
            builder.updated(cursor.getString(indexUpdated));

        if (indexDisplayName >= 0)
            builder.displayName(cursor.getString(indexDisplayName));

        // Flags are stored as integers, and only the value 1 maps to true. Any other value, such
        // as 0 or 2, gives false.
        if (indexEnabled >= 0)
            builder.enabled(cursor.getInt(indexEnabled) == 1);

        if (indexSmartNotification >= 0)
            builder.smartNotification(cursor.getInt(indexSmartNotification) == 1);

        if (indexFreq >= 0)
            builder.freq(cursor.getString(indexFreq));

        if (indexServerId >= 0)
            builder.id(cursor.getInt(indexServerId));

        if (indexLastFoundCount >= 0)
            builder.lastFoundCount(cursor.getInt(indexLastFoundCount));

        if (indexParams >= 0) {
            // Hands the stored text to the JSON overload of params, which decodes it into the map.
            builder.params(cursor.getString(indexParams));
        }

        return builder.build();
    }


    /**
     * Mirrors every SearchAgent field. Fields never set keep Java defaults, so build on a fresh
     * Builder gives null strings, false flags and zero id and count.
     */
    public static class Builder {
        private final static String TAG = "SearchAgent.Builder";
        private String category; //category_abbr
        private String created; //created
        private String updated; //updated
        private String displayName; //display_name
        private boolean enabled; //enabled
        private boolean smartNotification; //is_smart_notification
        private String freq; //freq
        private int id; //server_id
        private int lastFoundCount; //last_found_count
        private HashMap<String, Object> params; //params

        public Builder smartNotification(boolean smartNotification) {
            this.smartNotification = smartNotification;
            return this;
        }

        public Builder params(HashMap<String, Object> params) {
            this.params = params;
            return this;
        }

        //params as JSON
        public Builder params(String params) {
            try {
                // Decodes into a raw HashMap, and a null string gives a null map. On any parse
                // exception the error is logged, the earlier params value is kept rather than
                // cleared, and the Builder still returns normally.
                this.params = GsonHelper.getInstance().fromJson(params, HashMap.class);
            } catch (Exception e) {
                Logger.e(TAG, null, e);
            }
            return this;
        }

        public Builder category(String category) {
            this.category = category;
            return this;
        }

        public Builder created(String created) {
            this.created = created;
            return this;
        }

        public Builder displayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder freq(String freq) {
            this.freq = freq;
            return this;
        }

        public Builder id(int id) {
            this.id = id;
            return this;
        }

        public Builder lastFoundCount(int lastFoundCount) {
            this.lastFoundCount = lastFoundCount;
            return this;
        }

        public Builder updated(String updated) {
            this.updated = updated;
            return this;
        }

        /**
         * Creates a new agent on each call but copies the map reference, not its contents. Two
         * agents built from one Builder therefore share the same params map.
         */
        public SearchAgent build() {
            SearchAgent agent = new SearchAgent();
            agent.setSmartNotification(smartNotification);
            agent.setParams(params);
            agent.setCategory(category);
            agent.setCreated(created);
            agent.setDisplayName(displayName);
            agent.setEnabled(enabled);
            agent.setFreq(freq);
            agent.setId(id);
            agent.setLastFoundCount(lastFoundCount);
            agent.setUpdated(updated);
            return agent;
        }
    }
}
