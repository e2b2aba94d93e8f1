package com.elsanix.library.model;

import com.velvetro.utils.common.helpers.CollectionsHelper;

import java.util.List;

/**
 * Pairs a search field with its list of selected values. Accessor names are kept short: sf is the
 * field and ss is the states.
 */
public final class SearchFieldViewState
{
	private SearchField        searchField;
	private List<JSONValue> states;

	private SearchFieldViewState(){}

	public static SearchFieldViewState build()
	{
		return new SearchFieldViewState();
	}

	public SearchField sf()
	{
		return searchField;
	}

	public SearchFieldViewState sf(SearchField searchField)
	{
		this.searchField = searchField;
		return this;
	}

	public List<JSONValue> ss()
	{
		return states;
	}

	// Copy of the states list
	public List<JSONValue> sscpy() { return CollectionsHelper.copyList(states); }

	// First state, or null when there is none
	public JSONValue fsso()
	{
		List<JSONValue> states = ss();
		if (states != null && states.size() > 0)
			return states.get(0);
		return null;
	}

	// Value of the first state, or null when there is none
	public String fsss()
	{
		List<JSONValue> states = ss();
		if (states != null && states.size() > 0) {
			JSONValue firstState = states.get(0);
			if(firstState != null)
				return firstState.toValue();
		}
		return null;
	}

	public SearchFieldViewState ss(List<JSONValue> states)
	{
		this.states = states;
		return this;
	}
}
