/*
 * Holds app-wide values that other code refers to by name: permission and action codes, intent
 * action strings, theme keys, extra keys, asset file names, image limits, short codes and two long
 * lists of location markers. Most members are static final literals, which Java copies into each
 * class that uses them when that class is compiled. Changing one of those values therefore means
 * rebuilding every user, not only this class. A few fields are not final or hold mutable
 * collections, and they act as process-wide shared state that any class can read or replace. There
 * are no methods and no call order. All initializers run once, when the class is first
 * initialized.
 */
package com.elsanix.library.common;

import com.elsanix.library.model.SearchFieldsState;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every member is static, so nothing depends on an instance. The final modifier only prevents
 * subclassing.
 */
public final class Constants {

    /**
     * Three distinct codes: 1, 2 and 3. A comparison against them can tell them apart only while
     * no two share a value, so a new code needs an unused number. These numbers also appear among
     * the action codes below (ACTION_GO_BACK is 1), so a bare int alone does not show which set it
     * came from.
     */
    public static final int ALL_PERMISSION_REQUEST_CODE = 2;
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    public static final int STORAGE_PERMISSION_REQUEST_CODE = 3;

    /**
     * A named zero. Its value must stay 0 for any comparison written against it to keep its
     * meaning.
     */
    public static final int ZERO = 0;

    /**
     * A single value serves both fade directions, so editing it changes fade-in and fade-out
     * together. The number carries no unit here; its meaning is set by whatever receives it.
     */
    public static final int FADE_IN_FADE_OUT_ANIM_SPEED = 200;

    /**
     * The action codes run from 1 to 47 with no gaps and no repeats. Any switch or equality test
     * on them relies on that uniqueness, so the next new code should take 48. Reusing a number
     * would make two actions indistinguishable wherever the int is compared.
     */
    public static final int ACTION_GO_BACK = 1;
    public static final int ACTION_ANIMATION_END = 2;
    public static final int ACTION_RESTORED = 3;
    public static final int ACTION_ERROR = 4;
    public static final int ACTION_PAGE_ID = 5;
    public static final int ACTION_NO_LOCATION_FOUND = 6;
    public static final int ACTION_GET_CUR_CAT = 7;
    public static final int ACTION_GET_CUR_HREF = 8;
    public static final int ACTION_GET_IS_SAVED_SEARCH = 9;
    public static final int ACTION_RESTORE_CATEGORIES_PAGE = 10;
    public static final int ACTION_GET_CUR_SEARCH = 11;
    public static final int ACTION_GET_CUR_LINKS = 12;
    public static final int ACTION_SAVE_LIST_STATE = 13;
    public static final int ACTION_UPDATE_SAVE_SEARCH_BTN = 14;
    public static final int ACTION_NO_LOCATION_TIMEOUT = 15;
    public static final int ACTION_LOAD_CANCELED = 16;
    /**
     * Like every action code, this is only a number. Whatever data goes with an action has to
     * travel separately, for example under one of the EXTRA keys below.
     */
    public static final int ACTION_SEND_DATA = 17;
    public static final int ACTION_GET_CUR_ABBR = 18;
    public static final int ACTION_FIND_VIEW_BY_ID = 19;
    public static final int ACTION_SHOW_FILTERS = 20;
    public static final int ACTION_UPDT_FILTERS = 21;
    public static final int ACTION_HOME = 22;
    public static final int ACTION_VIEW_PAGER_ITEM_SELECTED = 23;
    public static final int ACTION_SAVE = 24;
    public static final int ACTION_SHOW_KEYBOARD = 25;
    public static final int ACTION_CLOSE_KEYBOARD = 26;
    /**
     * Same rule as the rest of the block: the value 45 must stay unique among the action codes.
     */
    public static final int ACTION_SET_QUERY = 27;
    public static final int ACTION_CLEAR = 28;
    public static final int ACTION_BLOCK_ANIMATIONS = 29;
    public static final int ACTION_DONE = 30;
    public static final int ACTION_SIGNED_IN_SILENTLY = 31;
    public static final int ACTION_SAVE_VIEW_PAGER_POSITION = 32;
    public static final int ACTION_FILLUP_MOPUB_PARAMS = 33;
    public static final int ACTION_TRACK_SEARCH = 34;
    public static final int ACTION_LOCATION_PERMISSION_GRANTED = 35;
    public static final int ACTION_CAPTCHA_SOLVED = 36;
    public static final int ACTION_STORAGE_PERMISSION_GRANTED = 37;
    public static final int ACTION_GET_TOP_CAT = 38;
    public static final int ACTION_GET_PARENT_CAT = 39;
    public static final int ACTION_HAS_DATA = 40;
    public static final int ACTION_GET_BACK_BY_STACK = 41;
    public static final int ACTION_ON_RETRY = 42;
    public static final int ACTION_MOTION_EVENT = 43;
    public static final int ACTION_MERGE_DEACTIVATED_BUNDLE = 44;
    public static final int ACTION_FAKE_FREE_ADS_RESULT_EMPTY = 45;
    public static final int ACTION_BEFORE_UNFAVORITE = 46;
    public static final int ACTION_SWIPE_GESTURE = 47;

