/*
 * Subclass of MaterialUniversalCategoriesFragment that ties the fragment's view lifecycle to an
 * AndroidAnnotations OnViewChangedNotifier. During onCreate it puts its own notifier in place so
 * init_ registers the fragment on it, then puts the previous notifier back. onViewCreated fires
 * that notifier, which calls onViewChanged and so onInitViews. onCreateView keeps the root view so
 * internalFindViewById can search it, and uses a stub layout when the superclass returns none;
 * onDestroyView clears that root again. The nested builder creates instances that carry its
 * argument Bundle.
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

@AFragmentPage(vvalue = R.string.page_material_universal_categories)
public final class MaterialUniversalCategoriesFragment_
    extends MaterialUniversalCategoriesFragment
    implements HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static register call in init_ attaches to whichever notifier is current, so this one
        // must be installed first; restoring the previous one keeps outer registrations on their
        // own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, because every lookup goes
        // through the saved root view.
        return (contentView_ == null) ? null :(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The attachToRoot argument is false because the fragment framework adds the returned
            // view to container itself.
            contentView_ = inflater.inflate(R.layout.fragment_stub, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference frees the destroyed view tree and makes later lookups return
        // null.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass has finished its own view setup, so onInitViews sees a fully
        // prepared view.
        onViewChangedNotifier_ .notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        onInitViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MaterialUniversalCategoriesFragment>
    {


        @Override
        public MaterialUniversalCategoriesFragment build() {
            MaterialUniversalCategoriesFragment_ fragment_ = new MaterialUniversalCategoriesFragment_();
            // args is the Bundle built up by FragmentBuilder, and it is set before the fragment is
            // handed out.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
