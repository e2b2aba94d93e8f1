/*
 * Builds a fragment page whose view fields are filled in from its layout once the view exists,
 * using the AndroidAnnotations view-change notifier. In onCreate the fragment registers itself as
 * a listener on its own notifier. onCreateView keeps the parent's view or inflates the layout.
 * onViewCreated then fires the notifier, which calls onViewChanged to look up the pager, stub and
 * progress views and run onInitViews. The fragment constructor and the nested builder's
 * constructor both hand an AspectJ join point to NotificationsAspect.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

@AFragmentPage(vvalue = R.string.page_material_ads)
@AReceiver(vvalue = R.string.receiver_ad_actions)
public final class MaterialAdsFragment_
    extends MaterialAdsFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Set once by the static initializer, so it is ready before any constructor calls makeJP with
     * it.
     */
    private static JoinPoint.StaticPart constructorJoinPoint;
    private final OnViewChangedNotifier onViewChangedNotifier_;
    private View contentView_;

    static {
        initJoinPoints();
    }

    public MaterialAdsFragment_() {
        // The advice sits in a finally block, so the aspect receives this join point even if
        // creating the notifier throws.
        final JoinPoint point = Factory.makeJP(constructorJoinPoint, this, this);
        try {
            onViewChangedNotifier_ = new OnViewChangedNotifier();
        } finally {
            // Runs the notifications aspect after the constructor body
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MaterialAdsFragment_.java", MaterialAdsFragment_.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution",factory.makeConstructorSig("1", "com.elsanix.library.fragment.material.MaterialAdsFragment_", "", "", ""), 28);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ attaches to whichever notifier is current, so
        // this fragment's notifier must be swapped in first and the previous one restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no content view, so lookups return
        // null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent class wins; the layout is inflated only when the parent returns
        // null, and it is not attached to the container here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_material_ads, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references stops the fragment from holding a destroyed view tree;
        // onViewChanged assigns them again when a new view is created.
        contentView_ = null;
        materialAdsPager = null;
        detailsStub = null;
        progressBottom = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) (this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This reaches onViewChanged only through the listener registered in onCreate.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id yields null, and a view of another type makes this cast throw; onInitViews
        // runs only after all three fields are assigned.
        materialAdsPager = ((ViewPager) hasViews.internalFindViewById(R.id.material_ads_pager));
        detailsStub = hasViews.internalFindViewById(R.id.details_stub);
        progressBottom = hasViews.internalFindViewById(R.id.progress_bottom);
        onInitViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MaterialAdsFragment>
    {

        private static JoinPoint.StaticPart constructorJoinPoint;

        static {
            initJoinPoints();
        }

        public FragmentBuilder_() {
            final JoinPoint point = Factory.makeJP(constructorJoinPoint, this, this);
            // Unlike the fragment constructor, the advice is called directly here, with no
            // try/finally around it.
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("MaterialAdsFragment_.java", FragmentBuilder_.class);
            constructorJoinPoint = factory.makeSJP("constructor-execution",factory.makeConstructorSig("1", "com.elsanix.library.fragment.material.MaterialAdsFragment_$FragmentBuilder_", "", "", ""), 84);
        }

        @Override
        public MaterialAdsFragment build() {
            // Returning the subclass keeps the view wiring above, and it receives the arguments
            // gathered by the builder.
            MaterialAdsFragment_ fragment_ = new MaterialAdsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
