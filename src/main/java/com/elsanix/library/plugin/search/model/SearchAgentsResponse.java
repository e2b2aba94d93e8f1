/*
 * Pairs list metadata with an array of SearchAgent. The accessors expose the objects field under
 * the name searchAgents.
 */
package com.elsanix.library.plugin.search.model;

public final class SearchAgentsResponse
{
    private ListSearchAgentsMeta meta;
    private SearchAgent[] objects;


    public ListSearchAgentsMeta getMeta() {
        return meta;
    }

    public void setMeta(ListSearchAgentsMeta meta) {
        this.meta = meta;
    }

    public SearchAgent[] getSearchAgents() {
        return objects;
    }

    public void setSearchAgents(SearchAgent[] searchAgents) {
        this.objects = searchAgents;
    }
}
