package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchFieldsState;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AReceiver;

import java.util.ArrayList;
import java.util.List;

@AReceiver(vvalue = R.string.receiver_search_fields_state_replacer)
public final class SearchFieldsStateReplacer {

    /**
     * While protected, every mutating method below returns at once without touching the state.
     */
    public void setProtected(boolean aProtected) {
        protectedState = aProtected;
    }

    public boolean isProtected() {
        return protectedState;
    }

    private SearchFieldsState altState;
    private boolean protectedState;

    // value is stored and read through the field accessor aspect
    @AFieldAccessor(vvalue = R.string.field_search_state)
    private Object state;

    /**
     * A state passed to the constructor takes precedence over the aspect-backed field.
     */
    public SearchFieldsState getState() {
        SearchFieldsState res = null;
        if (altState == null) {
            res = (SearchFieldsState) state;
        } else {
            res = altState;
        }
        return res;
    }

    /**
     * Works on the given state instead of the shared one; a null argument falls back to the aspect
     * field.
     */
    public SearchFieldsStateReplacer(SearchFieldsState state) {
        altState = state;
    }

    /**
     * Creates a fresh state and stores it through the field accessor aspect.
     */
    public SearchFieldsStateReplacer() {
        state = new SearchFieldsState();
    }

    /**
     * Only replaces values for keys already present; an empty list removes the key instead, so no
     * key is kept with zero values.
     */
    public void changeSearchFieldValues(Object sender, String searchFieldSysName, ArrayList<JSONValue> values) {
        if (isProtected()) return;
        SearchFieldsState state = getState();
        if (state.containsKey(searchFieldSysName)) {
            if (values.size() == 0) {
                state.remove(searchFieldSysName);
            } else {
                state.set(searchFieldSysName, values);
            }
        }
    }

    public void clearAllSearchFieldValues(Object sender) {
        if (isProtected()) return;
        SearchFieldsState state = getState();

        // Only this method checks for a null state; the others assume one exists.
        if (state != null) {
            state.clear();
        }
    }

    public void clearSearchFieldValues(Object sender, String searchFieldSysName) {
        if (isProtected()) return;
        SearchFieldsState state = getState();
        if (state.containsKey(searchFieldSysName)) {
            state.remove(searchFieldSysName);
        }

    }

    /**
     * With multiply set, the value is added alongside the existing ones unless it is already
     * there; otherwise any old values are dropped first, leaving just the new one.
     */
    public void saveSearchFieldValue(Object sender, String searchFieldSysName, JSONValue value, Boolean multiply) {
        if (isProtected()) return;
        SearchFieldsState state = getState();
        List<JSONValue> receivedValues = null;

        if (state.containsKey(searchFieldSysName)) {
            if (multiply) {
                receivedValues = state.get(searchFieldSysName);
                if (receivedValues != null) {
                    if (receivedValues.contains(value)) {
                        return;
                    }
                }
            } else {
                state.remove(searchFieldSysName);
            }
        }
        state.put(searchFieldSysName, value);
    }

    /**
     * Removing a value the key does not hold clears the whole key, as does a null list.
     */
    public void removeSearchFieldValue(Object senders, String searchFieldSysName, JSONValue value) {
        if (isProtected()) return;
        SearchFieldsState state = getState();
        List<JSONValue> values = null;

        if (state.containsKey(searchFieldSysName)) {
            values = state.get(searchFieldSysName);
            if (values != null) {
                if (values.contains(value)) {
                    values.remove(value);
                    // Drops the key once its last value is gone.
                    if (values.size() == 0) {
                        state.remove(searchFieldSysName);
                    }
                } else {
                    state.remove(searchFieldSysName);
                }
            } else {
                state.remove(searchFieldSysName);
            }
        }
    }
}