    /**
     * All these action strings share one fixed prefix, and that prefix is not this class's Java
     * package, so moving or renaming the package leaves them unchanged. Their tails follow two
     * styles. INTENT_ACTION_EXIT's value ends in ACTION_EXIT, while from INTENT_SWIPE_ACTION on
     * the value ends in the full field name. Senders and receivers must therefore match on the
     * string itself, never on a form guessed from the field name. This string and the int
     * ACTION_ANIMATION_END are separate values of different types that merely share a name.
     */
    public static final String INTENT_ACTION_ANIMATION_END = "com.free.stuff.craigslist.app.for.android.ACTION_ANIMATION_END";
    public static final String INTENT_ACTION_EXIT = "com.free.stuff.craigslist.app.for.android.ACTION_EXIT";
    public static final String INTENT_ACTION_SHOW_PROGRESS = "com.free.stuff.craigslist.app.for.android.ACTION_SHOW_PROGRESS";
    public static final String INTENT_ACTION_HIDE_PROGRESS = "com.free.stuff.craigslist.app.for.android.ACTION_HIDE_PROGRESS";
    public static final String INTENT_SWIPE_ACTION = "com.free.stuff.craigslist.app.for.android.INTENT_SWIPE_ACTION";
    public static final String INTENT_ACTION_AUTOLOCATION_FAILED = "com.free.stuff.craigslist.app.for.android.INTENT_ACTION_AUTOLOCATION_FAILED";
    public static final String INTENT_ACTION_AUTOLOCATION_FAILED_TIMEOUT = "com.free.stuff.craigslist.app.for.android.INTENT_ACTION_AUTOLOCATION_FAILED_TIMEOUT";
    public static final String INTENT_ACTION_SIGNED_IN_SILENTLY = "com.free.stuff.craigslist.app.for.android.INTENT_ACTION_SIGNED_IN_SILENTLY";
    public static final String INTENT_ACTION_SIGN_IN_SILENTLY_ERROR = "com.free.stuff.craigslist.app.for.android.INTENT_ACTION_SIGN_IN_SILENTLY_ERROR";
    public static final String INTENT_ACTION_MIGRATE_CL_BP = "com.free.stuff.craigslist.app.for.android.INTENT_ACTION_MIGRATE_CL_BP";
    public static final String INTENT_ACTION_AUTO_LOCATION_DETECTED = "com.free.stuff.craigslist.app.for.android.INTENT_ACTION_AUTO_LOCATION_DETECTED";
    /**
     * The four banner strings differ only in their last words. A receiver that matches one of them
     * does not receive the others.
     */
    public static final String INTENT_ACTION_BANNER_CLICK = "com.free.stuff.craigslist.app.for.android.INTENT_ACTION_BANNER_CLICK";
    public static final String INTENT_ACTION_BANNER_IMPRESSION = "com.free.stuff.craigslist.app.for.android.INTENT_ACTION_BANNER_IMPRESSION";
    public static final String INTENT_ACTION_BANNER_IMPRESSION_FAIL = "com.free.stuff.craigslist.app.for.android.INTENT_ACTION_BANNER_IMPRESSION_FAIL";
    public static final String INTENT_ACTION_BANNER_IMPRESSION_SUCCESS = "com.free.stuff.craigslist.app.for.android.INTENT_ACTION_BANNER_IMPRESSION_SUCCESS";
    public static final String INTENT_ACTION_CONNECTIVITY_ERROR = "com.free.stuff.craigslist.app.for.android.INTENT_ACTION_CONNECTIVITY_ERROR";
    /**
     * Like the others, this value must stay distinct from every other action string, or one
     * receiver would catch both broadcasts.
     */
    public static final String INTENT_ACTION_CONTENT_SOURCE_CHANGED = "com.free.stuff.craigslist.app.for.android.INTENT_ACTION_CONTENT_SOURCE_CHANGED";
    public static final String INTENT_ACTION_OPEN_POSTING = "com.free.stuff.craigslist.app.for.android.INTENT_ACTION_OPEN_POSTING";
    public static final String INTENT_ACTION_OPEN_AD = "com.free.stuff.craigslist.app.for.android.INTENT_ACTION_OPEN_AD";

    /**
     * The splash key stands apart from the light, dark and material families below and has no
     * variants.
     */
    public static final String SPLASH_THEME = "splash";

