package com.elsanix.library;

import com.elsanix.library.common.VersionType;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final boolean DEBUG_ = false && com.elsanix.library.BuildConfig.DEBUG;
    public static final String APPLICATION_ID = "com.free.stuff.craigslist.app.for.android";
    public static final String BUILD_TYPE = "store";
    public static final String FLAVOR = "googleStuffMaterial";
    public static final VersionType VERSION = VersionType.FREE;
    public static final int VERSION_CODE = 48;
    public static final String VERSION_NAME = "1.3.4";
    public static final boolean IS_CLONE = true;
    public static final boolean IS_AMAZON = false;
    public static final String AGENTS_SUBDOMAIN = "agents-sub";
    public static final String CLICKBACK_SCHEME = "appstuffclickback";
    public static final String DEEPLINK_SCHEME = "appstuff";
    public static final String AUTHENTICATOR_ACCOUNT_TYPE = "com.free.stuff.craigslist.app.for.android" + ".auth_account";
    public static final int WORKER_UBER_PROXY_TIMEOUT = 1800000;

    public static final String UBER_PROXY_BACKEND = "backend-proxy.example";
    public static final String UBER_PROXY_STAGE_BACKEND = "";
    public static final boolean IS_THIRD_PARTY = false;
    public static final String HELPSHIFT_APP_ID = "HELPSHIFT_APP_ID_PLACEHOLDER";
    public static final String HELPSHIFT_DOMAIN = "helpdesk.example";
    public static final String HELPSHIFT_META_TAGS = "craig_googleplay";
    public static final String APP_CHANNEL_ID = "stuffapp_channel_common";
    public static final String APP_CHANNEL_NAME = "STUFF for Craigslist";
    public static final String APP_CHANNEL_DESC = "App Notifications";
    public static final String IN_REVIEW_KEY = "inReviewGoogleVersionCode2";

}
