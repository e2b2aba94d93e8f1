/*
 * Stores and returns a SearchFieldsState through the field-accessor aspect instead of plain field
 * access. get builds a field-get join point for the annotated state field and resolves the value
 * from the aspect's caches. set runs the aspect's before-advice with the new value and then writes
 * the field. The annotation's vvalue, a string resource id, is the lookup key, so the value is
 * tied to that id rather than to this instance. The class initializer must set up the static
 * join-point parts before either method is called.
 */
package com.elsanix.library.common;

import com.elsanix.library.R;
import com.elsanix.library.model.SearchFieldsState;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.classes.FieldsStatesStorage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.ref.WeakReference;

public final class SearchFieldsStateAccessor extends BaseSearchFieldStatesAccessor {

    private static final String TAG = SearchFieldsStateAccessor.class.getSimpleName();

    @AFieldAccessor(vvalue = R.string.field_search_state)
    private Object state;

    @Override
    public SearchFieldsState get() {
        // The field itself is never read here; the result is whatever the advice finds for the
        // key, cast to SearchFieldsState.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        return (SearchFieldsState) state_aroundBody1$advice(joinPoint, FieldAccessorAspect.aspectOf());
    }

    /** Field accessor advice: the shared value of the field's id (weak, persistent, then strong cache). */
    private static final Object state_aroundBody1$advice(JoinPoint fieldPoint, FieldAccessorAspect aspect) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int key = accessor.vvalue();
        WeakReference<?> reference = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(key);
        // A weak entry wins even when its referent has been collected. In that case null goes to
        // assignDefValue and the persistent and strong lookups are skipped.
        if (reference != null) {
            return aspect.assignDefValue(key, reference.get());
        }
        Object value = accessor.persistent() ? FieldsStatesStorage.getInstance().get(key) : null;
        if (value == null) {
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(key);
        }
        return aspect.assignDefValue(key, value);
    }

    @Override
    public void set(SearchFieldsState state) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, state);
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(state, joinPoint);
        this.state = state;
    }

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        Factory factory = new Factory("SearchFieldsStateAccessor.java", SearchFieldsStateAccessor.class);
        ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("2", "state", "com.elsanix.library.common.SearchFieldsStateAccessor", "java.lang.Object"), 0);
        ajc$tjp_1 = factory.makeSJP("field-set", factory.makeFieldSig("2", "state", "com.elsanix.library.common.SearchFieldsStateAccessor", "java.lang.Object"), 0);
    }

}
