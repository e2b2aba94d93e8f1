/*
 * Subclass that adds androidannotations view lookup and an OnViewChangedNotifier to
 * MaterialSubCategoriesFragment, and provides a builder that creates it with arguments. It keeps
 * the root view returned by onCreateView, answers internalFindViewById from that view, and
 * notifies view-change listeners after onViewCreated.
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

@AFragmentPage(vvalue = R.string.page_material_sub_categories)
public final class MaterialSubCategoriesFragment_
    extends MaterialSubCategoriesFragment
    implements HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one while init_ and the base onCreate run, so
        // listeners registered then attach here; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so internalFindViewById can search this hierarchy.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view makes later lookups return null instead of searching a destroyed
        // hierarchy.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return ((T)((contentView_ == null)?null:contentView_.findViewById(id)));
    }

    public static MaterialSubCategoriesFragment_.FragmentBuilder_ builder() {
        return new MaterialSubCategoriesFragment_.FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MaterialSubCategoriesFragment_.FragmentBuilder_, MaterialSubCategoriesFragment>
    {


        @Override
        public MaterialSubCategoriesFragment build() {
            // Creates the subclass, not the base class, and attaches the arguments collected by
            // FragmentBuilder.
            MaterialSubCategoriesFragment_ fragment_ = new MaterialSubCategoriesFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
