/*
 * Holds the fixed names that tie content providers, their callers and SQLite storage together.
 * Contract is a final holder of nested abstract classes that are never instantiated. Each nested
 * class groups, for one kind of record, an authority, a path, a prebuilt content URI, column
 * names, projection arrays and selection or sort strings. Nothing runs at query time: every URI
 * and composite string is built once, when its nested class is first initialized, and then handed
 * out as is. Several groups reuse UniversalItem's object column and projection, so they share
 * those names and, for the arrays, the very same array objects.
 */
package com.elsanix.library.provider;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/* The Contract class contains all public Content Provider names,
   * URIs and column names
   */
public final class Contract {

    private static final String TAG = "Contract";

    /**
     * Two separate database file names, each paired below with its own version number, so each
     * file's schema is versioned independently of the other.
     */
    public static final String DATABASE_NAME = "craigslist.db";
    public static final String DATABASE_BACKPAGE_NAME = "backpage.db";
    public static final int DATABASE_VERSION = 25;
    public static final int DATABASE_BACKPAGE_VERSION = 10;

    /**
     * A record group reached only through a content URI; its rows are a row id plus one object
     * column, taken from UniversalItem.
     */
    public static abstract class UrlPatterns implements BaseColumns {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.UrlPatternsContentProvider";
        public static final String CONTENT_URI_PATH = "urlpatterns";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();

        public static final String COLUMN_OBJECT = UniversalItem.COLUMN_OBJECT;
        /**
         * Holds a reference to the same array object as UniversalItem.COLUMNS, {_id, object}, not
         * a copy; writing into an element here would change the projection of every group sharing
         * it.
         */
        public static final String[] COLUMNS = UniversalItem.COLUMNS;
    }

    /**
     * Category has a content URI and column names but no projection array; its selections are
     * labels rather than SQL.
     */
    public static abstract class Category implements BaseColumns {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.CategoriesContentProvider";
        public static final String CONTENT_URI_PATH = "category";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();

        public static final String COLUMN_OBJECT = UniversalItem.COLUMN_OBJECT;
        public static final String COLUMN_NAME = "name";

        /**
         * None of these selection values names a column or holds a ? placeholder, so they are
         * fixed labels that only mean something to code comparing them by equality. The by-name
         * label uses underscores while the rest use spaces, so comparisons must use the constant,
         * not retyped text.
         */
        public static final String SELECT_CATEGORY_BY_ID = "SELECT BY ID";
        public static final String SELECT_CATEGORY_BY_HREF = "SELECT BY HREF";
        public static final String SELECT_TOP_CATEGORY_BY_HREF = "SELECT TOP BY HREF";

        public static final String SELECT_CATEGORY_BY_NAME = "SELECT_CATEGORY_BY_NAME";
        public static final String SELECT_SUB_CATEGORIES_BY_ID = "SELECT SUB BY ID";
        /**
         * Each INC PERSONALS label is its shorter counterpart plus trailing words, so the two
         * never compare equal.
         */
        public static final String SELECT_CATEGORY_BY_ID_INC_PERSONALS = "SELECT BY ID INC PERSONALS";
        public static final String SELECT_TOP_CATEGORY_BY_HREF_INC_PERSONALS = "SELECT TOP BY HREF INC PERSONALS";
        public static final String SELECT_IS_PERSONAL_CATEGORY = "SELECT IS PERSONAL";
    }

    /**
     * Agent has a table name and column names but, unlike most groups here, no authority or
     * content URI of its own.
     */
    public static abstract class Agent implements BaseColumns {
        public static final String TABLE_NAME = "agents";

        public static final String COLUMN_CATEGORY_ABBR = "category_abbr";
        public static final String COLUMN_DISPLAY_NAME = "display_name";
        public static final String COLUMN_CREATED = "created";
        public static final String COLUMN_UPDATED = "updated";
        public static final String COLUMN_ENABLED = "enabled";
        public static final String COLUMN_SMART_NOTIFICATION = "is_smart_notification";
        public static final String COLUMN_FREQ = "freq";
        public static final String COLUMN_SERVER_ID = "server_id";
        public static final String COLUMN_LAST_FOUND_COUNT = "last_found_count";
        public static final String COLUMN_PARAMS = "params";

