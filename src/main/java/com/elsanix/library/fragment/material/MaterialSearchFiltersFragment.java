/*
 * Builds one editor view per loaded search field inside a plain container, and sends a
 * filters-changed notification on go-back. The fields can arrive before or after the view exists,
 * so both onViewCreated and onSearchFieldsLoaded call showFields. showFields draws only once the
 * container and the field array are both set, so whichever of the two comes second does the
 * drawing. Each view receives its field together with what STATE_ACCESSOR.read returns for that
 * field's name.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.SearchFieldsStateAccessor;
import com.elsanix.library.interfaces.material.MaterialSearchFieldView;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.extra.material.MaterialSearchFieldViewFactory;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.ANotify;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Search filters of the current category (page of MaterialSearchFiltersActivity): one field view
 * per search field, each writing its values to the shared search state; leaving the page tells
 * the ads list that the filters changed.
 */
@AFragmentPage(vvalue = R.string.page_material_search_filters)
public class MaterialSearchFiltersFragment extends MaterialBaseSearchFiltersFragment {

    /**
     * Static, so every instance reads field values through the same accessor.
     */
    private static final SearchFieldsStateAccessor STATE_ACCESSOR = new SearchFieldsStateAccessor();

    private ViewGroup fieldsContainer;
    /**
     * Null until onSearchFieldsLoaded; each load replaces the previous array.
     */
    private SearchField[] fields;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_material_search_filters, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fieldsContainer = (ViewGroup) view.findViewById(R.id.search_fields_container);
        showFields();
        // the loaders start only once the page is added (activate runs before that)
        loadSearchFilters(1);
    }

    /**
     * This page uses no list; the fields are laid out in fieldsContainer instead.
     */
    @Override
    protected EmptyRecyclerView getRecyclerView() {
        return null;
    }

    @Override
    protected void onSearchFieldsLoaded(SearchField[] fields, int action) {
        this.fields = fields;
        showFields();
    }

    private void showFields() {
        if (fieldsContainer == null || fields == null) {
            return;
        }
        // Clearing first keeps repeated calls from stacking duplicate views.
        fieldsContainer.removeAllViews();
        for (SearchField field : fields) {
            MaterialSearchFieldView fieldView = MaterialSearchFieldViewFactory.create(getActivity(), field.getType());
            // Fields whose type gets no view from the factory are skipped. Example: three fields,
            // one of them with an unsupported type, give two views.
            if (fieldView != null) {
                fieldView.setData(field, STATE_ACCESSOR.read(field.getName()));
                fieldView.attach(fieldsContainer);
            }
        }
    }

    @Override
    public Object notify(Bundle bundle) {
        // Go-back sends the notification and returns false without reaching the superclass
        // handler.
        if (extractAction(bundle) == Constants.ACTION_GO_BACK) {
            showSearchFiltersChanged();
            return false;
        }
        return super.notify(bundle);
    }

    @ANotify(vvalue = R.string.receiver_search_filters_activator)
    public void showSearchFiltersChanged() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    /**
     * Created once by the static initializer, before any call to showSearchFiltersChanged builds
     * its join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialSearchFiltersFragment.java", MaterialSearchFiltersFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showSearchFiltersChanged", "com.elsanix.library.fragment.material.MaterialSearchFiltersFragment", "", "", "", "void"), 88);
    }
}
