/*
 * Edits a search fields state, keyed by search field system name and holding lists of JSONValue,
 * on behalf of senders. While the instance is marked protected, every editing method returns
 * without change. getState decides which state is edited. An instance built with an explicit
 * non-null state keeps using that private one. The no-argument constructor instead creates a fresh
 * SearchFieldsState and passes it to FieldAccessorAspect's before advice for a write of the state
 * field; reads then come back through the accessor advice, keyed by the field's resource id. Both
 * constructors report their execution to NotificationsAspect.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchFieldsState;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AReceiver;

import java.util.ArrayList;
import java.util.List;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import java.lang.ref.WeakReference;
import org.aspectj.runtime.internal.AroundClosure;

@AReceiver(vvalue = R.string.receiver_search_fields_state_replacer)
public final class SearchFieldsStateReplacer {
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SearchFieldsStateReplacer.java", SearchFieldsStateReplacer.class);
        // Two constructor static parts are kept because the two constructors have different
        // signatures: tjp_0 takes a SearchFieldsState argument and tjp_1 takes none.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.SearchFieldsStateReplacer", "com.elsanix.library.model.SearchFieldsState", "state", ""), 0);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.SearchFieldsStateReplacer", "", "", ""), 0);
        ajc$tjp_2 = factory.makeSJP("field-get", factory.makeFieldSig("2", "state", "com.elsanix.library.receivers.SearchFieldsStateReplacer", "java.lang.Object"), 0);
        ajc$tjp_3 = factory.makeSJP("field-set", factory.makeFieldSig("2", "state", "com.elsanix.library.receivers.SearchFieldsStateReplacer", "java.lang.Object"), 0);
    }

    public void setProtected(boolean aProtected) {
        protectedState = aProtected;
    }

    public boolean isProtected() {
        return protectedState;
    }

    /**
     * When the one-argument constructor receives a non-null state, that state overrides the
     * accessor lookup on every getState; passing null there falls back to the accessor.
     */
    private SearchFieldsState altState;
    /**
     * Defaults to false; setProtected is its only writer.
     */
    private boolean protectedState;

    // value is stored and read through the field accessor aspect
    @AFieldAccessor(vvalue = R.string.field_search_state)
    private Object state;

    public SearchFieldsState getState() {
        SearchFieldsState res = null;
        // Returns whatever the field accessor advice yields for the state id; of the editing
        // methods, only clearAllSearchFieldValues checks the result for null.
        if (altState == null) {
            res = (SearchFieldsState) state_aroundBody1$advice(Factory.makeJP(ajc$tjp_2, this, this), FieldAccessorAspect.aspectOf(), null);
        } else {
            res = altState;
        }
        return res;
    }

    public SearchFieldsStateReplacer(SearchFieldsState state) {
        altState = state;
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, state);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }

    public SearchFieldsStateReplacer() {
        SearchFieldsState fresh = new SearchFieldsState();
        // Reads never use the plain field, because getState goes through the accessor advice, so
        // the write has to be reported to the aspect as well as assigned.
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(fresh, Factory.makeJP(ajc$tjp_3, this, this, fresh));
        state = fresh;
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }

    /**
     * Only replaces an entry that already exists: an unknown field name is ignored, and an empty
     * list removes the entry instead of storing it. Example: values [] for a present key removes
     * the key, while values [a, b] replaces its list with [a, b].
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

    /**
     * Unlike the other editing methods, this one tolerates a null state and then does nothing.
     */
    public void clearAllSearchFieldValues(Object sender) {
        if (isProtected()) return;
        SearchFieldsState state = getState();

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
     * With multiply true, a value already in the field's list is not added again; otherwise put is
     * called. With multiply false, any existing entry is removed before put. An unknown name goes
     * straight to put, so unlike changeSearchFieldValues this method can create entries. When the
     * key is present, multiply is auto-unboxed, so it must not be null.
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
     * Removes one value from a field's list in place and drops the entry once the list becomes
     * empty. If the list is null or does not contain the value, the whole entry is removed anyway.
     * Example: [a, b] minus a leaves [b]; [a] minus a removes the key; [a] minus c also removes
     * the key.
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

    // Field accessor advice for reads of state: the shared value of the field's id, from the weak
    // cache, the stored states (persistent fields) or the strong cache, else the configured default.
    private static final Object state_aroundBody1$advice(JoinPoint fieldPoint, FieldAccessorAspect aspect, AroundClosure closure) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int id = accessor != null ? accessor.vvalue() : -1;
        // Ids of zero or below, including -1 for a missing annotation, skip the caches and go
        // straight to assignDefValue with null.
        if (id > 0) {
            WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(id);
            if (reference != null) return aspect.assignDefValue(id, reference.get());
            Object stored = accessor.persistent() ? FieldsStatesStorage.getInstance().get(id) : null;
            if (stored == null) stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(id);
            if (stored != null) return aspect.assignDefValue(id, stored);
        }
        return aspect.assignDefValue(id, null);
    }
}
