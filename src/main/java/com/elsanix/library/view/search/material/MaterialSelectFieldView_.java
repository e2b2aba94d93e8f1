/*
 * Builds a select-field view by inflating view_material_select_field into itself and binding its
 * text and hintText labels, on top of MaterialSelectFieldView. Each constructor sets up this
 * instance's view-change notifier and runs the parent's onInit through init_, then passes a join
 * point describing the constructor call to NotificationsAspect after advice. Inflation and view
 * binding happen later, in onFinishInflate. The framework calls it for views created from XML, and
 * the static build methods call it themselves for views created in code. Binding follows a fixed
 * order: init_ registers this object as listener, then onFinishInflate inflates and notifies, and
 * onViewChanged looks up the views.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AReceiver;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_search_fields_switcher)
public final class MaterialSelectFieldView_
        extends MaterialSelectFieldView
        implements HasViews, OnViewChangedListener {

    /**
     * Static join point descriptors, one per constructor, filled once by ajc$preClinit and shared
     * by every instance.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_1;

    private static JoinPoint.StaticPart ajc$tjp_2;

    /**
     * Stays false until the first onFinishInflate, so the layout is inflated and the views bound
     * at most once however often that method is called.
     */
    private boolean alreadyInflated_;

    private final OnViewChangedNotifier onViewChangedNotifier_;

    static {
        // Runs when the class is initialised, before any constructor, so the descriptors are
        // already set for the first instance.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialSelectFieldView_.java", MaterialSelectFieldView_.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.view.search.material.MaterialSelectFieldView_", "android.content.Context", "context", ""), 35);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.view.search.material.MaterialSelectFieldView_", "android.content.Context:android.util.AttributeSet", "context:attrs", ""), 40);
        ajc$tjp_2 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.view.search.material.MaterialSelectFieldView_", "android.content.Context:android.util.AttributeSet:int", "context:attrs:defStyle", ""), 45);
    }

    public MaterialSelectFieldView_(Context context) {
        super(context);
        // Captures this constructor's join point with its argument; the finally block hands it to
        // the aspect's after advice even if init_ throws.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, context);
        try {
                this.alreadyInflated_ = false;
                this.onViewChangedNotifier_ = new OnViewChangedNotifier();
                init_();
        } finally {
                NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(makeJP);
        }
    }

    public MaterialSelectFieldView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_1, this, this, context, attributeSet);
        try {
                this.alreadyInflated_ = false;
                this.onViewChangedNotifier_ = new OnViewChangedNotifier();
                init_();
        } finally {
                NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(makeJP);
        }
    }

    public MaterialSelectFieldView_(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The int argument is boxed because this join point takes its arguments as an Object
        // array.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{context, attributeSet, org.aspectj.runtime.internal.Conversions.intObject(i)});
        try {
                this.alreadyInflated_ = false;
                this.onViewChangedNotifier_ = new OnViewChangedNotifier();
                init_();
        } finally {
                NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(makeJP);
        }
    }

    /**
     * For instances made in code no inflater calls onFinishInflate, so it is called here and text
     * and hintText are bound when this returns.
     */
    public static MaterialSelectFieldView build(Context context) {
        MaterialSelectFieldView_ materialSelectFieldView_ = new MaterialSelectFieldView_(context);
        materialSelectFieldView_.onFinishInflate();
        return materialSelectFieldView_;
    }

    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_material_select_field, this);
            // Reaches onViewChanged through the listener registered in init_; until then text and
            // hintText are null.
            this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        // The parent's onFinishInflate runs on every call, not only the first.
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the current one so the registration below is recorded on
        // it, then restores the previous notifier. onInit runs here, before inflation, so it
        // cannot use the bound views.
        OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        onInit();
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        // Unchecked cast: a view of another type only fails with ClassCastException at the
        // caller's own cast, and an id not in the layout yields null.
        return (T) findViewById(i);
    }

    public static MaterialSelectFieldView build(Context context, AttributeSet attributeSet) {
        MaterialSelectFieldView_ materialSelectFieldView_ = new MaterialSelectFieldView_(context, attributeSet);
        materialSelectFieldView_.onFinishInflate();
        return materialSelectFieldView_;
    }

    public static MaterialSelectFieldView build(Context context, AttributeSet attributeSet, int i) {
        MaterialSelectFieldView_ materialSelectFieldView_ = new MaterialSelectFieldView_(context, attributeSet, i);
        materialSelectFieldView_.onFinishInflate();
        return materialSelectFieldView_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looks up both labels in the freshly inflated layout; if either id is absent the matching
        // field stays null.
        this.text = (TextView) hasViews.internalFindViewById(R.id.text);
        this.hintText = (TextView) hasViews.internalFindViewById(R.id.hint_text);
    }
}
