/*
 * Concrete settings fragment, instantiated through its builder. It records the root view returned
 * by the parent's onCreateView and calls onInitViews once the view is created. In onCreate, this
 * fragment's notifier is made current only while init_ registers the fragment as a listener, and
 * the previous notifier is then restored. In onViewCreated, notifyViewChanged calls onViewChanged,
 * which is the only route to onInitViews here.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFragmentPage;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AFragmentPage(vvalue = R.string.page_material_manage_account_settings)
public final class MaterialManageAccountSettingsFragment_
    extends MaterialManageAccountSettingsFragment
    implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Lookups return null whenever no view has been recorded, including after onDestroyView
        // clears it.
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is stored as returned; if it is null, every later lookup also returns
        // null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notification follows the parent's onViewCreated, so onInitViews runs after the parent
        // has finished its own view setup.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        onInitViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder <FragmentBuilder_, com.elsanix.library.fragment.material.MaterialManageAccountSettingsFragment> {

        @Override
        public com.elsanix.library.fragment.material.MaterialManageAccountSettingsFragment build() {
            MaterialManageAccountSettingsFragment_ fragment_ = new MaterialManageAccountSettingsFragment_();
            // The builder's accumulated arguments are attached before the fragment is returned.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
