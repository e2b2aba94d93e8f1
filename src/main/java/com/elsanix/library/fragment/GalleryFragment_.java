/*
 * Concrete fragment that inflates the fragment_gallery layout, binds the toolbar and pager views,
 * and enables the options menu for GalleryFragment. onCreate puts its own view-changed notifier in
 * place while init_ registers this fragment as a listener; onViewCreated then fires onViewChanged,
 * which looks up the views and calls onInitViews. onDestroyView clears every view reference. Each
 * construction is reported to NotificationsAspect's after advice, and builder() creates instances
 * with arguments attached.
 */
package com.elsanix.library.fragment;

import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.view.LockableViewPager;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AReceiver;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AFragmentPage(vvalue = R.string.page_gallery)
@AReceiver(vvalue = R.string.receiver_fragment_gallery)
public final class GalleryFragment_
    extends GalleryFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view: null before onCreateView and after onDestroyView, and internalFindViewById
     * returns null in those states.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_;

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GalleryFragment_.java", GalleryFragment_.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.fragment.GalleryFragment_", "", "", ""), 27);
    }

    public GalleryFragment_() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            // The finally block makes the aspect's after advice run even if creating the notifier
            // throws.
            onViewChangedNotifier_ = new OnViewChangedNotifier();
        } finally {
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
        }
    }

    @Override
    public<T extends View>
    T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent class is used as is; otherwise fragment_gallery is
        // inflated without attaching it to container, because the fragment manager attaches the
        // returned view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_gallery, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged for the listeners registered with this notifier, including this
        // fragment, which binds the views.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references stops views from a destroyed layout being used; getPager and
        // getToolbar return null until the view is recreated.
        contentView_ = null;
        regularToolbar = null;
        pager = null;
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The shared notifier is swapped so that registration inside init_ targets this fragment's
        // notifier; init_ runs before super.onCreate, and the previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Without this, onCreateOptionsMenu would not be called and the save-image item would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        regularToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.regular_toolbar));
        pager = ((LockableViewPager) hasViews.internalFindViewById(R.id.pager));
        // onInitViews relies on regularToolbar and pager, so it runs only after both lookups.
        onInitViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Inflates the menu holding action_save_image, which GalleryFragment.onOptionsItemSelected
        // handles.
        menuInflater.inflate(R.menu.fragment_material_gallery_page, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, GalleryFragment>
    {


        @Override
        public GalleryFragment build() {
            GalleryFragment_ fragment_ = new GalleryFragment_();
            // Arguments collected by the builder become the fragment's arguments before it is
            // returned.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
