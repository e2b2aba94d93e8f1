/*
 * Wraps MaterialInAppBrowserFragment with its view, click and menu wiring. onCreate registers the
 * fragment with its own OnViewChangedNotifier and turns on the options menu. onCreateView keeps
 * the root view, and onViewCreated fires the notifier so onViewChanged binds the toolbar, title,
 * web view and history buttons. It also attaches click handlers for prev, next and refresh, then
 * calls onInitViews. onCreateOptionsMenu adds this fragment's menu resource, and onDestroyView
 * drops the view references. Construction of the fragment and its builder is reported to
 * NotificationsAspect.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elsanix.library.R;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AReceiver;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AFragmentPage(vvalue = R.string.page_material_inapp_browser)
@AReceiver(vvalue = R.string.receiver_inapp_browser_actions)
public final class MaterialInAppBrowserFragment_
        extends MaterialInAppBrowserFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Static join point for this class's constructor execution, filled once by ajc$preClinit
     * before any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * This fragment's own notifier. It is made current only during onCreate, so the registration
     * in init_ lands here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_;

    /**
     * Root view kept between onCreateView and onDestroyView. internalFindViewById returns null
     * outside that window.
     */
    private View contentView_;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialInAppBrowserFragment_.java", MaterialInAppBrowserFragment_.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.elsanix.library.fragment.material.MaterialInAppBrowserFragment_", "", "", ""),
                31);
    }

    public MaterialInAppBrowserFragment_() {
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
        // Swaps in this fragment's notifier so init_ registers with it, then restores the previous
        // one. init_ runs before super.onCreate, so the options-menu flag is already on when the
        // superclass onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. A mismatched view type fails at the explicit casts in
        // onViewChanged.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass is used as is. Otherwise the browser layout is
        // inflated without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_material_inapp_browser, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The superclass teardown still sees the bound views. Clearing them afterwards releases
        // the old view tree.
        super.onDestroyView();
        contentView_ = null;
        toolbarHolder = null;
        toolbar = null;
        toolbarTitle = null;
        webView = null;
        previousPageView = null;
        nextPageView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Without this flag, onCreateOptionsMenu is not called and the browser menu never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbarHolder = hasViews.internalFindViewById(R.id.fragment_regular_toolbar_holder);
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.fragment_regular_toolbar);
        toolbarTitle = (TextView) hasViews.internalFindViewById(R.id.fragment_regular_toolbar_title);
        webView = (WebView) hasViews.internalFindViewById(R.id.webview);
        previousPageView = (ImageButton) hasViews.internalFindViewById(R.id.browser_prev);
        nextPageView = (ImageButton) hasViews.internalFindViewById(R.id.browser_next);
        // The refresh button is kept only in a local, because nothing but its click handler needs
        // it.
        View view_refresh = hasViews.internalFindViewById(R.id.browser_refresh);
        // Each listener is attached only if its view exists in the layout. The handlers delegate
        // to prev, next and refresh on this fragment.
        if (previousPageView != null) {
            previousPageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialInAppBrowserFragment_.this.prev();
                }
            });
        }
        if (nextPageView != null) {
            nextPageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialInAppBrowserFragment_.this.next();
                }
            });
        }
        if (view_refresh != null) {
            view_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialInAppBrowserFragment_.this.refresh();
                }
            });
        }
        // Runs after all views and click handlers are in place.
        onInitViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This fragment's items are inflated before the superclass call, so the superclass sees
        // them in the menu.
        inflater.inflate(R.menu.fragment_material_inapp_browser, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Builder whose build returns this subclass typed as the base fragment, with the builder's
     * args bundle set as its arguments.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, MaterialInAppBrowserFragment> {

        private static JoinPoint.StaticPart ajc$tjp_0;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("MaterialInAppBrowserFragment_.java", FragmentBuilder_.class);
            ajc$tjp_0 = factory.makeSJP("constructor-execution",
                    factory.makeConstructorSig("1",
                    "com.elsanix.library.fragment.material.MaterialInAppBrowserFragment_$FragmentBuilder_", "",
                    "", ""), 132);
        }

        public FragmentBuilder_() {
            // Reports this builder's constructor execution to NotificationsAspect once the
            // constructor body has finished.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
        }

        @Override
        public MaterialInAppBrowserFragment build() {
            // Each build call creates a new fragment, and all of them receive the same args
            // bundle.
            MaterialInAppBrowserFragment_ fragment_ = new MaterialInAppBrowserFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
