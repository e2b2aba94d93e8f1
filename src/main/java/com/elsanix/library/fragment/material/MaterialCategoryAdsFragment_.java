/*
 * Creates MaterialCategoryAdsFragment instances through a builder and drives the view-change
 * notification for them. onCreate swaps in this instance's OnViewChangedNotifier around an empty
 * init_ and super.onCreate, then restores the previous one. onCreateView stores whatever view the
 * parent returns, and onViewCreated fires the notifier. internalFindViewById answers lookups from
 * that stored view.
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
import org.androidannotations.api.view.OnViewChangedNotifier;

@AFragmentPage(vvalue = R.string.page_material_category_ads)
public final class MaterialCategoryAdsFragment_ extends MaterialCategoryAdsFragment
        implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any listener registered during super.onCreate goes to this instance's notifier; the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null when there is no content view, before onCreateView or after onDestroyView.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No fallback layout is inflated here; the parent's view, which may be null, is stored and
        // returned unchanged.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the content view is released; the views cached in the parent's fields keep their
        // references.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies listeners registered on this instance's notifier, passing this fragment as the
        // source of view lookups.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MaterialCategoryAdsFragment> {

        @Override
        public MaterialCategoryAdsFragment build() {
            // The builder's arguments are set on the new instance before it is returned.
            MaterialCategoryAdsFragment_ fragment_ = new MaterialCategoryAdsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
