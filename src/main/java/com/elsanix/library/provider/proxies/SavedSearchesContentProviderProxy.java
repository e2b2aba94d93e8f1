/*
 * Reads and writes saved searches through the platform content resolver, turning cursor rows into
 * Search objects and Search objects into ContentValues. save, update and remove hand their work to
 * a background aspect, which runs the matching static body method with this instance and the
 * arguments. After the write, each of these bodies recomputes the agent and saved-search counts
 * and passes them to an attribute-notification method. Toasts go through methods routed to a
 * main-thread aspect, while the lookups, counts and badge sum run on the calling thread.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.widget.Toast;

import com.elsanix.library.R;
import com.elsanix.library.analytics.Swrve;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.Search;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.managers.SystemManager;
import com.velvetro.utils.common.managers.ToastManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.MainThreadAspect;
import org.aspectj.runtime.internal.Conversions;

public final class SavedSearchesContentProviderProxy {
    /**
     * Join-point descriptors, one per advised method, filled once by ajc$preClinit when the class
     * is initialized and reused on every call to build that call's runtime join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;

    static {
        ajc$preClinit();
    }

    /**
     * Each descriptor is built from the method's modifier code, name, declaring type, parameter
     * type and name, and return type, mirroring the signatures of the advised methods declared
     * below.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("SavedSearchesContentProviderProxy.java", SavedSearchesContentProviderProxy.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateUserAttrs", "com.elsanix.library.provider.proxies.SavedSearchesContentProviderProxy", "java.util.Map", "attrs", "", "void"), 82);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "save", "com.elsanix.library.provider.proxies.SavedSearchesContentProviderProxy", "com.elsanix.library.model.Search", "savedSearch", "", "void"), 116);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "update", "com.elsanix.library.provider.proxies.SavedSearchesContentProviderProxy", "com.elsanix.library.model.Search", "savedSearch", "", "void"), 139);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "remove", "com.elsanix.library.provider.proxies.SavedSearchesContentProviderProxy", "int", "id", "", "void"), 181);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showSuccessMessage", "com.elsanix.library.provider.proxies.SavedSearchesContentProviderProxy", "", "", "", "void"), 226);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showFailMessage", "com.elsanix.library.provider.proxies.SavedSearchesContentProviderProxy", "", "", "", "void"), 236);
    }


    private static final String TAG = SavedSearchesContentProviderProxy.class.getSimpleName();

    /**
     * Queries the base saved-search URI with all columns and the given where clause, keeping every
     * row that Search.fromCursor can parse and skipping rows where it returns null. The finally
     * block closes the cursor even if parsing throws, and a null or already closed cursor gives an
     * empty list.
     */
    private List<Search> get(String selection, String[] selectionArgs) {
        List<Search> result = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(Contract.SavedSearch.contentUri,
                    null,
                    selection,
                    selectionArgs,
                    null);
            if (cursor != null && !cursor.isClosed()) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    Search search = Search.fromCursor(cursor);
                    if (search != null) {
                        result.add(search);
                    }
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Returns an immutable empty list without querying when either argument is null or empty, so
     * callers must not add to the result.
     */
    public List<Search> getByHrefWithQuery(String href, String query) {
        if (TextUtils.isEmpty(href) || TextUtils.isEmpty(query)) {
            return Collections.emptyList();
        }

        return get("href = ? AND query = ?", new String[]{href, query});
    }

    /**
     * Same guard as the query lookup, but matches on name instead of query.
     */
    public List<Search> getByHrefWithName(String href, String name) {
        if (TextUtils.isEmpty(href) || TextUtils.isEmpty(name)) {
            return Collections.emptyList();
        }

        return get("href = ? AND name = ?", new String[]{href, name});
    }

    // Empty on purpose: the notification aspect bound to @ANotify sends the attributes.
    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void updateUserAttrs(Map attrs) {
        // The join point carries attrs as its argument, so the advice run before this empty body
        // receives the map.
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_0, this, this, attrs);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(ajc$point);
    }

    /**
     * Both counts come from ContentProvidersHelper.savedSearches(), so each write costs two more
     * provider queries. The values are stored as decimal strings: for example, 2 agents and 5
     * searches give search_agents_count "2" and saved_searches_count "5".
     */
    private void updateUserAttrs() {
        Map<String, String> attrs = new HashMap<String, String>();
        int agentsCount = ContentProvidersHelper.savedSearches().agentsCount();
        int savedSearchesCount = ContentProvidersHelper.savedSearches().count() ;
        attrs.put("search_agents_count", String.valueOf(agentsCount));
        attrs.put("saved_searches_count", String.valueOf(savedSearchesCount));
        updateUserAttrs(attrs);
    }

    /**
     * Callers get no return value, so the outcome is reported only through the toast methods.
     */
    @ABackground
    public void save(Search savedSearch) {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_1, this, this, savedSearch);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new SavedSearchesContentProviderProxy$AjcClosure1(new Object[] {this, savedSearch, ajc$point}), ajc$point);
    }

    /**
     * Only a non-null search whose canSave() is true is inserted, stamped with the current time.
     * After the insert it records the analytics event, refreshes user attributes and shows the
     * success toast; otherwise only the fail toast is shown.
     */
    static final void save_aroundBody0(SavedSearchesContentProviderProxy ajc$this, Search savedSearch, JoinPoint ajc$point) {
        if (savedSearch != null && savedSearch.canSave()) {
            ContentValues contentValues = ajc$this.buildContentValues(savedSearch);
            ajc$this.getContentResolver().insert(Contract.SavedSearch.contentUri, contentValues);

            Swrve.getInstance().savedSearchAdded();

            ajc$this.updateUserAttrs();
            ajc$this.showSuccessMessage();
        } else {
            ajc$this.showFailMessage();
        }
    }

    @ABackground
    public void update(Search savedSearch) {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_2, this, this, savedSearch);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new SavedSearchesContentProviderProxy$AjcClosure3(new Object[] {this, savedSearch, ajc$point}), ajc$point);
    }

    /**
     * Unlike save, this passes a null time so the stored timestamp is left as it is, matches the
     * row by the search's id, and notifies observers of the saved-search URI itself. A null search
     * or one that fails canSave() does nothing and shows no toast.
     */
    static final void update_aroundBody2(SavedSearchesContentProviderProxy ajc$this, Search savedSearch, JoinPoint ajc$point) {
        if (savedSearch != null && savedSearch.canSave()) {
            ContentValues contentValues = ajc$this.buildContentValues(savedSearch, null);
            ajc$this.getContentResolver().update(Contract.SavedSearch.contentUri,
                    contentValues,
                    "_id = ?",
                    new String[]{String.valueOf(savedSearch.getId())});
            LocalLoaderManager.notifyContentResolver(Contract.SavedSearch.contentUri, null);
            ajc$this.updateUserAttrs();
        }
    }

    /**
     * New rows get the current wall-clock time in milliseconds.
     */
    private ContentValues buildContentValues(Search savedSearch) {
        return buildContentValues(savedSearch, System.currentTimeMillis());
    }

    /**
     * A null time leaves the timestamp key out entirely, so an update keeps the stored value
     * instead of writing null. The object column holds the marshalled search-fields state.
     */
    private ContentValues buildContentValues(Search savedSearch, Long time) {
        ContentValues cv = new ContentValues();
        if (time != null) {
            cv.put("timestamp", time);
        }
        cv.put("name", savedSearch.getName());
        cv.put("query", savedSearch.getQuery());
        cv.put("href", savedSearch.getHref());
        cv.put("badge_value", savedSearch.getBadgeValue());
        cv.put("object", savedSearch.getSearchFieldsState().marshall());
        cv.put("agent_id", savedSearch.getAgentId());
        return cv;
    }

    @ABackground
    public void remove(int id) {
        // The int id is boxed for the join point and the closure, and the body receives it back as
        // an int.
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_3, this, this, Conversions.intObject(id));
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new SavedSearchesContentProviderProxy$AjcClosure5(new Object[] {this, Conversions.intObject(id), ajc$point}), ajc$point);
    }

    /**
     * Deletes by _id without checking that the row exists, so an unknown id still notifies
     * observers and recomputes user attributes. It calls the SystemManager resolver directly
     * instead of getContentResolver().
     */
    static final void remove_aroundBody4(SavedSearchesContentProviderProxy ajc$this, int id, JoinPoint ajc$point) {
            SystemManager.getInstance().getContentResolver().delete(Contract.SavedSearch.contentUri,
                    "_id = ?", new String[]{String.valueOf(id)});
            LocalLoaderManager.notifyContentResolver(Contract.SavedSearch.contentUri, null);
            ajc$this.updateUserAttrs();
    }

    /**
     * Queries contentUriIncPPP with the contract columns and returns the first row that both
     * parses and passes canSave(), closing the cursor before returning it. Rows failing either
     * check are skipped, and null is returned if none qualifies or the cursor is null or closed.
     */
    public Search byAgentId(int agentId) {
        Cursor cursor = getContentResolver().query(Contract.SavedSearch.contentUriIncPPP, Contract.SavedSearch.COLUMNS, "agent_id = ?", new String[]{String.valueOf(agentId)}, null);

    	if (cursor == null || cursor.isClosed()) {
    		return null;
    	}

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
        	Search item = Search.fromCursor(cursor);
        
        	if (item != null && item.canSave()) {
        	    if (cursor != null && !cursor.isClosed()) {
        		    cursor.close();
                }
        		return item;
        	}
        	cursor.moveToNext();
        }

		if (cursor != null && !cursor.isClosed()) {
		    cursor.close();
        }

		return null;
    }

    /**
     * Routed through the main-thread aspect because save calls it from its background body.
     */
    @AMainThread
    public void showSuccessMessage() {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_4, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new SavedSearchesContentProviderProxy$AjcClosure7(new Object[] {this, ajc$point}), ajc$point);
    }

    static final void showSuccessMessage_aroundBody6(SavedSearchesContentProviderProxy ajc$this, JoinPoint ajc$point) {
        ToastManager.getInstance().showToast(R.string.view_search_bar_search_saved);
    }

    /**
     * Shown with Toast.LENGTH_LONG, unlike the success toast, which passes no duration.
     */
    @AMainThread
    public void showFailMessage() {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_5, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new SavedSearchesContentProviderProxy$AjcClosure9(new Object[] {this, ajc$point}), ajc$point);
    }

    static final void showFailMessage_aroundBody8(SavedSearchesContentProviderProxy ajc$this, JoinPoint ajc$point) {
        ToastManager.getInstance().showToast(R.string.view_search_bar_search_not_saved, Toast.LENGTH_LONG);
    }

    /**
     * Returns the row count of the contentUriIncPPP query, with "_id" passed as the selection
     * text; a null or closed cursor gives 0.
     */
    public int count() {
        Cursor cursor = getContentResolver().query(Contract.SavedSearch.contentUriIncPPP,
                null,
                "_id",
                null,
                null);
        if (cursor != null && !cursor.isClosed()) {
            int count = cursor.getCount();
            cursor.close();
            return count;
        }

        return 0;
    }

    /**
     * Counts rows whose agent_id is above 0, with the 0 bound as a selection argument; a null
     * cursor gives 0.
     */
    public int agentsCount() {
        Cursor cursor = getContentResolver().query(Contract.SavedSearch.contentUriIncPPP,
                Contract.SavedSearch.COLUMNS,
                "agent_id > ?",
                new String[]{String.valueOf(0)},
                null);
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return count;
    }

    /**
     * Returns only searches with agent_id above 0, the same rows agentsCount() counts. Rows that
     * fromCursor cannot parse are dropped, so the list can be shorter than that count.
     */
    public List<Search> get() {
        List<Search> result = new ArrayList();
        Cursor cursor = getContentResolver().query(Contract.SavedSearch.contentUriIncPPP,
                Contract.SavedSearch.COLUMNS,
                "agent_id > ?",
                new String[]{String.valueOf(0)},
                null);
        if (cursor == null || cursor.isClosed()) {
            return result;
        }

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Search search = Search.fromCursor(cursor);
            if (search != null) {
                result.add(search);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    /**
     * Asks the projections URI for one aggregate column, sum(badge_value), and reads it as an int.
     * If the cursor is null or has no first row, 0 is returned.
     */
    public int sumBadgeValue() {
        String[] projection = {"sum(badge_value)"};
        Cursor c = getContentResolver().query(Contract.SavedSearch.contentUriProjections,
                projection,
                null,
                null,
                null);
        if (c != null && c.moveToFirst()) {
            int result = c.getInt(0);
            c.close();
            return result;
        }

        return 0;
    }

    /**
     * Every query and write in this class gets its resolver here, except the delete in remove's
     * body.
     */
    protected android.content.ContentResolver getContentResolver() {
        return SystemManager.getInstance().getContentResolver();
    }
}