        /**
         * Projection order differs from field order: display_name comes after created and updated
         * here. Code reading columns by index must follow this array, e.g. index 4 is display_name
         * and index 10 is params.
         */
        public static final String[] COLUMNS = {
                _ID,
                COLUMN_CATEGORY_ABBR,
                COLUMN_CREATED,
                COLUMN_UPDATED,
                COLUMN_DISPLAY_NAME,
                COLUMN_ENABLED,
                COLUMN_SMART_NOTIFICATION,
                COLUMN_FREQ,
                COLUMN_SERVER_ID,
                COLUMN_LAST_FOUND_COUNT,
                COLUMN_PARAMS
        };
    }

    /**
     * The path equals the value of SearchManager.SUGGEST_URI_PATH_QUERY, the segment the platform
     * search framework appends when it asks a provider for suggestions.
     */
    public static abstract class AutoCompleteLocation implements BaseColumns {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.AutoCompleteLocationsContentProvider";
        public static final String CONTENT_URI_PATH = "search_suggest_query";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();

        /**
         * Suggestion cursor shape: the search UI needs the _id column, shows SUGGEST_COLUMN_TEXT_1
         * as the row text, and copies intent data and data id into the intent it fires when a row
         * is picked.
         */
        public static final String[] COLUMNS = {
                _ID,
                SearchManager.SUGGEST_COLUMN_TEXT_1,
                SearchManager.SUGGEST_COLUMN_INTENT_DATA,
                SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID
        };
    }

    /**
     * Location names its columns and a set of formatted selection labels.
     */
    public static abstract class Location implements BaseColumns {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.LocationsContentProvider";
        public static final String CONTENT_URI_PATH = "location";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();

        public static final String COLUMN_OBJECT = UniversalItem.COLUMN_OBJECT;
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_TYPE = "type";
        public static final String COLUMN_LINK = "link";
        /**
         * These selections carry one %s for String.format rather than a ? placeholder. For
         * example, String.format(SELECT_LOCATION_BY_ID, "42") yields "SELECT AREA WHERE ID = 42",
         * with the value inserted as plain text and no quoting.
         */
        public static final String SELECT_SUBLOCATIONS = "SELECT SUBAREAS WHERE ID = %s";
        public static final String SELECT_SUBLOCATIONS_BY_LINK = "SELECT SUBAREAS WHERE LINK = %s";
        public static final String SELECT_LOCATION_BY_ID = "SELECT AREA WHERE ID = %s";
        public static final String SELECT_LOCATION_BY_LINK = "SELECT AREA WHERE LINK = %s";

        /**
         * Plural (AREAS) and singular (AREA) forms are separate strings; the two coordinate
         * selections differ only in that word.
         */
        public static final String SELECT_LOCATIONS_BY_NAME = "SELECT AREAS WHERE NAME = %s";
        public static final String SELECT_LOCATION_BY_COORDINATES = "SELECT AREA WHERE COORDINATES = %s";
        public static final String SELECT_LOCATION_ARRAY_BY_COORDINATES = "SELECT AREAS WHERE COORDINATES = %s";

        /**
         * A fresh array, not shared with UniversalItem: _id, name, type, link, object, in that
         * order.
         */
        public static final String[] COLUMNS = {_ID, COLUMN_NAME, COLUMN_TYPE, COLUMN_LINK, COLUMN_OBJECT};
    }

    /**
     * SearchFilter rows are an id plus one object column, under its own authority.
     */
    public static abstract class SearchFilter implements BaseColumns {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.SearchFiltersContentProvider";
        public static final String CONTENT_URI_PATH = "search_filter";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();

        public static final String COLUMN_OBJECT = UniversalItem.COLUMN_OBJECT;

        /**
         * One %s for String.format with the href; formatting with x yields "SELECT FILTERS WHERE
         * HREF = x".
         */
        public static final String SELECT_FILTER_BY_HREF = "SELECT FILTERS WHERE HREF = %s";

        /**
         * The same array object as UniversalItem.COLUMNS and UrlPatterns.COLUMNS.
         */
        public static final String[] COLUMNS = UniversalItem.COLUMNS;
    }

    /**
     * SavedSearch has three URIs under one authority that differ only in the path segment, so
     * requests for the plain, inc-ppp and projection forms are told apart by that segment alone.
     */
    public static abstract class SavedSearch implements BaseColumns {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.SavedSearchesContentProvider";
        public static final String CONTENT_URI_PATH = "saved_search";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();

