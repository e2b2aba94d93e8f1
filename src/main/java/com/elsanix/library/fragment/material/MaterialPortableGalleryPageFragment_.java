/*
 * A gallery page fragment that binds its views, a pixel dimension and its arguments into fields of
 * the parent class. In onCreate it registers itself with its own view-change notifier, reads the
 * toolbar header height and copies any arguments into fields. onCreateView keeps the root view,
 * and onViewCreated then triggers onViewChanged, which finds the image and container views and
 * calls onInitViews. The nested builder writes arguments under the same keys that
 * injectFragmentArguments_ reads back.
 */
package com.elsanix.library.fragment.material;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elsanix.library.R;
import com.elsanix.library.view.ImageViewWithSpinner;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialPortableGalleryPageFragment_
        extends MaterialPortableGalleryPageFragment
        implements HasViews, OnViewChangedListener {

    /**
     * These keys are shared by the builder setters and injectFragmentArguments_. If a key changes
     * on one side only, the matching field keeps its default.
     */
    public static final String PARENT_HASHCODE_ARG = "parentHashcode";
    public static final String PERSONALS_ARG = "personals";
    public static final String URL_ARG = "url";
    /**
     * The root view that internalFindViewById searches. It is null before onCreateView and again
     * after onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current. Installing this fragment's own
        // notifier first makes the registration in init_ attach to it, and restoring the old one
        // afterwards leaves the static slot unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
            "unchecked",
            "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no view this returns null instead of throwing, so any lookup outside the view's
        // lifetime leaves the bound fields null.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent wins, and the page layout is inflated only when the parent
        // returns null. attachToRoot is false so the container is not given the view twice.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_material_portable_gallery_page, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping the view references keeps destroyed views from being held while the fragment
        // outlives its view.
        super.onDestroyView();
        contentView_ = null;
        imageView = null;
        container = null;
    }

    private void init_(Bundle savedInstanceState) {
        // This needs an attached activity, which holds here because init_ runs only from onCreate.
        Resources resources_ = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        imageHeight = resources_.getDimensionPixelSize(R.dimen.toolbar_header_height);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewChanged runs only here, after the root view exists, so the id lookups can find
        // their views.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static MaterialPortableGalleryPageFragment_.FragmentBuilder_ builder() {
        return new MaterialPortableGalleryPageFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id yields null. A view of another type under that id throws
        // ClassCastException.
        imageView = ((ImageViewWithSpinner) hasViews.internalFindViewById(R.id.image));
        container = ((RelativeLayout) hasViews.internalFindViewById(R.id.container));
        onInitViews();
    }

    private void injectFragmentArguments_() {
        // A field is set only when its key is present, so an absent key, or null arguments, keeps
        // the field's initial value.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(URL_ARG)) {
                url = args.getString(URL_ARG);
            }
            if (args.containsKey(PERSONALS_ARG)) {
                personals = args.getBoolean(PERSONALS_ARG);
            }
            if (args.containsKey(PARENT_HASHCODE_ARG)) {
                parentHashcode = args.getInt(PARENT_HASHCODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<MaterialPortableGalleryPageFragment_.FragmentBuilder_, MaterialPortableGalleryPageFragment> {


        @Override
        public MaterialPortableGalleryPageFragment build() {
            // build always creates this subclass, so argument injection and view binding take
            // place.
            MaterialPortableGalleryPageFragment_ fragment_ = new MaterialPortableGalleryPageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public MaterialPortableGalleryPageFragment_.FragmentBuilder_ url(String url) {
            args.putString(URL_ARG, url);
            return this;
        }
        public MaterialPortableGalleryPageFragment_.FragmentBuilder_ personals(boolean personals) {
            args.putBoolean(PERSONALS_ARG, personals);
            return this;
        }
        public MaterialPortableGalleryPageFragment_.FragmentBuilder_ parentHashcode(int parentHashcode) {
            args.putInt(PARENT_HASHCODE_ARG, parentHashcode);
            return this;
        }
    }
}
