/*
 * Wraps MaterialManageAccountDraftsFragment with its view wiring and the AExecMethods annotation.
 * The annotation names a method signature resource and a timeout value. onCreate registers the
 * fragment with its own OnViewChangedNotifier. onCreateView keeps the root view, inflating the
 * shared list layout if the superclass gives none. onViewCreated fires the notifier so
 * onViewChanged binds the recycler list, empty text and bottom progress view, then calls
 * onInitViews. Unlike the other fragments here, constructing this one or its builder reports to
 * ExecMethodsAspect rather than NotificationsAspect.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.velvetro.aspects.ExecMethodsAspect;
import com.velvetro.aspects.annotations.AExecMethodMeta;
import com.velvetro.aspects.annotations.AExecMethods;
import com.velvetro.aspects.annotations.AFragmentPage;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AExecMethods(methods = @AExecMethodMeta(signature = R.string.method_signature_assign_recycler_view_listener, timeout = 3000))
@AFragmentPage(vvalue = R.string.page_material_manage_account_drafts)
public final class MaterialManageAccountDraftsFragment_
        extends MaterialManageAccountDraftsFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Static join point for this class's constructor execution, created once by ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Per-instance notifier, current only during onCreate, so only this fragment's registration is
     * attached to it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_;

    /**
     * Root view between onCreateView and onDestroyView. internalFindViewById searches only inside
     * it and returns null otherwise.
     */
    private View contentView_;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialManageAccountDraftsFragment_.java", MaterialManageAccountDraftsFragment_.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.elsanix.library.fragment.material.MaterialManageAccountDraftsFragment_", "", "",
                ""), 31);
    }

    public MaterialManageAccountDraftsFragment_() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            // The finally block runs ExecMethodsAspect's after advice even if creating the
            // notifier throws.
            onViewChangedNotifier_ = new OnViewChangedNotifier();
        } finally {
            ExecMethodsAspect.aspectOf().ajc$after$com_velvetro_aspects_ExecMethodsAspect$1$6273eeff(point);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so only the registration made in
        // init_ goes to this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the list layout, unattached, when the superclass returns no
        // view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_material_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Superclass teardown runs while the bound views still exist. Clearing them afterwards
        // releases the old view tree.
        super.onDestroyView();
        contentView_ = null;
        recyclerView = null;
        empty = null;
        progressBottom = null;
    }

    /**
     * Unlike the sibling fragments, this init_ looks up no services and sets no menu flag; it only
     * registers the listener.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        // Views missing from the layout stay null, and onInitViews runs only after all three
        // lookups.
        recyclerView = (EmptyRecyclerView) hasViews.internalFindViewById(R.id.recycler_list);
        empty = (BridgeTextView) hasViews.internalFindViewById(R.id.empty);
        progressBottom = hasViews.internalFindViewById(R.id.progress_bottom);
        onInitViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, MaterialManageAccountDraftsFragment> {

        private static JoinPoint.StaticPart ajc$tjp_0;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("MaterialManageAccountDraftsFragment_.java", FragmentBuilder_.class);
            ajc$tjp_0 = factory.makeSJP("constructor-execution",
                    factory.makeConstructorSig("1",
                    "com.elsanix.library.fragment.material.MaterialManageAccountDraftsFragment_$FragmentBuilder_",
                    "", "", ""), 87);
        }

        public FragmentBuilder_() {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            // Reports this builder's constructor execution to ExecMethodsAspect after the
            // constructor body.
            ExecMethodsAspect.aspectOf().ajc$after$com_velvetro_aspects_ExecMethodsAspect$1$6273eeff(point);
        }

        @Override
        public MaterialManageAccountDraftsFragment build() {
            // Each call returns a new fragment with the builder's args bundle set as its
            // arguments.
            MaterialManageAccountDraftsFragment_ fragment_ = new MaterialManageAccountDraftsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