    /**
     * The light holo family has four keys: the base name plus the suffixes without_up, with_back
     * and without_actionbar.
     */
    public static final String HOLO_LIGHT_THEME = "holo_light";
    public static final String HOLO_LIGHT_THEME_WITHOUT_UP = "holo_light_without_up";
    public static final String HOLO_LIGHT_THEME_WITH_BACK = "holo_light_with_back";
    public static final String HOLO_LIGHT_THEME_WITHOUT_ACTIONBAR = "holo_light_without_actionbar";

    /**
     * The dark holo family repeats the light family suffix for suffix, so the two lists stay
     * parallel. Adding a variant to one family without the other breaks that symmetry.
     */
    public static final String HOLO_DARK_THEME = "holo_dark";
    public static final String HOLO_DARK_THEME_WITHOUT_UP = "holo_dark_without_up";
    public static final String HOLO_DARK_THEME_WITH_BACK = "holo_dark_with_back";
    public static final String HOLO_DARK_THEME_WITHOUT_ACTIONBAR = "holo_dark_without_actionbar";

    /**
     * The material keys do not follow the holo pattern. This pair carries no light or dark word.
     * The next four do, but offer only without_actionbar and without_up, and no material key has a
     * with_back form.
     */
    public static final String MATERIAL_THEME = "material_theme";
    public static final String MATERIAL_THEME_WITHOUT_ACTIONBAR = "material_theme_without_actionbar";

    public static final String MATERIAL_DARK_THEME_WITHOUT_ACTIONBAR = "material_dark_theme_without_actionbar";
    public static final String MATERIAL_LIGHT_THEME_WITHOUT_ACTIONBAR = "material_light_theme_without_actionbar";
    public static final String MATERIAL_DARK_THEME_WITHOUT_UP = "material_dark_theme_without_up";
    public static final String MATERIAL_LIGHT_THEME_WITHOUT_UP = "material_light_theme_without_up";

    /**
     * Each extra key's string equals its own field name; for example, EXTRA_URL holds "EXTRA_URL".
     * Keys are matched as strings, so two constants with the same text would read and write the
     * same slot. Keeping the name and the value identical keeps every key unique as long as field
     * names are unique.
     */
    public static final String EXTRA_HTML = "EXTRA_HTML";
    public static final String EXTRA_GOOGLE_WIDGET_DATA = "EXTRA_GOOGLE_WIDGET_DATA";
    public static final String EXTRA_ACTION = "EXTRA_ACTION";
    public static final String EXTRA_POSITION = "EXTRA_POSITION";
    public static final String EXTRA_DATA = "EXTRA_DATA";
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_FROM_PAGE_TYPE = "EXTRA_FROM_PAGE_TYPE";
    public static final String EXTRA_LOAD_NOW = "EXTRA_LOAD_NOW";
    public static final String EXTRA_LOGIN_DIALOG_PREFER = "EXTRA_LOGIN_DIALOG_PREFER";
    public static final String EXTRA_VIEW_PAGER_CHILD = "EXTRA_VIEW_PAGER_CHILD";
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_VALUE_EXCEED_ACTION = "EXTRA_VALUE_EXCEED_ACTION";
    public static final String EXTRA_STACK_ID = "EXTRA_STACK_ID";
    /**
     * The five captcha keys share the EXTRA_CAPTCHA_ prefix but are independent slots, so each one
     * that a receiver reads must be written separately.
     */
    public static final String EXTRA_CAPTCHA_FIELDS = "EXTRA_CAPTCHA_FIELDS";
    public static final String EXTRA_CAPTCHA_FIELD_NAME = "EXTRA_CAPTCHA_FIELD_NAME";
    public static final String EXTRA_CAPTCHA_CONTACT_INFO = "EXTRA_CAPTCHA_CONTACT_INFO";
    public static final String EXTRA_CAPTCHA_REPLY_INFO = "EXTRA_CAPTCHA_REPLY_INFO";
    public static final String EXTRA_CAPTCHA_TOKEN = "EXTRA_CAPTCHA_TOKEN";
    public static final String EXTRA_PARCELABLE_META = "EXTRA_PARCELABLE_META";
    public static final String EXTRA_MERGE = "EXTRA_MERGE";
    public static final String EXTRA_BUNDLE_EX = "EXTRA_BUNDLE_EX";
    public static final String EXTRA_CLEAR = "EXTRA_CLEAR";
    public static final String EXTRA_BACK_BY_STACK = "EXTRA_BACK_BY_STACK";
    /**
     * Only the key is fixed here. What type is stored under it is decided by whoever writes and
     * reads the slot, and the two sides must agree.
     */
    public static final String EXTRA_STATUS_CODE = "EXTRA_STATUS_CODE";
    public static final String EXTRA_OVERRIDE_JS = "EXTRA_OVERRIDE_JS";
    public static final String EXTRA_ALLOWED_REDIRECTS_COUNT = "EXTRA_ALLOWED_REDIRECTS_COUNT";
    public static final String EXTRA_TOKEN = "EXTRA_TOKEN";

