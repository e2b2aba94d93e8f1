/*
 * Manages saved search agents on a remote REST service and copies each successful result into the
 * local SQLite "agents" table. Every public operation follows the same path. It gets the agents
 * client from the base plugin and returns null if there is none. It then builds a request and an
 * Authorization header, fills the URL template variables, and calls the client's RestTemplate.
 * When isHttpError reports success, it writes or deletes the matching local row, keyed by server
 * id. URLs are built in two stages: a string template with placeholders, plus a variable map that
 * RestTemplate expands. The public operations are synchronized, so calls on one instance run one
 * at a time.
 */
package com.elsanix.library.plugin.search;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.elsanix.agents.interfaces.LLIAgentsClient;
import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.model.Search;
import com.elsanix.library.plugin.search.db.AgentsDb_;
import com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface;
import com.elsanix.library.plugin.search.model.CreateUpdateSearchAgentRequest;
import com.elsanix.library.plugin.search.model.CreateUpdateSearchAgentResponse;
import com.elsanix.library.plugin.search.model.DeleteSearchAgentRequest;
import com.elsanix.library.plugin.search.model.DeleteSearchAgentResponse;
import com.elsanix.library.plugin.search.model.SearchAgent;
import com.elsanix.library.plugin.search.model.SearchAgentsResponse;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.utils.common.helpers.GsonHelper;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashMap;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public final class SearchRestPlugin extends BaseRestPlugin implements SearchRestPluginInterface {
    private static final String TAG = SearchRestPlugin.class.getSimpleName();

    /**
     * Values substituted for the {contextRoot}, {host} and {version} placeholders by buildUrlVars;
     * the debug host is used only when the client reports test mode.
     */
    private static final String URL_ARG_CONTEXT_ROOT = "api";
    private static final String URL_ARG_DEBUG_HOST = "stage.agents";
    private static final String URL_ARG_RELEASE_HOST = "agents";
    private static final String URL_ARG_VERSION = "v1";

    private String getUrlTemplate() {
        LLIAgentsClient client = getLLAgentsClient();
        if (client == null) return null;
        StringBuilder sb = new StringBuilder("https://");
        sb.append("{host}").append(".").append(client.getSubdomain()).append(".com/");
        sb.append("{contextRoot}/").append("{version}/");
        return sb.toString();
    }

    private String getUrlTemplateCreate() {
        return getUrlTemplate() + "search/";
    }

    private String getUrlTemplateOne() {
        return getUrlTemplate() + "search/%1$s?client_id={client_id}";
    }

    private String getUrlTemplateList() {
        return getUrlTemplate() + "search/?client_id={client_id}";
    }

    /**
     * Update and delete share this path; the {id} placeholder is taken from the variable map, so
     * those callers must put "id" into it before calling exchange.
     */
    private String getUrlTemplateUpdateDelete() {
        return getUrlTemplate() + "search/{id}/";
    }

    /**
     * The Authorization value is derived from the JSON form of the exact object sent as the body.
     * The header must therefore be built after the request is fully populated; a later change to
     * the request would no longer match the header.
     */
    private HttpHeaders buildHeaders(final Object content) {
        LLIAgentsClient client = getLLAgentsClient();
        if (client == null) return null;
        HttpHeaders headers = new HttpHeaders();
        headers.set("Authorization", client.getAuthorizationHeader(asJson(content)));
        return headers;
    }

    /**
     * Returns a fresh mutable map on each call, so callers can add "id" or "client_id" without
     * affecting other requests.
     */
    private HashMap<String, Object> buildUrlVars() {
        LLIAgentsClient client = getLLAgentsClient();
        if (client == null) return null;
        HashMap<String, Object> vars = new HashMap<String, Object>();
        vars.put("host", client.isTestMode() ? URL_ARG_DEBUG_HOST : URL_ARG_RELEASE_HOST);
        vars.put("contextRoot", URL_ARG_CONTEXT_ROOT);
        vars.put("version", URL_ARG_VERSION);
        return vars;
    }

    /**
     * The server assigns the id. The local row is written only when the response is not an error
     * and has a body; it takes its id from that body, while every other field comes from the
     * request that was sent.
     */
    @Override
    public synchronized CreateUpdateSearchAgentResponse create(Search search, String categoryAbbr, String freq) {
        LLIAgentsClient client = getLLAgentsClient();
        if (client == null) return null;
        CreateUpdateSearchAgentRequest request = new CreateUpdateSearchAgentRequest();
        request.setClientId(getClientId());
        request.setCategory(categoryAbbr);
        request.setDisplayName(search.getName());
        request.setParams(ContentProvidersHelper.sfields().get(search));
        request.setFrequency(freq);
        request.setEnabled(true);
        final HttpHeaders headers = buildHeaders(request);
        final HttpEntity<?> requestEntity = new HttpEntity<Object>(request, headers);
        HashMap<String, Object> vars = buildUrlVars();
        CreateUpdateSearchAgentResponse result = null;
        try {
            final RestTemplate restTemplate = client.getRestTemplate();
            // A missing RestTemplate yields a null response. isHttpError treats that as an error,
            // so nothing is stored and null is returned.
            final ResponseEntity<CreateUpdateSearchAgentResponse> response = (restTemplate != null ? restTemplate.exchange(getUrlTemplateCreate(), HttpMethod.POST, requestEntity, CreateUpdateSearchAgentResponse.class, vars) : null);
            result = (response != null ? response.getBody() : null);
            if (!isHttpError(response) && result != null) {
                updateOrInsertDb(new SearchAgent.Builder()
                        .id(result.getId())
                        .category(request.getCategory())
                        .displayName(request.getDisplayName())
                        .lastFoundCount(request.getLastFoundCount())
                        .params(toHashMap(request.getParams()))
                        .freq(request.getFrequency())
                        .enabled(request.isEnabled())
                        .build());
            }
        } catch (RestClientException ex) {
            // Errors are logged only in debug mode. Because exchange threw before result was
            // assigned, the caller receives null and the table is left unchanged.
            if (client.isDebugMode()) Log.e(TAG, null, ex);
        }
        return result;
    }

    /**
     * Unlike create, the local row is written whenever the status is not an error, even if the
     * response body is null. Its id is the one passed in, not one read from the server.
     */
    @Override
    public synchronized CreateUpdateSearchAgentResponse update(int id, Search search) {
        LLIAgentsClient client = getLLAgentsClient();
        if (client == null) return null;
        CreateUpdateSearchAgentRequest request = new CreateUpdateSearchAgentRequest();
        request.setClientId(getClientId());
        request.setDisplayName(search.getName());
        // Category, frequency and enabled are not set in this overload, so the row written below
        // keeps them from the agent stored locally.
        request.setLastFoundCount(search.getBadgeValue());
        request.setParams(ContentProvidersHelper.sfields().get(search));
        final HttpHeaders headers = buildHeaders(request);
        final HttpEntity<?> requestEntity = new HttpEntity<Object>(request, headers);
        HashMap<String, Object> vars = buildUrlVars();
        vars.put("id", id);
        CreateUpdateSearchAgentResponse result = null;
        try {
            final RestTemplate restTemplate = client.getRestTemplate();
            final ResponseEntity<CreateUpdateSearchAgentResponse> response = (restTemplate != null ? restTemplate.exchange(getUrlTemplateUpdateDelete(), HttpMethod.PUT, requestEntity, CreateUpdateSearchAgentResponse.class, vars) : null);
            result = (response != null ? response.getBody() : null);
            if (!isHttpError(response)) {
                // The stored row is read before writing, because the replacement row would
                // otherwise lose the stored category, frequency and enabled flag. If no row
                // exists, category and frequency become null and enabled becomes false.
                final SearchAgent stored = queryDb(id);
                updateOrInsertDb(new SearchAgent.Builder()
                        .id(id)
                        .category(stored != null ? stored.getCategory() : null)
                        .displayName(request.getDisplayName())
                        .lastFoundCount(request.getLastFoundCount())
                        .params(toHashMap(request.getParams()))
                        .freq(stored != null ? stored.getFreq() : null)
                        .enabled(stored != null && stored.isEnabled())
                        .build());
            }
        } catch (RestClientException ex) {
            if (client.isDebugMode()) Log.e(TAG, null, ex);
        }
        return result;
    }

    /**
     * In this overload every field written locally comes from the arguments, so no local lookup is
     * needed before the write.
     */
    @Override
    public synchronized CreateUpdateSearchAgentResponse update(int id, Search search, String categoryAbbr, String freq, boolean enabled) {
        LLIAgentsClient client = getLLAgentsClient();
        if (client == null) return null;
        CreateUpdateSearchAgentRequest request = new CreateUpdateSearchAgentRequest();
        request.setClientId(getClientId());
        request.setCategory(categoryAbbr);
        request.setDisplayName(search.getName());
        request.setLastFoundCount(search.getBadgeValue());
        request.setParams(ContentProvidersHelper.sfields().get(search));
        request.setFrequency(freq);
        request.setEnabled(enabled);
        final HttpHeaders headers = buildHeaders(request);
        final HttpEntity<?> requestEntity = new HttpEntity<Object>(request, headers);
        HashMap<String, Object> vars = buildUrlVars();
        vars.put("id", id);
        CreateUpdateSearchAgentResponse result = null;
        try {
            final RestTemplate restTemplate = client.getRestTemplate();
            final ResponseEntity<CreateUpdateSearchAgentResponse> response = (restTemplate != null ? restTemplate.exchange(getUrlTemplateUpdateDelete(), HttpMethod.PUT, requestEntity, CreateUpdateSearchAgentResponse.class, vars) : null);
            result = (response != null ? response.getBody() : null);
            if (!isHttpError(response)) {
                updateOrInsertDb(new SearchAgent.Builder()
                        .id(id)
                        .category(request.getCategory())
                        .displayName(request.getDisplayName())
                        .lastFoundCount(request.getLastFoundCount())
                        .params(toHashMap(request.getParams()))
                        .freq(request.getFrequency())
                        .enabled(request.isEnabled())
                        .build());
            }
        } catch (RestClientException ex) {
            if (client.isDebugMode()) Log.e(TAG, null, ex);
        }
        return result;
    }

    /**
     * The local row is removed only after a non-error response; if the call fails or throws, the
     * local copy stays.
     */
    @Override
    public synchronized DeleteSearchAgentResponse delete(int id) {
        LLIAgentsClient client = getLLAgentsClient();
        if (client == null) return null;
        DeleteSearchAgentRequest deleteRequest = new DeleteSearchAgentRequest();
        deleteRequest.setClientId(getClientId());
        final HttpHeaders headers = buildHeaders(deleteRequest);
        final HttpEntity<?> requestEntity = new HttpEntity<Object>(deleteRequest, headers);
        HashMap<String, Object> vars = buildUrlVars();
        vars.put("id", id);
        DeleteSearchAgentResponse result = null;
        try {
            final RestTemplate restTemplate = client.getRestTemplate();
            final ResponseEntity<DeleteSearchAgentResponse> response = (restTemplate != null ? restTemplate.exchange(getUrlTemplateUpdateDelete(), HttpMethod.DELETE, requestEntity, DeleteSearchAgentResponse.class, vars) : null);
            result = (response != null ? response.getBody() : null);
            if (!isHttpError(response)) {
                deleteDb(id);
            }
        } catch (RestClientException ex) {
            if (client.isDebugMode()) Log.e(TAG, null, ex);
        }
        return result;
    }

    /**
     * Fetches one agent and stores it exactly as returned. The header is signed over the string
     * "client_id=<id>" instead of a JSON body. A successful response with no body is passed to
     * updateOrInsertDb, which ignores null.
     */
    @Override
    public synchronized SearchAgent one(int id) {
        LLIAgentsClient client = getLLAgentsClient();
        if (client == null) return null;
        String clientId = getClientId();
        HttpHeaders headers = new HttpHeaders();
        headers.set("Authorization", client.getAuthorizationHeader("client_id=" + clientId));
        final HttpEntity<String> requestEntity = new HttpEntity<String>(headers);
        HashMap<String, Object> vars = buildUrlVars();
        vars.put("client_id", clientId);
        SearchAgent result = null;
        try {
            final RestTemplate restTemplate = client.getRestTemplate();
            // String.format must run before exchange, because RestTemplate only expands brace
            // placeholders and would leave the %1$s slot in the URL.
            final ResponseEntity<SearchAgent> response = (restTemplate != null ? restTemplate.exchange(String.format(getUrlTemplateOne(), id), HttpMethod.GET, requestEntity, SearchAgent.class, vars) : null);
            result = (response != null ? response.getBody() : null);
            if (!isHttpError(response)) {
                updateOrInsertDb(result);
            }
        } catch (RestClientException ex) {
            if (client.isDebugMode()) Log.e(TAG, null, ex);
        }
        return result;
    }

    /**
     * Returns null before any request when the client id is null or empty, and also when the call
     * throws a RestClientException.
     */
    @Override
    public synchronized SearchAgentsResponse list() {
        LLIAgentsClient client = getLLAgentsClient();
        if (client == null) return null;
        final String clientId = getClientId();
        if (TextUtils.isEmpty(clientId)) return null;
        HttpHeaders req = new HttpHeaders();
        req.set("Authorization", client.getAuthorizationHeader("client_id=" + clientId));
        final HttpEntity<String> requestEntity = new HttpEntity<String>(req);
        HashMap<String, Object> vars = buildUrlVars();
        vars.put("client_id", clientId);
        SearchAgentsResponse result = null;
        try {
            final RestTemplate restTemplate = client.getRestTemplate();
            final ResponseEntity<SearchAgentsResponse> response = (restTemplate != null ? restTemplate.exchange(getUrlTemplateList(), HttpMethod.GET, requestEntity, SearchAgentsResponse.class, vars) : null);
            result = (response != null ? response.getBody() : null);
            if (!isHttpError(response) && result != null) {
                SearchAgent[] searchAgents = result.getSearchAgents();
                // All returned agents are written inside a single transaction. If any write
                // throws, setTransactionSuccessful is skipped and endTransaction rolls back every
                // row of this batch, yet the parsed response is still returned. An empty or
                // missing array leaves the table untouched, and this method never deletes rows for
                // agents absent from the response.
                if (searchAgents != null && searchAgents.length > 0) {
                    SQLiteDatabase db = null;
                    try {
                        db = AgentsDb_.getInstance_(CraigslistApplication_.getInstance()).getWritableDatabase();
                        db.beginTransaction();
                        for (SearchAgent sa : searchAgents) {
                            updateOrInsertDb(db, sa);
                        }
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        Logger.e(TAG, null, e);
                    } finally {
                        // inTransaction is checked because getWritableDatabase or beginTransaction
                        // may have thrown before any transaction began.
                        if (db != null && db.inTransaction()) {
                            db.endTransaction();
                        }
                    }
                }
            }
        } catch (RestClientException ex) {
            if (client.isDebugMode()) Log.e(TAG, null, ex);
            return null;
        }
        return result;
    }

    /**
     * Wraps the write so that database failures are logged rather than propagated, letting the
     * network result still reach the caller.
     */
    private void updateOrInsertDb(SearchAgent sa) {
        try {
            updateOrInsertDb(AgentsDb_.getInstance_(CraigslistApplication_.getInstance()).getWritableDatabase(), sa);
        } catch (Exception e) {
            Logger.e(TAG, null, e);
        }
    }

    /**
     * The insert uses REPLACE conflict handling: when the new row violates a uniqueness constraint
     * of the agents table, SQLite deletes the conflicting row and inserts this one, so one call
     * serves both insert and update. Params are stored as a Gson JSON string, and a null agent or
     * database is ignored.
     */
    private void updateOrInsertDb(SQLiteDatabase db, SearchAgent sa) {
        if (db == null || sa == null) return;

        ContentValues cv = new ContentValues();
        cv.put("category_abbr", sa.getCategory());
        cv.put("created", sa.getCreated());
        cv.put("updated", sa.getUpdated());
        cv.put("display_name", sa.getDisplayName());
        cv.put("enabled", sa.isEnabled());
        cv.put("is_smart_notification", sa.isSmartNotification());
        cv.put("freq", sa.getFreq());
        cv.put("server_id", sa.getId());
        cv.put("last_found_count", sa.getLastFoundCount());
        cv.put("params", GsonHelper.getInstance().toJson(sa.getParams()));

        db.insertWithOnConflict("agents", null, cv, SQLiteDatabase.CONFLICT_REPLACE);

        Logger.d(TAG, sa.getId() + " agent has been created / updated in DB");
    }

    /**
     * The agent stored locally under this server id, or null when there is none.
     */
    private SearchAgent queryDb(int id) {
        Cursor cursor = null;
        try {
            // The int id is converted to a string for the selection argument. The cursor is closed
            // in finally even when fromCursor throws, and any failure is logged and turned into
            // null.
            cursor = AgentsDb_.getInstance_(CraigslistApplication_.getInstance()).getReadableDatabase()
                    .query("agents", Contract.Agent.COLUMNS, "server_id = ?", new String[]{id + ""}, null, null, null);
            return SearchAgent.fromCursor(cursor);
        } catch (Exception e) {
            Logger.e(TAG, null, e);
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Like updateOrInsertDb, failures opening or writing the database are logged and swallowed.
     */
    private void deleteDb(int id) {
        try {
            deleteDb(AgentsDb_.getInstance_(CraigslistApplication_.getInstance()).getWritableDatabase(), id);
        } catch (Exception e) {
            Logger.e(TAG, null, e);
        }
    }

    private void deleteDb(SQLiteDatabase db, int id) {
        // Negative ids are skipped without touching the table; the row count returned by delete
        // only decides which debug message is logged.
        if (db == null || id < 0) return;
        int deletedRows = db.delete("agents", "server_id = ?", new String[]{id + ""});
        if (deletedRows > 0) {
            Logger.d(TAG, id + " agent was deleted from DB");
        } else {
            Logger.d(TAG, id + " agent hasn't been found in DB");
        }
    }

    /**
     * Parses a query string into a map, so "q=bike&max=100" gives {q="bike", max="100"}. A piece
     * that does not split into exactly two parts is dropped, so "flag", "q=" and "a=b=c" are all
     * ignored. A repeated key keeps its last value, values stay as undecoded strings, and null or
     * empty input returns an empty map.
     */
    private HashMap<String, Object> toHashMap(String str) {
        HashMap<String, Object> result = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(str)) {
            for (String temp : str.split("&")) {
                String[] pair = temp.split("=");
                if (pair.length == 2) {
                    result.put(pair[0], pair[1]);
                }
            }
        }
        return result;
    }

    /**
     * A null response or status counts as an error. Otherwise the status is grouped by its
     * hundreds digit: 404 gives 4 and 503 gives 5, both errors, while 200, 204 and any 3xx count
     * as success.
     */
    public static boolean isHttpError(ResponseEntity<?> response) {
        if (response == null) return true;
        HttpStatus statusCode = response.getStatusCode();
        if (statusCode == null) return true;
        int series = statusCode.value() / 100;
        return series == 4 || series == 5;
    }

}
