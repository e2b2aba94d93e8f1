/*
 * Tells the backend that a notification was received by sending an HTTP PUT. ack builds a request
 * from the stored client id and its two arguments. It takes an Authorization header from the
 * client, computed over the request's JSON. It then fills the host, contextRoot and version URL
 * variables and exchanges through the client's RestTemplate. ack is synchronized, so calls on one
 * instance run one at a time. The client must be registered first, or getLLAgentsClient throws.
 */
package com.elsanix.agents.plugin.acknowledge;

import android.util.Log;

import com.elsanix.agents.interfaces.LLIAgentsClient;
import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.acknowledge.interfaces.AcknowledgeRestPluginInterface;
import com.elsanix.agents.plugin.acknowledge.model.AcknowedgeRequest;
import com.elsanix.agents.plugin.acknowledge.model.AcknowedgeResponse;

import java.util.HashMap;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

/**
 * Implementation of {@link AcknowledgeRestPluginInterface}.
 * Notify backend about received notification
 */
public class AcknowledgeRestPlugin extends BaseRestPlugin implements AcknowledgeRestPluginInterface {

    private static final String TAG = AcknowledgeRestPlugin.class.getSimpleName();

    private static final String URL_ARG_RELEASE_HOST = "agents";
    private static final String URL_ARG_DEBUG_HOST = "stage.agents";

    private static final String URL_ARG_CONTEXT_ROOT = "api";
    private static final String URL_ARG_VERSION = "v1";

    private String getUrlTemplate() {
        final LLIAgentsClient agentsClient = getLLAgentsClient();
        if (agentsClient == null) {
            return null;
        }
        // https://{host}.{network}.com/{contextRoot}/{version}/
        return "https://{host}." + agentsClient.getSubdomain() + ".com/{contextRoot}/{version}/";
    }

    private String getUrlTemplateAck() {
        return getUrlTemplate() + "ack/";
    }

    @Override
    public synchronized AcknowedgeResponse ack(String clientId, String notificationId) {

        final LLIAgentsClient agentsClient = getLLAgentsClient();

        AcknowedgeRequest request = new AcknowedgeRequest();
        request.setClientId(getClientId());
        // The request's clientId comes from stored preferences, while the clientId argument is
        // stored as the campaign id.
        request.setCampaignId(clientId);
        request.setNotificationId(notificationId);

        HttpHeaders headers = new HttpHeaders();
        // The header is computed from the JSON of the filled request, so every request field must
        // be set before this line.
        headers.set("Authorization", agentsClient.getAuthorizationHeader(asJson(request)));

        HttpEntity<AcknowedgeRequest> entity = new HttpEntity<>(request, headers);

        ResponseEntity<AcknowedgeResponse> response = null;

        HashMap<String, String> vars = new HashMap<>();
        vars.put("host", agentsClient.isTestMode() ? URL_ARG_DEBUG_HOST : URL_ARG_RELEASE_HOST);
        vars.put("contextRoot", URL_ARG_CONTEXT_ROOT);
        vars.put("version", URL_ARG_VERSION);

        try {
            final RestTemplate restTemplate = agentsClient.getRestTemplate();
            // Without a RestTemplate no request is sent, and the caller gets an empty response
            // with no status code.
            if (restTemplate != null) {
                response = restTemplate.exchange(getUrlTemplateAck(), HttpMethod.PUT, entity,
                        AcknowedgeResponse.class, vars);
            }
        } catch (RestClientException ex) {
            if (agentsClient.isDebugMode()) {
                Log.e(TAG, null, ex);
            }
            // A failed exchange yields null, which callers can tell apart from the empty object
            // returned when nothing was sent.
            return null;
        }

        AcknowedgeResponse body = response != null ? response.getBody() : null;
        // An empty or missing body is replaced so the HTTP status can still be attached below.
        if (body == null) {
            //prepare dummy
            body = new AcknowedgeResponse();
        }
        if (response != null) {
            HttpStatus httpStatus = response.getStatusCode();
            if (httpStatus != null ) {
                body.setStatusCode(httpStatus.value());
            }
        }
        return body;
    }

}