    /**
     * A zero-length array has no elements that anyone could change, so this single instance can be
     * handed to any number of callers.
     */
    public static final String[] EMPTY_STRINGS_ARRAY = new String[0];
    /**
     * This field is not final, and the list is an ordinary mutable ArrayList. Anything added to
     * it, or any reassignment of the field, is seen by every class that reads it afterwards. A
     * caller that copied the old reference keeps the old list.
     */
    public static ArrayList<HashMap<String, String>> EMPTY_ARRAY_LIST_OF_HASHMAPS = new ArrayList<>();
    /**
     * Only the reference is final. The map itself is a plain mutable HashMap keyed by String and
     * shared across the process. A HashMap does no locking of its own, so use from several threads
     * needs coordination outside this class.
     */
    public static final HashMap<String, SearchFieldsState> STRONG_SEARCH_FIELDS_STATE_MAP = new HashMap<>();
    /**
     * This field starts as null and is not final. Every reader must handle null until some code
     * assigns it, and it can be replaced at any time.
     */
    public static SearchFieldsState STRONG_SEARCH_FIELDS_STATE = null;

    /**
     * Two independent thresholds, 10 and 2. Nothing here ties them together, so changing one has
     * no effect on the other.
     */
    public static final int SESSIONS_COUNT_BEFORE_SUBS_DIALOG = 10;
    public static final int BANNER_LOADED_COUNT_BEFORE_SUBS_DIALOG = 2;

    /**
     * The four asset names all end in .json and are not final. Reassigning one changes what later
     * readers get, while code that has already read a name keeps the old string.
     */
    public static String MAP_CONFIG_VALUES = "elsanix-settings-android.json";
    public static String MAP_MOPUB_RULES = "mopub_rules.json";
    public static String MAP_BUILDINGS = "buildings_android.json";
    public static String MAP_URL_PATTERNS = "android_url_patterns.json";

    /**
     * This value uses the same fixed prefix as the intent actions, followed by ".auth_account". It
     * is not final, so code can replace it, and every later reader sees the new value.
     */
    public static String CRAIGSLIST_ACCOUNT_TYPE = "com.free.stuff.craigslist.app.for.android.auth_account";

    /**
     * A fixed upper count of 2. Any list capped by it holds no more than two entries.
     */
    public static final int FEATURED_MAX_ITEMS_COUNT = 2;

    /**
     * The limits 1200 and 900 stand in a 4:3 ratio, because 1200 / 900 = 4 / 3. For any size with
     * that ratio, meeting one limit exactly also meets the other. For example, 1600×1200 scaled by
     * 0.75 becomes exactly 1200×900. For other ratios, one side reaches its limit first.
     */
    public static final int MAX_IMAGE_WIDTH = 1200;
    public static final int MAX_IMAGE_HEIGHT = 900;

    /**
     * These are seven distinct lowercase key strings. The last three fields drop the PARAM word
     * from their names, yet they are plain keys of the same kind as the first four. Each key's
     * text must stay as written for a reader of the keyed values to find it.
     */
    public static final String MOPUB_LOCAL_PARAM_SUBCAT = "subcat";
    public static final String MOPUB_LOCAL_PARAM_CAT = "cat";
    public static final String MOPUB_LOCAL_PARAM_KEYPHRASE = "keyphrase";
    public static final String MOPUB_LOCAL_PARAM_UA = "ua";
    public static final String MOPUB_LOCAL_POSTAL_CODE = "postal";
    public static final String MOPUB_LOCAL_LONGITUDE = "longitude";
    public static final String MOPUB_LOCAL_LATITUDE = "latitude";

    /**
     * The first three values are short codes: "res", "zip" and "sss".
     */
    public static final String FREE_RESUMES_ABBR = "res";
    public static final String FREE_STUFF_ABBR = "zip";
    public static final String FOR_SALE_ABBR = "sss";
    /**
     * Unlike its neighbours, this value is a full absolute URL rather than a short code. Code that
     * joins codes into a path would produce a different shape of string from it.
     */
    public static final String FREE_BEST_OF_ABBR = "http://losangeles.craigslist.org/about/best/all";
    /**
     * This alternate value uses an underscore-separated word form rather than a three-letter code,
     * so it cannot be swapped with FREE_STUFF_ABBR in a plain string comparison.
     */
    public static final String FREE_STUFF_ABBR_ALT = "free_stuff_top";

