/*
 * Subclass of MaterialUniversalPostFragment that wires the view lifecycle through an
 * AndroidAnnotations OnViewChangedNotifier. onCreate temporarily installs this instance's
 * notifier, so init_ registers the fragment as a listener on it, and then restores the previous
 * notifier. After onViewCreated, the notifier calls onViewChanged, which runs onInitViews.
 * onCreateView saves the root view for internalFindViewById and falls back to a stub layout when
 * the superclass supplies no view; onDestroyView drops that root. The nested builder produces
 * instances that carry its argument Bundle.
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

@AFragmentPage(vvalue = R.string.page_material_universal_post)
public final class MaterialUniversalPostFragment_
    extends MaterialUniversalPostFragment
    implements HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration inside init_ goes to the current static notifier, which is why the swap
        // must come first; restoring afterwards leaves outer registrations untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no root view is held, that is, outside onCreateView to
        // onDestroyView.
        return (contentView_ == null) ? null :(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The attachToRoot argument is false because the framework attaches the returned view
            // to container.
            contentView_ = inflater.inflate(R.layout.fragment_stub, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root releases the old view tree, and later lookups then return null.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after the superclass call, so onInitViews runs only once the base view setup has
        // finished.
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
        extends FragmentBuilder<FragmentBuilder_, MaterialUniversalPostFragment>
    {


        @Override
        public MaterialUniversalPostFragment build() {
            MaterialUniversalPostFragment_ fragment_ = new MaterialUniversalPostFragment_();
            // Copies the Bundle gathered by FragmentBuilder onto the new fragment before returning
            // it.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