        public static final String CONTENT_URI_PATH_INC_PPP = "saved_search_inc_ppp";

        public static final Uri contentUriIncPPP = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH_INC_PPP)
                .build();

        public static final String CONTENT_URI_PATH_PROJECTION = "saved_search_projection";

        public static final Uri contentUriProjections = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH_PROJECTION)
                .build();

        public static final String TABLE_NAME = "saved_searches";

        public static final String COLUMN_OBJECT = UniversalItem.COLUMN_OBJECT;
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_TIMESTAMP = "timestamp";
        public static final String COLUMN_QUERY = "query";
        public static final String COLUMN_HREF = "href";
        public static final String COLUMN_AGENT_ID = "agent_id";
        public static final String COLUMN_BADGE_VALUE = "badge_value";

        public static final String COLUMN_CATEGORY_NAME = "category_name";

        /**
         * The two header selections differ only in being the string "_id" versus null; a null
         * selection in a ContentResolver query applies no WHERE clause.
         */
        public static final String SELECT_WITHOUT_HEADERS = _ID;

        /** null selection with headers . */
        public static final String SELECT_WITH_HEADERS = null;

        /**
         * Evaluates to "href DESC, timestamp DESC": rows are grouped by href, with larger
         * timestamps first within each href. Because it is built with StringBuilder, it is not a
         * compile-time constant: it is not inlined into other classes, and reading it initializes
         * this nested class.
         */
        public static final String ORDER_BY_HREF_AND_TIMESTAMP_DESC =
                new StringBuilder()
                        .append(COLUMN_HREF)
                        .append(" DESC, ")
                        .append(COLUMN_TIMESTAMP)
                        .append(" DESC")
                        .toString();

        /**
         * Eight columns ending in object; it omits category_name, which ALL_COLUMNS adds.
         */
        public static final String[] COLUMNS = {
                _ID,
                COLUMN_TIMESTAMP,
                COLUMN_NAME,
                COLUMN_QUERY,
                COLUMN_HREF,
                COLUMN_BADGE_VALUE,
                COLUMN_AGENT_ID,
                COLUMN_OBJECT
        };

        /**
         * ALL_COLUMNS is COLUMNS with category_name inserted before object, so object moves from
         * index 7 to index 8 and index-based reads must match the array used.
         */
        public static final String[] ALL_COLUMNS = {
                _ID,
                COLUMN_TIMESTAMP,
                COLUMN_NAME,
                COLUMN_QUERY,
                COLUMN_HREF,
                COLUMN_BADGE_VALUE,
                COLUMN_AGENT_ID,
                COLUMN_CATEGORY_NAME,
                COLUMN_OBJECT
        };

        /**
         * CL_BP_COLUMNS keeps only timestamp, name, query and href, without _id, badge_value,
         * agent_id or object.
         */
        public static final String[] CL_BP_COLUMNS = {
                COLUMN_TIMESTAMP,
                COLUMN_NAME,
                COLUMN_QUERY,
                COLUMN_HREF
        };
    }

    /**
     * KnownAd records posting ids with a timestamp.
     */
    public static abstract class KnownAd implements BaseColumns {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.KnownAdsContentProvider";
        public static final String CONTENT_URI_PATH = "know_ad_item";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();

        public static final String TABLE_NAME = "known_ads";
        public static final String COLUMN_POSTING_ID = "posting_id";
        public static final String COLUMN_TIMESTAMP = "timestamp";

        /**
         * One ? compared against timestamp. With argument "1000" it matches every row whose
         * timestamp is below 1000, so the caller passes the cutoff value.
         */
        public static final String DELETE_OLD_ITEMS = "timestamp < ?";

        /**
         * timestamp is absent from this projection, so queries using COLUMNS return only _id and
         * posting_id.
         */
        public static final String[] COLUMNS = {
                _ID,
                COLUMN_POSTING_ID
        };
    }

    /**
     * ReadAd holds two columns, _id and read, under its own authority.
     */
    public static abstract class ReadAd implements BaseColumns {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.ReadAdsContentProvider";
        public static final String CONTENT_URI_PATH = "read_ad_item";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();

        public static final String TABLE_NAME = "read_ads";
        public static final String COLUMN_READ = "read";

        public static final String[] COLUMNS = {
                _ID,
                COLUMN_READ
        };
    }

    /**
     * Ad is the only group with a method, used for building URIs with other paths.
     */
    public static abstract class Ad implements BaseColumns {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.AdsContentProvider";
        public static final String CONTENT_URI_PATH = "ad";

        public static final String TABLE_NAME = "ads";

        public static final String COLUMN_OBJECT = "object";
        public static final String COLUMN_TITLE = "title";
        public static final String COLUMN_UNIQUE_FILTER_KEY = "unique_filter_key";
        public static final String COLUMN_AD_ID = "ad_id";
        public static final String COLUMN_LINK = "link";
        public static final String COLUMN_PLACE = "place";
        public static final String COLUMN_DATE = "date";
        public static final String COLUMN_TIMESTAMP = "timestamp";
        public static final String COLUMN_PAGE_NAME = "page_name";
        public static final String COLUMN_GROUP_TIMESTAMP = "gr_timestamp";
        public static final String COLUMN_IS_NEAR_BY = "is_near_by";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();

        public static Uri contentUriWithPath(String path) {
            return new Uri.Builder()
                    .scheme(ContentResolver.SCHEME_CONTENT)
                    .authority(AUTHORITY)
                    .appendPath(path)
                    .build();
        }

        /**
         * Evaluates to "ads.title = ? AND ads.page_name = ?", with arguments bound in order: title
         * first, then page name. Qualifying both columns with the table name keeps them
         * unambiguous if another table with the same column names is joined in.
         */
        public static final String SELECT_BY_TITLE_INC_PAGE_NAME = new StringBuilder()
                .append(TABLE_NAME)
                .append(".")
                .append(COLUMN_TITLE)
                .append(" = ?")
                .append(" AND ")
                .append(TABLE_NAME)
                .append(".")
                .append(COLUMN_PAGE_NAME)
                .append(" = ?").toString();

        /**
         * Ten columns; unique_filter_key and ad_id, though declared above, are not part of this
         * projection.
         */
        public static final String[] COLUMNS = {
                _ID,
                COLUMN_LINK,
                COLUMN_PLACE,
                COLUMN_DATE,
                COLUMN_TIMESTAMP,
                COLUMN_PAGE_NAME,
                COLUMN_OBJECT,
                COLUMN_TITLE,
                COLUMN_GROUP_TIMESTAMP,
                COLUMN_IS_NEAR_BY
        };
    }

    /**
     * FavoriteLocation is one authority with two paths, the plain one and the fast one, each with
     * its own prebuilt URI.
     */
    public static abstract class FavoriteLocation implements BaseColumns {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.FavoriteLocationsContentProvider";
        public static final String CONTENT_URI_PATH = "favorite_location";
        public static final String FAST_CONTENT_URI_PATH = "favorite_location_fast";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();

        public static final Uri fastContentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(FAST_CONTENT_URI_PATH)
                .build();

        public static final String TABLE_NAME = "favorite_locations";

        public static final String COLUMN_OBJECT = UniversalItem.COLUMN_OBJECT;
        public static final String COLUMN_LOC_INDEX = "loc_index";
        public static final String COLUMN_AREA_TYPE = "area_type";
        public static final String COLUMN_TYPE = "type";
        public static final String COLUMN_LINK = "link";
        public static final String COLUMN_MARKED = "marked";
        /**
         * One placeholder, bound to the marked value.
         */
        public static final String SELECT_FAVORITE_LOCATIONS =
                COLUMN_MARKED + " = ?";
        /**
         * Text is "marked = ? +actual": it still has one placeholder, and it differs from
         * SELECT_FAVORITE_LOCATIONS only by the trailing marker, so the two compare unequal.
         */
        public static final String SELECT_FAVORITE_LOCATIONS_ACTUAL = SELECT_FAVORITE_LOCATIONS + " +actual";
        /**
         * Two placeholders, bound in order: area type, then marked.
         */
        public static final String SELECT_FAVORITE_LOCATIONS_WITH_AREA = COLUMN_AREA_TYPE + " = ? AND " + COLUMN_MARKED + " = ?";
        /**
         * "area_type != ?" takes one argument; the with-link variant appends " AND link = ?", so
         * its arguments are area type, then link.
         */
        public static final String SELECT_FAVORITE_LOCATIONS_WITHOUT_AREA = COLUMN_AREA_TYPE + " != ?";
        public static final String SELECT_FAVORITE_LOCATIONS_WITHOUT_AREA_WITH_LINK = SELECT_FAVORITE_LOCATIONS_WITHOUT_AREA + " AND " + COLUMN_LINK + " = ?";
        /**
         * As a null selection it applies no WHERE clause, so every row matches.
         */
        public static final String SELECT_ALL_FAVORITE_LOCATIONS = null;

        public static final String[] COLUMNS = {
                _ID,
                COLUMN_LOC_INDEX,
                COLUMN_AREA_TYPE,
                COLUMN_LINK,
                COLUMN_MARKED,
                COLUMN_OBJECT
        };

        /**
         * EX_COLUMNS is COLUMNS with type inserted between area_type and link, so link, marked and
         * object each sit one index later.
         */
        public static final String[] EX_COLUMNS = {
                _ID,
                COLUMN_LOC_INDEX,
                COLUMN_AREA_TYPE,
                COLUMN_TYPE,
                COLUMN_LINK,
                COLUMN_MARKED,
                COLUMN_OBJECT
        };
    }

    /**
     * ReplyTemplate holds named template bodies with a timestamp.
     */
    public static abstract class ReplyTemplate implements BaseColumns {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.ReplyTemplatesContentProvider";
        public static final String CONTENT_URI_PATH = "reply_template";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();

        public static final String TABLE_NAME = "reply_templates";

        public static final String COLUMN_TIMESTAMP = "timestamp";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_TEMPLATE_BODY = "template_body";

        public static final String SELECT_WITHOUT_HEADERS = _ID;

        /** null selection with headers . */
        public static final String SELECT_WITH_HEADERS = null;

        /**
         * Evaluates to "name DESC, timestamp DESC", built at class initialization like the
         * SavedSearch order string.
         */
        public static final String ORDER_BY_NAME_AND_TIMESTAMP_DESC =
                new StringBuilder()
                        .append(COLUMN_NAME)
                        .append(" DESC, ")
                        .append(COLUMN_TIMESTAMP)
                        .append(" DESC")
                        .toString();

        public static final String[] COLUMNS = {
                _ID,
                COLUMN_TIMESTAMP,
                COLUMN_NAME,
                COLUMN_TEMPLATE_BODY
        };
    }

    /**
     * Base for groups whose rows hold one object column. The account groups below extend it, so
     * names such as AccountItem.COLUMNS resolve to this same array and object column.
     */
    public static abstract class UniversalItem implements BaseColumns {
        public static final String COLUMN_OBJECT = "object";
        public static final String[] COLUMNS = {_ID, COLUMN_OBJECT};
    }

    /**
     * Adds only an authority, path and URI; COLUMN_OBJECT and COLUMNS come from UniversalItem.
     */
    public static abstract class AccountItem extends UniversalItem {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.AccountsContentProvider";
        public static final String CONTENT_URI_PATH = "my_accounts_item";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();
    }

    /**
     * Same shape as AccountItem, with its own authority and path.
     */
    public static abstract class AddAccountItem extends UniversalItem {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.AddAccountContentProvider";
        public static final String CONTENT_URI_PATH = "add_account_item";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();
    }

    /**
     * Same shape as AccountItem, with its own authority and path.
     */
    public static abstract class ManageAccountItem extends UniversalItem {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.ManageAccountContentProvider";
        public static final String CONTENT_URI_PATH = "manage_account_item";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();
    }

    /**
     * Same shape as AccountItem, with its own authority and path.
     */
    public static abstract class ManageAccountSettingsItem extends UniversalItem {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.ManageAccountSettingsContentProvider";
        public static final String CONTENT_URI_PATH = "manage_account_settings_item";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();
    }

    /**
     * Declares its own object column and a new {_id, object} array with the same contents as
     * UniversalItem's but a different object, so a change to one array does not reach the other.
     */
    public static abstract class ConfigValue implements BaseColumns {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.ConfigContentProvider";
        public static final String CONTENT_URI_PATH = "config_value";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();

        public static final String COLUMN_OBJECT = "object";
        public static final String[] COLUMNS = {_ID, COLUMN_OBJECT};
    }

    /**
     * Same {_id, object} shape as ConfigValue, with its own separate array.
     */
    public static abstract class MoPubRule implements BaseColumns {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.MoPubRulesContentProvider";
        public static final String CONTENT_URI_PATH = "mopub_rule";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();

        public static final String COLUMN_OBJECT = "object";
        public static final String[] COLUMNS = {_ID, COLUMN_OBJECT};
    }

    /**
     * A URI plus object and name columns, with no projection array.
     */
    public static abstract class PostItem implements BaseColumns {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.PostContentProvider";
        public static final String CONTENT_URI_PATH = "post_item";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();

        public static final String COLUMN_OBJECT = "object";
        public static final String COLUMN_NAME = "name";
    }

    /**
     * Its TABLE_NAME, column names and first selection repeat FavoriteLocation's values as
     * separate literals. Editing one group does not update the other, even though both name the
     * same table.
     */
    public static abstract class PostLocation implements BaseColumns {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.PostLocationsContentProvider";
        public static final String CONTENT_URI_PATH = "post_location";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();

        public static final String TABLE_NAME = "favorite_locations";

        public static final String COLUMN_OBJECT = UniversalItem.COLUMN_OBJECT;
        public static final String COLUMN_LOC_INDEX = "loc_index";
        public static final String COLUMN_AREA_TYPE = "area_type";
        public static final String COLUMN_TYPE = "type";
        public static final String COLUMN_LINK = "link";
        public static final String COLUMN_MARKED = "marked";
        public static final String SELECT_FAVORITE_LOCATIONS =
                COLUMN_MARKED + " = ?";

        public static final String[] COLUMNS = {
                _ID,
                COLUMN_LOC_INDEX,
                COLUMN_AREA_TYPE,
                COLUMN_LINK,
                COLUMN_MARKED,
                COLUMN_OBJECT
        };

        public static final String[] EX_COLUMNS = {
                _ID,
                COLUMN_LOC_INDEX,
                COLUMN_AREA_TYPE,
                COLUMN_TYPE,
                COLUMN_LINK,
                COLUMN_MARKED,
                COLUMN_OBJECT
        };
    }

    /**
     * Same {_id, object} shape as ConfigValue, with its own separate array.
     */
    public static abstract class Building implements BaseColumns {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.BuildingsContentProvider";
        public static final String CONTENT_URI_PATH = "building";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();

        public static final String COLUMN_OBJECT = "object";
        public static final String[] COLUMNS = {_ID, COLUMN_OBJECT};
    }

    /**
     * FavoriteAd is keyed by posting id, with created and updated timestamps.
     */
    public static abstract class FavoriteAd implements BaseColumns {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.FavoriteAdsContentProvider";
        public static final String CONTENT_URI_PATH = "favorite_ad";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();

        public static final String TABLE_NAME = "favorite_ads";

        public static final String COLUMN_OBJECT = "object";
        public static final String COLUMN_POSTING_ID = "posting_id";
        public static final String COLUMN_TIMESTAMP = "timestamp";
        public static final String COLUMN_UPDATED_TIMESTAMP = "updated_timestamp";

        /**
         * One placeholder, bound to the posting id.
         */
        public static final String SELECT_FAVORITE_ADS_BY_POSTING_ID =
                COLUMN_POSTING_ID + " = ?";
        public static final String[] COLUMNS = {
                _ID,
                COLUMN_POSTING_ID,
                COLUMN_TIMESTAMP,
                COLUMN_UPDATED_TIMESTAMP,
                COLUMN_OBJECT
        };

        /**
         * COLUMNS_CL_BP is COLUMNS without _id, so every index is one lower than in COLUMNS, e.g.
         * object is at 3 instead of 4.
         */
        public static final String[] COLUMNS_CL_BP = {
                COLUMN_POSTING_ID,
                COLUMN_TIMESTAMP,
                COLUMN_UPDATED_TIMESTAMP,
                COLUMN_OBJECT
        };
    }

    /**
     * Like PostItem: a URI plus object and name columns, with no projection array.
     */
    public static abstract class DrawerItem implements BaseColumns {
        public static final String AUTHORITY = "com.free.stuff.craigslist.app.for.android.provider.DrawerContentProvider";
        public static final String CONTENT_URI_PATH = "drawer_item";

        public static final Uri contentUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .appendPath(CONTENT_URI_PATH)
                .build();

        public static final String COLUMN_OBJECT = "object";
        public static final String COLUMN_NAME = "name";
    }

}
