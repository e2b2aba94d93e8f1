/*
 * Wires the categories screen's views into the fields of MaterialCategoriesFragment and creates
 * instances through a builder. onCreate swaps in this instance's OnViewChangedNotifier while init_
 * registers the fragment as a listener and fetches the InputMethodManager, then puts the previous
 * notifier back. onCreateView keeps the content view. onViewCreated then fires the notifier, so
 * onViewChanged looks up six views by id and calls onInitViews. onDestroyView drops every cached
 * view reference.
 */
package com.elsanix.library.fragment.material;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.elsanix.library.R;
import com.elsanix.library.view.SearchViewExWithLocationsHint;
import com.velvetro.aspects.annotations.AFragmentPage;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AFragmentPage(vvalue = R.string.page_material_categories)
public final class MaterialCategoriesFragment_ extends MaterialCategoriesFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped so that the registration inside init_ lands on this instance's
        // notifier, and restored afterwards so other fragments keep their own. init_ runs before
        // super.onCreate, so inputMethodManager is already set when the parent's onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so any lookup made then gives
        // null instead of throwing.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the fixed layout only when the parent supplies no view; attachToRoot is
        // false because the framework adds the returned view to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_material_categories, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent's teardown runs first, while the fields still hold views; clearing them
        // afterwards lets the old hierarchy be collected while the fragment instance survives.
        super.onDestroyView();
        contentView_ = null;
        searchViewInput = null;
        tabLayout = null;
        locationsCard = null;
        materialCategoriesPager = null;
        locationsLabel = null;
        toolbar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, which init_ registered on this same notifier.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every lookup goes through contentView_, so an id missing from the layout leaves its
        // field null; onInitViews runs only after all six fields are assigned.
        searchViewInput = hasViews.internalFindViewById(R.id.toolbar_search_input);
        tabLayout = hasViews.internalFindViewById(R.id.tabs);
        locationsCard = hasViews.internalFindViewById(R.id.locations_card);
        materialCategoriesPager = hasViews.internalFindViewById(R.id.material_categories_pager);
        locationsLabel = hasViews.internalFindViewById(R.id.locations_label);
        toolbar = hasViews.internalFindViewById(R.id.categories_toolbar);
        onInitViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MaterialCategoriesFragment> {

        @Override
        public MaterialCategoriesFragment build() {
            MaterialCategoriesFragment_ fragment_ = new MaterialCategoriesFragment_();
            // Arguments collected on the builder are attached before the instance is handed out,
            // so they are readable from onCreate onward.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