    /**
     * The final modifier fixes only the array reference. Any code can still overwrite one of the
     * three elements, and every reader would then see the change.
     */
    public static final String[] PERSONALS_HREFS = {"ppp", "adult", "dating"};

    /**
     * This suffix is also the first entry of FORMATS, so changing it changes that list too. Its
     * value ".0" is not one of the common image extensions listed after it.
     */
    public static final String CACHED_IMAGE_FORMAT = ".0";

    /**
     * This field is private and not final. Each suffix begins with a dot. After the cached suffix,
     * the list is in alphabetical order and includes both ".jpeg" and ".jpg", so both spellings
     * are covered.
     */
    private static String[] FORMATS = new String[] {
            CACHED_IMAGE_FORMAT, ".bmp", ".gif", ".jpeg", ".jpg", ".png", ".webp"
    };

    /**
     * Each entry is a slash, a lowercase name and a trailing dot. The dot bounds the name, so a
     * substring test for "/sf." does not match inside "/sfbay.", and "/springfield." does not
     * match inside "/springfieldil.". The list runs through the states roughly alphabetically, and
     * many groups open with a state-wide name such as "/alabama.". Being a final array, its
     * elements can still be overwritten through the shared reference.
     */
    public static final String[] BP_US_LOCATIONS_ARR = new String[] {
            "/alabama.","/auburn.","/birmingham.","/dothan.","/gadsden.","/huntsville.",
            "/mobile.","/montgomery.","/shoals.","/tuscaloosa.","/alaska.","/anchorage.",
            "/fairbanks.","/juneau.","/kenaipeninsula.", "/arizona.", "/flagstaff.", "/mohave.",
            "/phoenix.", "/prescott.", "/showlow.", "/sierravista.", "/tucson.", "/yuma.",
            "/arkansas." ,"/fayetteville." ,"/fortsmith." ,"/jonesboro." ,"/littlerock.",
            "/bakersfield.","/chico.","/fresno.","/humboldt.","/imperial.","/inlandempire.",
            "/longbeach.","/losangeles.","/mendocino.","/merced.","/modesto.","/monterey.",
            "/northbay.","/eastbay.","/orangecounty.","/palmsprings.","/palmdale.","/redding.",
            "/sacramento.","/sandiego.","/sanfernandovalley.","/sf.","/sangabrielvalley.","/sanjose.",
            "/sanluisobispo.","/sanmateo.","/santabarbara.","/santacruz.","/santamaria.","/siskiyou.",
            "/stockton.","/susanville.","/ventura.","/visalia.","/colorado.","/boulder.",
            "/coloradosprings.","/denver.","/fortcollins.","/pueblo.","/rockies.","/westslope.",
            "/connecticut.","/bridgeport.","/newlondon.","/hartford.","/newhaven.","/nwct.",
            "/delaware.","/washingtondc.","/nova.","/southernmaryland.","/dc.","/daytona.",
            "/ftlauderdale.","/fortmyers.","/gainesville.","/jacksonville.","/keys.","/lakeland.",
            "/miami.","/ocala.","/okaloosa.", "/orlando.","/panamacity.","/pensacola.","/sarasota.",
            "/spacecoast.", "/staugustine.", "/tallahassee.","/tampa.", "/treasurecoast.",
            "/westpalmbeach.","/georgia.","/albanyga.","/athensga.","/atlanta.","/augusta.",
            "/brunswick.","/columbusga.","/macon.","/nwga.","/savannah.","/statesboro.","/valdosta.",
            "/hawaii.","/bigisland.","/honolulu.","/kauai.","/maui.","/idaho.",
            "/boise.","/eastidaho.","/lewiston.","/twinfalls.","/illinois.","/bloomington.",
            "/carbondale.","/chambana.","/chicago.","/decatur.","/lasalle.","/mattoon.",
            "/peoria.","/rockford.","/springfieldil.","/quincy.","/indiana.","/bloomingtonin.",
            "/evansville.","/fortwayne.","/indianapolis.","/kokomo.","/tippecanoe.","/muncie.",
            "/richmondin.","/southbend.","/terrehaute.","/iowa.","/ames.","/cedarrapids.",
            "/desmoines.","/dubuque.","/fortdodge.","/iowacity.","/masoncity.","/quadcities.",
            "/siouxcity.","/ottumwa.","/waterloo.","/kansas.","/lawrence.","/manhattanks.",
            "/salina.","/topeka.","/wichita.","/kentucky.","/bowlinggreen.","/eastky.",
            "/lexington.","/louisville.","/owensboro.","/westky.","/louisiana.","/alexandria.",
            "/batonrouge.","/houma.","/lafayette.","/lakecharles.","/monroe.","/neworleans.",
            "/shreveport.","/maine.", "/maryland.","/annapolis.","/baltimore.","/cumberlandvalley.",
            "/easternshore.","/frederick.","/westernmaryland.","/massachusetts.","/boston.",
            "/capecod.","/southcoast.","/springfield.","/worcester.","/michigan.","/annarbor.",
            "/battlecreek.","/centralmich.","/detroit.","/flint.","/grandrapids.","/holland.",
            "/jacksonmi.","/kalamazoo.","/lansing.","/monroemi.","/muskegon.","/northernmichigan.",
            "/porthuron.","/saginaw.","/swmi.", "/up.","/minnesota.","/bemidji.","/brainerd.",
            "/duluth.","/mankato.","/minneapolis.","/rochestermn.","/stcloud.","/mississippi.",
            "/biloxi.","/hattiesburg.","/jackson.","/meridian.","/northmiss.","/natchez.","/missouri.",
            "/columbiamo.","/joplin.","/kc.","/kirksville.","/loz.","/semo.","/springfieldmo.",
            "/stjoseph.","/stlouis.","/montana.","/billings.","/bozeman.","/butte.","/greatfalls.",
            "/helena.","/kalispell.","/missoula.","/nebraska.","/grandisland.","/lincoln.",
            "/northplatte.","/omaha.","/scottsbluff.","/nevada.","/elko.","/lasvegas.","/reno.",
            "/newhampshire.","/newjersey.","/centraljersey.","/jerseyshore.","/northjersey.",
            "/southjersey.","/newmexico.","/albuquerque.","/clovis.","/farmington.","/lascruces.",
            "/roswell.","/santafe.","/newyork.","/albany.","/binghamton.","/bronx.","/brooklyn.",
            "/buffalo.","/catskills.","/chautauqua.","/elmira.","/fairfield.","/fingerlakes.",
            "/glensfalls.","/hudsonvalley.","/ithaca.","/longisland.","/manhattan.","/oneonta.",
            "/plattsburgh.","/potsdam.","/queens.","/rochester.","/statenisland.","/syracuse.",
            "/twintiers.","/utica.","/watertown.","/westchester.","/northcarolina.","/asheville.",
            "/boone.","/charlotte.","/easternnc.","/fayettevillenc.","/greensboro.","/hickory.",
            "/outerbanks.","/raleigh.","/wilmington.","/winstonsalem.","/northdakota.","/bismarck.",
            "/fargo.","/grandforks.","/minot.","/ohio.","/akroncanton.","/ashtabula.","/athensoh.",
            "/chillicothe.","/cincinnati.","/cleveland.","/columbus.","/dayton.","/huntingtonoh.",
            "/limaoh.","/mansfield.","/sandusky.","/toledo.","/tuscarawas.","/youngstown.",
            "/zanesville.","/oklahoma.","/lawton.","/norman.","/oklahomacity.","/stillwater.",
            "/tulsa.","/oregon.","/bend.","/corvallis.","/eastoregon.","/eugene.","/klamath.",
            "/medford.","/oregoncoast.","/portland.","/roseburg.","/salem.","/pennsylvania.",
            "/allentown.","/altoona.","/chambersburg.","/erie.","/harrisburg.","/lancaster.",
            "/meadville.","/pennstate.","/philadelphia.","/pittsburgh.","/poconos.","/reading.",
            "/scranton.","/williamsport.","/york.","/rhodeisland.","/providence.","/warwick.",
            "/southcarolina.","/charleston.","/columbia.","/florence.","/greenville.","/hiltonhead.",
            "/myrtlebeach.","/southdakota.","/aberdeen-sd.","/pierre.","/rapidcity.","/siouxfalls.",
            "/tennessee.","/chattanooga.","/clarksville.","/cookeville.","/knoxville.","/memphis.",
            "/nashville.","/tricities.","/abilene.","/amarillo.","/austin.","/beaumont.","/brownsville.",
            "/collegestation.","/corpuschristi.","/dallas.","/delrio.","/denton.","/elpaso.",
            "/fortworth.","/galveston.","/houston.","/huntsvilletx.","/killeen.","/laredo.",
            "/lubbock.","/mcallen.","/arlington.","/odessa.","/sanantonio.","/sanmarcos.",
            "/texarkana.","/texoma.","/tyler.","/victoriatx.","/waco.","/wichitafalls.",
            "/utah.","/logan.","/ogden.","/provo.","/saltlakecity.","/stgeorge.",
            "/burlington.","/virginia.","/charlottesville.","/chesapeake.","/danville.",
            "/fredericksburg.","/hampton.","/harrisonburg.","/lynchburg.","/blacksburg.",
            "/newportnews.","/norfolk.","/portsmouth.","/richmond.","/roanoke.","/swva.",
            "/suffolk.","/virginiabeach.","/washington.","/bellingham.","/everett.","/moseslake.",
            "/mtvernon.","/olympia.","/pullman.","/seattle.","/spokane.","/tacoma.","/tricitieswa.",
            "/wenatchee.","/yakima.","/westvirginia.","/charlestonwv.","/huntington.","/martinsburg.",
            "/morgantown.","/parkersburg.","/southernwestvirginia.","/wheeling.","/wisconsin.",
            "/appleton.","/eauclaire.","/greenbay.","/janesville.","/lacrosse.","/madison.",
            "/milwaukee.","/racine.","/sheboygan.","/wausau.","/wyoming."};

