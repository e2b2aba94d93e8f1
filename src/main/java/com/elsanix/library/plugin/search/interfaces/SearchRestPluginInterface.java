/*
 * Declares six calls of the search-agent REST plugin: list, create, fetch one, two update forms
 * and delete. Each returns a model type from the search model package.
 */
package com.elsanix.library.plugin.search.interfaces;

import com.elsanix.agents.plugin.interfaces.CommonRestPluginInterface;
import com.elsanix.library.model.Search;
import com.elsanix.library.plugin.search.model.CreateUpdateSearchAgentResponse;
import com.elsanix.library.plugin.search.model.DeleteSearchAgentResponse;
import com.elsanix.library.plugin.search.model.SearchAgent;
import com.elsanix.library.plugin.search.model.SearchAgentsResponse;

public interface SearchRestPluginInterface extends CommonRestPluginInterface {

    SearchAgentsResponse list();
    /**
     * Frequency comes before displayName here, which is the reverse of the five-argument update,
     * so check the argument order at call sites.
     */
    CreateUpdateSearchAgentResponse create(Search params, String frequency, String displayName);
    SearchAgent one(int id);
    CreateUpdateSearchAgentResponse update(int id, Search params, String displayName, String frequency, boolean enabled);
    /**
     * Only the id and search params are passed; display name, frequency and enabled are not part
     * of this call.
     */
    CreateUpdateSearchAgentResponse update(int id, Search params);
    DeleteSearchAgentResponse delete(int id);

}
