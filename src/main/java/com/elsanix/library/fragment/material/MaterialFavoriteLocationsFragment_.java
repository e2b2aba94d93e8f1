/*
 * Wraps MaterialFavoriteLocationsFragment with its view and service wiring. onCreate looks up the
 * search and input-method services and registers the fragment with its own OnViewChangedNotifier.
 * onCreateView keeps the root view, and onViewCreated fires that notifier so onViewChanged binds
 * the list, empty text, search input and toolbar fields, then calls onInitViews. onDestroyView
 * drops those references. After the fragment or its builder is constructed, a
 * constructor-execution join point is passed to NotificationsAspect. builder() is the way to
 * create instances with arguments.
 */
package com.elsanix.library.fragment.material;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.elsanix.library.R;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.SearchViewEx;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AReceiver;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AFragmentPage(vvalue = R.string.page_material_favorite_locations)
@AReceiver(vvalue = R.string.receiver_fragment_favorite_locations)
public final class MaterialFavoriteLocationsFragment_
        extends MaterialFavoriteLocationsFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Static join point for this class's constructor execution, filled once by ajc$preClinit. Each
     * constructor call pairs it with the new instance.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Each instance has its own notifier. Only listeners registered while it is the current
     * notifier, which is during onCreate, are called when onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_;

    /**
     * Root view set in onCreateView and cleared in onDestroyView. internalFindViewById searches
     * only inside it, so any lookup outside that window returns null.
     */
    private View contentView_;

    static {
        // Must run before any constructor, because every constructor reads ajc$tjp_0.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialFavoriteLocationsFragment_.java", MaterialFavoriteLocationsFragment_.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.elsanix.library.fragment.material.MaterialFavoriteLocationsFragment_", "", "",
                ""), 31);
    }

    public MaterialFavoriteLocationsFragment_() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        // The finally block runs the aspect's after advice even if creating the notifier throws.
        try {
            onViewChangedNotifier_ = new OnViewChangedNotifier();
        } finally {
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier and returns the old one. Because of
        // that, init_'s registration lands on this fragment's notifier. Restoring the old one
        // afterwards keeps later registrations by other objects off it. init_ runs before
        // super.onCreate, so searchManager and inputMethodManager are already set when the
        // superclass onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. A view of the wrong type surfaces as a ClassCastException at the
        // caller's explicit cast in onViewChanged.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass wins; the layout is inflated only when it returns
        // null. attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_material_locations, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The superclass teardown runs first, while the bound fields are still set. Clearing them
        // afterwards stops the fragment holding the old view tree after the view is gone.
        super.onDestroyView();
        contentView_ = null;
        listView = null;
        emptyView = null;
        searchViewEx = null;
        favoriteLocationsToolbarCard = null;
        favoriteLocationsToolbar = null;
        favoriteLocationsToolbarBlue = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity() is dereferenced here, so init_ depends on being called from onCreate, when
        // the fragment is attached.
        searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass's onViewCreated and makes the notifier call onViewChanged with
        // this fragment as the HasViews source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null. onInitViews runs only after all six
        // lookups, so it sees every field bound.
        listView = (EmptyRecyclerView) hasViews.internalFindViewById(R.id.recycler_locations_list);
        emptyView = (BridgeTextView) hasViews.internalFindViewById(R.id.empty);
        searchViewEx = (SearchViewEx) hasViews.internalFindViewById(R.id.toolbar_location_search_input);
        favoriteLocationsToolbarCard = hasViews.internalFindViewById(R.id.favorite_locations_toolbar_card);
        favoriteLocationsToolbar = (Toolbar) hasViews.internalFindViewById(R.id.favorite_locations_toolbar);
        favoriteLocationsToolbarBlue = (Toolbar) hasViews.internalFindViewById(R.id.favorite_locations_toolbar_blue);
        onInitViews();
    }

    /**
     * Builder whose build returns this subclass typed as the base fragment, with the builder's
     * args bundle attached.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, MaterialFavoriteLocationsFragment> {

        private static JoinPoint.StaticPart ajc$tjp_0;

        static {
            ajc$preClinit();
        }

        /**
         * Same join-point setup as the outer class, but for this builder's constructor.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("MaterialFavoriteLocationsFragment_.java", FragmentBuilder_.class);
            ajc$tjp_0 = factory.makeSJP("constructor-execution",
                    factory.makeConstructorSig("1",
                    "com.elsanix.library.fragment.material.MaterialFavoriteLocationsFragment_$FragmentBuilder_",
                    "", "", ""), 95);
        }

        public FragmentBuilder_() {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
        }

        @Override
        public MaterialFavoriteLocationsFragment build() {
            // Each call creates a new fragment and sets the same args bundle as its arguments.
            MaterialFavoriteLocationsFragment_ fragment_ = new MaterialFavoriteLocationsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
