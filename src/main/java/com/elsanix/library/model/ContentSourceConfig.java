/*
 * Picks per-content-source settings and opens the local Realm database. Every switch-based getter
 * reads the active source from HidewayZoneHelper.get() on each call, so answers can change between
 * calls. CRAIGSLIST gets its own db helper, search URL and account URLs, while BACKPAGE and any
 * other source share the backpage helper and search format. URL getters read patterns through
 * ContentProvidersHelper and return null when none are stored. getRealmDb first makes sure the
 * schema file exists via the aspect-backed pickFile and copyRealmFiles, then uses a configuration
 * built once and cached.
 */
package com.elsanix.library.model;

import com.elsanix.library.R;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.db.BackpageDbHelper;
import com.elsanix.library.db.BaseDbHelper;
import com.elsanix.library.db.DbHelper;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ACopyAsset;
import com.velvetro.aspects.annotations.services.PickS3BucketFile;
import com.velvetro.aspects.services.S3Aspect;
import com.velvetro.utils.common.helpers.Logger;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmFileException;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ContentSourceConfig {

    /**
     * Both the pickFile lookups and the "schemas/" path in buildRealmConfiguration use this name,
     * so changing it moves both together.
     */
    public static String CL_DB_NAME = "CraigslistRDB_3.0_.realm";
    private static final String TAG = ContentSourceConfig.class.getSimpleName();

    /**
     * These fallbacks are used only in the default branches of the login, postings and drafts
     * getters, never for CRAIGSLIST or BACKPAGE.
     */
    private static final String DRAFTS_URL_FALLBACK_TEMPLATE =
            "https://accounts.craigslist.org/login/home?show_tab=drafts";
    private static final String POSTINGS_URL_FALLBACK_TEMPLATE = "https://accounts.craigslist.org/login/home";
    private static final String LOGIN_URL_FALLBACK_TEMPLATE = "https://accounts.craigslist.org/login";

    /**
     * Filled by ContentSourceConfig_.init_(), so it stays null on an instance not set up that way
     * and getDbHelper would then return null.
     */
    protected DbHelper dbHelper;

    protected BackpageDbHelper backpageDbHelper;

    protected SearchFiltersConfig searchFiltersConfig;

    /**
     * Written by buildRealmConfiguration and read through lastCachedRealmConfiguration; both are
     * synchronized on this instance, so the lazy build cannot run twice at once.
     */
    private RealmConfiguration cachedRealmConfiguration;

    // Body is supplied by the copy-asset aspect
    @ACopyAsset(asset = "schemas", includePattern = "^.*\\.realm$", recursive = true)
    private void copyRealmFiles() {
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Builds, once from the static initializer, the join-point description for pickFile (two
     * String parameters, File result), so ajc$tjp_0 is set before any pickFile call.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ContentSourceConfig.java", ContentSourceConfig.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("a", "pickFile", "com.elsanix.library.model.ContentSourceConfig",
                "java.lang.String:java.lang.String", "bucketName:filePath", "", "java.io.File"), 49);
    }

    // Result is supplied by the S3 bucket aspect
    @PickS3BucketFile
    private static File pickFile(String bucketName, String filePath) {
        // Each call wraps both arguments and a fresh join point in a closure; the File returned is
        // whatever S3Aspect.pick yields for them.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, bucketName, filePath);
        return (File) S3Aspect.aspectOf().pick(new ContentSourceConfig$AjcClosure1(new Object[] {bucketName, filePath, point})
                .linkClosureAndJoinPoint(65536), bucketName, filePath);
    }

    static final File pickFile_aroundBody0(String bucketName, String filePath, JoinPoint point) {
        return null;
    }

    /**
     * Copies the schema assets only when the database file is missing, so an existing file is
     * never replaced here.
     */
    private void ensureFilesExistence() {
        if (!pickFile("schemas", CL_DB_NAME).exists()) {
            copyRealmFiles();
        }
    }

    /**
     * Clears the way for getRealmDb's retry; any exception from delete is swallowed and its
     * boolean result is ignored, so the retry proceeds either way.
     */
    private void deleteDbFile() {
        File bdFile = pickFile("schemas", CL_DB_NAME);
        if (bdFile.exists()) {
            try {
                bdFile.delete();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * On RealmFileException the file is deleted, recopied and opened once more with the same
     * cached configuration; a second failure propagates to the caller.
     */
    public Realm getRealmDb() {
        ensureFilesExistence();
        try {
            return Realm.b(lastCachedRealmConfiguration());
        } catch (RealmFileException ex) {
            // 2nd attempt
            deleteDbFile();
            ensureFilesExistence();
            return Realm.b(lastCachedRealmConfiguration());
        }
    }

    /**
     * Builds only on first use; later calls return the same object even if the file has appeared
     * or vanished since.
     */
    public synchronized RealmConfiguration lastCachedRealmConfiguration() {
        if (cachedRealmConfiguration == null) {
            buildRealmConfiguration();
        }
        return cachedRealmConfiguration;
    }

    /**
     * Chooses one of two builder setups by whether the database file exists at the picked
     * location: missing takes the branch logged as loading from assets, present the one logged as
     * loading from schemas. Both use the relative path "schemas/" + CL_DB_NAME, and the result
     * replaces the cached configuration.
     */
    public synchronized RealmConfiguration buildRealmConfiguration() {
        String clDbPath = "schemas/" + CL_DB_NAME;
        if (!pickFile("schemas", CL_DB_NAME).exists()) {
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "Load Realm file from assets " + CL_DB_NAME);
            cachedRealmConfiguration = new RealmConfiguration.a_2().b(clDbPath).a();
        } else {
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "Load Realm file from schemas " + CL_DB_NAME);
            cachedRealmConfiguration = new RealmConfiguration.a_2().a(clDbPath).a();
        }
        return cachedRealmConfiguration;
    }

    public BaseDbHelper getDbHelper() {
        BaseDbHelper baseDbHelper;
        // A null source would make this switch throw NullPointerException.
        ContentSource contentSource = HidewayZoneHelper.get();
        switch (contentSource) {
            case CRAIGSLIST:
                baseDbHelper = dbHelper;
                break;

            case BACKPAGE:
            // Any source other than CRAIGSLIST, not just BACKPAGE, gets the backpage helper.
            default:
                baseDbHelper = backpageDbHelper;
                break;
        }

        return baseDbHelper;
    }

    public SearchFiltersConfig getSearchFiltersConfig() {
        return searchFiltersConfig;
    }

    /**
     * Returns null when no URL patterns are stored; otherwise CRAIGSLIST gets its own search
     * format and every other source gets the backpage one.
     */
    public String urlSearchFormat() {

        UrlPatterns urlPatterns = urlPatterns();
        if (urlPatterns == null) {
            return null;
        }

        String ccConstantURLFormatToUse = null;
        ContentSource contentSource = HidewayZoneHelper.get();
        switch (contentSource) {
            case CRAIGSLIST:
                ccConstantURLFormatToUse = urlPatterns.getCcConstantURLFormatSearch();
                break;

            case BACKPAGE:
                ccConstantURLFormatToUse = urlPatterns.getCcConstantURLBackpageFormatSearch();
                break;

            default:
                ccConstantURLFormatToUse = urlPatterns.getCcConstantURLBackpageFormatSearch();
                break;
        }

        return ccConstantURLFormatToUse;
    }

    /**
     * Unlike the search and account URLs, this and recallsUrl ignore the active source.
     */
    public String prohibitedItemsUrl() {
        UrlPatterns urlPatterns = urlPatterns();
        if (urlPatterns == null) {
            return null;
        }
        String url = urlPatterns.getCcConstantURLProhibitedItems();
        return url;
    }

    public String recallsUrl() {
        UrlPatterns urlPatterns = urlPatterns();
        if (urlPatterns == null) {
            return null;
        }
        String url = urlPatterns.getCcConstantURLProductRecalls();
        return url;
    }

    /**
     * Returns a string resource ID: page_my_accounts for CRAIGSLIST, page_post_external_web
     * otherwise; the -1 start value is replaced in every branch.
     */
    public int postPageId() {
        int id = -1;
        ContentSource contentSource = HidewayZoneHelper.get();
        switch (contentSource) {
            case CRAIGSLIST:
                id = R.string.page_my_accounts;
                break;

            case BACKPAGE:
                id = R.string.page_post_external_web;
                break;

            default:
                id = R.string.page_post_external_web;
                break;
        }
        return id;
    }

    /**
     * The null-patterns check comes first, so even the default fallback is returned only when
     * patterns exist. BACKPAGE gets an empty string rather than null; urlPostingsFormat and
     * urlDraftsFormat follow the same three-way rule.
     */
    public String urlLoginFormat() {
        UrlPatterns urlPatterns = urlPatterns();
        if (urlPatterns == null) {
            return null;
        }
        String loginUrl = "";
        ContentSource contentSource = HidewayZoneHelper.get();

        switch (contentSource) {
            case CRAIGSLIST:
                loginUrl = urlPatterns.getCcConstantURLLogin();
                break;

            case BACKPAGE:
                loginUrl = "";
                break;

            default:
                loginUrl = LOGIN_URL_FALLBACK_TEMPLATE;
                break;
        }
        return loginUrl;
    }

    public String urlPostingsFormat() {
        UrlPatterns urlPatterns = urlPatterns();
        if (urlPatterns == null) {
            return null;
        }
        String postingsUrl = "";
        ContentSource contentSource = HidewayZoneHelper.get();

        switch (contentSource) {
            case CRAIGSLIST:
                postingsUrl = urlPatterns.getCcConstantURLManageAccountPostings();
                break;

            case BACKPAGE:
                postingsUrl = "";
                break;

            default:
                postingsUrl = POSTINGS_URL_FALLBACK_TEMPLATE;
                break;
        }
        return postingsUrl;
    }

    public String urlDraftsFormat() {
        UrlPatterns urlPatterns = urlPatterns();
        if (urlPatterns == null) {
            return null;
        }
        String draftsUrl = "";
        ContentSource contentSource = HidewayZoneHelper.get();

        switch (contentSource) {
            case CRAIGSLIST:
                draftsUrl = urlPatterns.getCcConstantURLManageAccountDrafts();
                break;

            case BACKPAGE:
                draftsUrl = "";
                break;

            default:
                draftsUrl = DRAFTS_URL_FALLBACK_TEMPLATE;
                break;
        }
        return draftsUrl;
    }

    /**
     * Queried afresh on every getter call; nothing is cached here.
     */
    private UrlPatterns urlPatterns() {
        return ContentProvidersHelper.urlpatterns().query();
    }
}
