/*
 * Concrete postings fragment, instantiated through its builder. It binds the recycler list, the
 * empty-text view and the bottom progress view from the inflated layout, then calls onInitViews.
 * Its constructor execution is a join point: ExecMethodsAspect's after advice runs once
 * construction ends, and the class carries AExecMethods metadata naming a method signature and a
 * timeout. The notifier swap in onCreate and the callback in onViewCreated work as in the other
 * generated fragments in this package.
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

@AExecMethods(methods = {@AExecMethodMeta(signature = R.string.method_signature_assign_recycler_view_listener, timeout = 3000)})
@AFragmentPage(vvalue = R.string.page_material_manage_account_postings)
public final class MaterialManageAccountPostingsFragment_
    extends MaterialManageAccountPostingsFragment
    implements HasViews, OnViewChangedListener {

    private static JoinPoint.StaticPart ajc$tjp_0;

    private View contentView_;
    // The notifier is final but assigned inside the constructor's try block instead of at its
    // declaration, so its creation falls within the constructor join point.
    private final OnViewChangedNotifier onViewChangedNotifier_;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialManageAccountPostingsFragment_.java", MaterialManageAccountPostingsFragment_.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment_", "", "", ""), 24);
    }

    // The join point describes this constructor's execution, using the new instance as both this
    // and target.
    public MaterialManageAccountPostingsFragment_() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            onViewChangedNotifier_ = new OnViewChangedNotifier();
        } finally {
            // Placed in finally, the after advice runs whether the notifier is created normally or
            // its creation throws.
            ExecMethodsAspect.aspectOf().ajc$after$com_velvetro_aspects_ExecMethodsAspect$1$6273eeff(point);
        }
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        contentView_ = super.onCreateView(inflater, container, bundle);
        // When the parent supplies no view, the fragment_material_list layout is inflated without
        // attaching it to the container; the fragment manager attaches the returned view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_material_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The bound child views are cleared along with the root, so no reference to the destroyed
        // hierarchy remains.
        recyclerView = null;
        empty = null;
        progressBottom = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id gives null, which the casts pass through; a view of another type under that
        // id would throw ClassCastException.
        recyclerView = (EmptyRecyclerView) hasViews.internalFindViewById(R.id.recycler_list);
        empty = (BridgeTextView) hasViews.internalFindViewById(R.id.empty);
        progressBottom = hasViews.internalFindViewById(R.id.progress_bottom);
        // onInitViews runs only after all three fields are bound, so it can use them.
        onInitViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder <FragmentBuilder_, MaterialManageAccountPostingsFragment> {

        @Override
        public MaterialManageAccountPostingsFragment build() {
            MaterialManageAccountPostingsFragment_ fragment_ = new MaterialManageAccountPostingsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
