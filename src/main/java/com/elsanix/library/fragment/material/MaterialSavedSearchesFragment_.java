/*
 * Binds views for MaterialSavedSearchesFragment and gives it a builder. During onCreate, this
 * instance's OnViewChangedNotifier is temporarily made current so that the instance registers
 * itself as a listener. onCreateView keeps the returned view, falling back to a simple-list
 * layout, and view lookups search that view. onViewCreated then fires the notifier, which fills
 * listView and emptyView and calls onInitViews.
 */
package com.elsanix.library.fragment.material;

import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AReceiver;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AFragmentPage(vvalue = R.string.page_material_saved_searches)
@AReceiver(vvalue = R.string.receiver_saved_searches_page)
public final class MaterialSavedSearchesFragment_
        extends MaterialSavedSearchesFragment
        implements HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_;

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialSavedSearchesFragment_.java", MaterialSavedSearchesFragment_.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment_", "", "", ""), 21);
    }

    /**
     * The finally block makes sure the aspect's after-advice still receives the join point even if
     * creating the notifier throws.
     */
    public MaterialSavedSearchesFragment_() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            onViewChangedNotifier_ = new OnViewChangedNotifier();
        } finally {
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current so that init_ registers on it, then puts the
        // previous notifier back after super.onCreate.
        OnViewChangedNotifier localNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(localNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no content view is held.
        return this.contentView_ == null ? null : (T) this.contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the superclass supplies no view, the simple-list layout is inflated without attaching
        // it to the container.
        if (this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.fragment_material_simple_list, container, false);
        }
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is destroyed, so stale views are not used after
        // a later recreation.
        this.contentView_ = null;
        this.listView = null;
        this.emptyView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged below, which binds the list and empty views before onInitViews runs.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.listView = ((EmptyRecyclerView) hasViews.internalFindViewById(R.id.simple_list));
        this.emptyView = ((BridgeTextView) hasViews.internalFindViewById(R.id.empty));
        onInitViews();
    }


    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, MaterialSavedSearchesFragment> {
        @Override
        public MaterialSavedSearchesFragment build() {
            // Creates the bound subclass and gives it the arguments collected by the builder.
            MaterialSavedSearchesFragment_ fragment_ = new MaterialSavedSearchesFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