    /**
     * This list uses the same slash-name-dot shape as the one above, but often spells the same
     * place differently. For example, it has "/bham." where the other has "/birmingham.", and
     * "/sfbay." where the other has "/sf.", so a marker taken from one list will not match entries
     * in the other. It also holds names outside the state lists, such as "/virgin." and
     * "/micronesia.". The entry "/puertorico.en." carries an extra ".en" segment, so a substring
     * test on it needs that whole text.
     */
    public static final String[] CL_US_LOCATIONS_ARR = new String[] {
            "/auburn.","/bham.","/dothan.","/shoals.","/gadsden.","/huntsville.",
            "/mobile.","/montgomery.","/tuscaloosa.", "/anchorage.","/fairbanks.","/kenai.",
            "/juneau.","/flagstaff.", "/mohave.","/phoenix.", "/prescott.", "/showlow.",
            "/sierravista.","/tucson.","/yuma.","/fayar.","/fortsmith.","/jonesboro." ,
            "/littlerock." ,"/texarkana." ,"/bakersfield.","/chico.","/fresno.","/goldcountry.",
            "/hanford.","/humboldt.","/imperial.","/inlandempire.","/losangeles.","/mendocino.",
            "/merced.","/modesto.", "/monterey.","/orangecounty.","/palmsprings.", "/redding.",
            "/sacramento.","/sandiego.","/sfbay.","/slo.","/santabarbara.","/santamaria.",
            "/siskiyou.","/stockton.","/susanville.","/ventura.","/visalia.","/yubasutter.",
            "/boulder.", "/cosprings.","/denver.","/eastco.","/fortcollins.","/rockies.",
            "/pueblo.","/westslope.","/newlondon.","/hartford.","/newhaven.","/nwct.",
            "/delaware.","/washingtondc.", "/daytona.","/keys.","/fortlauderdale.","/fortmyers.",
            "/gainesville.","/cfl.","/jacksonville.","/lakeland.","/lakecity.", "/ocala.",
            "/okaloosa.", "/orlando.","/panamacity.","/pensacola.","/sarasota.","/miami.",
            "/spacecoast.","/staugustine.","/tallahassee.","/tampa.","/treasure.","/westpalmbeach.",
            "/albanyga.", "/athensga.", "/atlanta.","/augusta.", "/brunswick.", "/columbusga.",
            "/macon.","/nwga.", "/savannah.", "/statesboro.", "/valdosta.", "/honolulu.",
            "/boise.","/eastidaho.","/lewiston.","/twinfalls.","/bn.","/chambana.",
            "/chicago.","/decatur.","/lasalle.","/mattoon.","/peoria.", "/rockford.",
            "/carbondale.", "/springfieldil.", "/quincy.", "/bloomington.","/evansville.",
            "/fortwayne.","/indianapolis.","/kokomo.","/tippecanoe.","/muncie.","/richmondin.",
            "/southbend.","/terrehaute.","/ames.","/cedarrapids.","/desmoines.","/dubuque.",
            "/fortdodge.","/iowacity.","/masoncity.","/quadcities.","/siouxcity.","/ottumwa.",
            "/waterloo.","/lawrence.","/ksu.","/nwks.","/salina.","/seks.","/swks.",
            "/topeka.","/wichita.", "/bgky.","/eastky.","/lexington.","/louisville.","/owensboro.",
            "/westky.","/batonrouge.","/cenla.","/houma.","/lafayette.","/lakecharles.",
            "/monroe.","/neworleans.","/shreveport.","/maine.", "/annapolis.","/baltimore.",
            "/easternshore.","/frederick.","/smd.","/westmd.","/boston.", "/capecod.",
            "/southcoast.","/westernmass.","/worcester.","/annarbor.", "/battlecreek.",
            "/centralmich.","/detroit.","/flint.","/grandrapids.","/holland.","/jxn.",
            "/kalamazoo.","/lansing.","/monroemi.","/muskegon.","/nmi.","/porthuron.",
            "/saginaw.","/swmi.","/thumb.","/up.","/bemidji.", "/brainerd.","/duluth.",
            "/mankato.","/minneapolis.","/rmn.","/marshall.","/stcloud.", "/gulfport.",
            "/hattiesburg.","/jackson.","/meridian.","/northmiss.","/natchez.","/columbiamo.",
            "/joplin.","/kansascity.","/kirksville.","/loz.","/semo.","/springfield.",
            "/stjoseph.","/stlouis.","/billings.","/bozeman.","/butte.","/montana.",
            "/greatfalls.","/helena.","/kalispell.","/missoula.","/grandisland.",
            "/lincoln.","/northplatte.","/omaha.","/scottsbluff.","/elko.", "/lasvegas.",
            "/reno.","/nh.","/cnj.","/jerseyshore.","/newjersey.", "/southjersey.",
            "/albuquerque.","/clovis.","/farmington.","/lascruces.", "/roswell.","/santafe.",
            "/albany.","/binghamton.","/buffalo.","/catskills.", "/chautauqua.","/elmira.",
            "/fingerlakes.","/glensfalls.","/hudsonvalley.", "/ithaca.","/longisland.",
            "/newyork.","/oneonta.", "/plattsburgh.","/potsdam.","/rochester.","/syracuse.",
            "/twintiers.","/utica.","/watertown.", "/asheville.","/boone.","/charlotte.",
            "/eastnc.","/fayetteville.","/greensboro.","/hickory.", "/onslow.","/outerbanks.",
            "/raleigh.","/wilmington.", "/winstonsalem.", "/bismarck.","/fargo.","/grandforks.",
            "/nd.","/akroncanton.", "/ashtabula.","/athensohio.","/chillicothe.","/cincinnati.",
            "/cleveland.", "/columbus.","/dayton.", "/limaohio.", "/mansfield.","/sandusky.",
            "/toledo.", "/tuscarawas.", "/youngstown.", "/zanesville.", "/lawton.","/enid.",
            "/oklahomacity.", "/stillwater.", "/tulsa.", "/bend.", "/corvallis.",
            "/eastoregon.", "/eugene.", "/klamath.", "/medford.","/oregoncoast.",
            "/portland.","/roseburg.", "/salem.", "/altoona.","/chambersburg.", "/erie.",
            "/harrisburg.", "/lancaster.","/allentown.", "/meadville.","/philadelphia.",
            "/pittsburgh.", "/poconos.", "/reading.", "/scranton.", "/pennstate.",
            "/williamsport.", "/york.", "/providence.","/charleston.","/columbia.",
            "/florencesc.","/greenville.","/hiltonhead.","/myrtlebeach.","/nesd.",
            "/csd.","/rapidcity.","/siouxfalls.","/sd.","/chattanooga.","/clarksville.",
            "/cookeville.","/jacksontn.","/knoxville.","/memphis.","/nashville.",
            "/tricities.","/virgin.","/micronesia.","/puertorico.en.","/abilene.",
            "/amarillo.","/austin.","/beaumont.","/brownsville.","/collegestation.",
            "/corpuschristi.","/dallas.","/nacogdoches.","/delrio.","/elpaso.",
            "/galveston.","/houston.","/killeen.","/laredo.","/lubbock.","/mcallen.",
            "/odessa.","/sanangelo.","/sanantonio.","/sanmarcos.","/bigbend.",
            "/texoma.","/easttexas.","/victoriatx.","/waco.","/wichitafalls.","/logan.",
            "/ogden.","/provo.","/saltlakecity.","/stgeorge.","/burlington.","/charlottesville.",
            "/danville.","/fredericksburg.","/norfolk.","/harrisonburg.","/lynchburg.",
            "/blacksburg.","/richmond.","/roanoke.","/swva.","/winchester.","/bellingham.",
            "/kpr.","/moseslake.","/olympic.","/pullman.","/seattle.","/skagit.",
            "/spokane.","/wenatchee.","/yakima.","/charlestonwv.","/martinsburg.",
            "/huntington.","/morgantown.","/wheeling.","/parkersburg.","/swv.",
            "/wv.","/appleton.","/eauclaire.","/greenbay.","/janesville.","/racine.",
            "/lacrosse.","/madison.","/milwaukee.","/northernwi.","/sheboygan.","/wausau.","/wyoming."};

    /**
     * Case-insensitive whole-word pattern of restricted keywords
     */
    public static final String RESTRICTED_KEYWORDS_PATTERN =
            "\\b(?i)(adult|porn|gonzo|massage|cuties|babes|asian|latina|strip|dancers|exotic|" +
            "erotic|sex|ass|breast|tits|cock|anal|gay|girl|fun|escort|dom|fetish|body|date|dating|" +
            "video|entrepreneur|businessman|businessmen|sasha|masturbat|geysha|busty|cum|model|" +
            "dick|pussy|sexy|hot|fuck|fisting|daddy|swing|masturbation|oral|boy|girls|blowjob)\\b";
}
