/*
 * Adds lifecycle glue to the reply-templates list fragment. onCreate registers this object on its
 * own OnViewChangedNotifier and turns on the options menu. onCreateView keeps the root view,
 * inflating the simple list layout when the superclass gives none. onViewCreated fires the
 * notifier, so onViewChanged binds the list and empty views and then calls onInitViews.
 * onDestroyView clears those references so the next view is bound afresh. Building the fragment or
 * its builder reports a constructor-execution join point to NotificationsAspect, and builder()
 * creates instances with their arguments attached.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.view.BridgeTextView;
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

@AFragmentPage(vvalue = R.string.page_reply_templates_list)
@AReceiver(vvalue = R.string.receiver_reply_templates_page)
public final class ReplyTemplatesListFragment_
    extends ReplyTemplatesListFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Built once in the static initializer; every constructor call uses it to make its own join
     * point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private View contentView_;
    /**
     * Each instance has its own notifier, so it only reaches listeners registered during this
     * fragment's onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_;

    static {
        // Runs when the class is initialised, before any constructor reads ajc$tjp_0.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReplyTemplatesListFragment_.java", ReplyTemplatesListFragment_.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.elsanix.library.fragment.ReplyTemplatesListFragment_", "",
                "", ""), 30);
    }

    public ReplyTemplatesListFragment_() {
        // Made before the try so the finally block can hand it to the aspect even if creating the
        // notifier throws.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            onViewChangedNotifier_ = new OnViewChangedNotifier();
        } finally {
            // notifications aspect is told once construction has finished
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so this notifier is
        // swapped in around init_. Without the swap, this fragment would be registered on another
        // notifier and onViewChanged would never fire.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs while the swap is still in effect, so listeners the superclass registers also land
        // on this notifier. The previous notifier is restored only afterwards.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends View> T internalFindViewById(int id) {
        // Gives null before onCreateView and after onDestroyView. The cast is unchecked, so a
        // wrong view type fails at the caller's assignment.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass wins; the layout is inflated only when super returns
        // null, with attachToRoot false because the fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_material_simple_list, container, false);
        }
        return contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these lets the old view hierarchy be collected while the fragment instance
        // itself lives on.
        contentView_ = null;
        listView = null;
        emptyView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, so the superclass finishes its setup before the fields
        // are bound.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ReplyTemplatesListFragment_.FragmentBuilder_ builder() {
        return new ReplyTemplatesListFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // Both ids are looked up under contentView_; an id missing from the layout leaves the
        // field null.
        listView = ((EmptyRecyclerView) hasViews.internalFindViewById(R.id.simple_list));
        emptyView = ((BridgeTextView) hasViews.internalFindViewById(R.id.empty));
        // Called only after both fields are assigned.
        onInitViews();
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu resource is inflated first, so the superclass sees these items in the menu.
        inflater.inflate(R.menu.fragment_reply_templates, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Collects arguments in the inherited args bundle; build() attaches them to a new fragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ReplyTemplatesListFragment_.FragmentBuilder_, ReplyTemplatesListFragment>
    {

        private static JoinPoint.StaticPart ajc$tjp_0;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("ReplyTemplatesListFragment_.java", FragmentBuilder_.class);
            ajc$tjp_0 = factory.makeSJP("constructor-execution",
                    factory.makeConstructorSig("1",
                    "com.elsanix.library.fragment.ReplyTemplatesListFragment_$FragmentBuilder_", "", "", ""),
                    91);
        }

        public FragmentBuilder_() {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            // Unlike the fragment constructor, there is no try/finally; the aspect is told as soon
            // as the join point exists.
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
        }

        public ReplyTemplatesListFragment build() {
            ReplyTemplatesListFragment_ fragment_ = new ReplyTemplatesListFragment_();
            // Arguments must be set before the fragment is added, so build() attaches them right
            // away.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
