/*
 * Concrete view that inflates the layout and wires the child views for ReplyTemplateView, using
 * the AndroidAnnotations HasViews and OnViewChangedListener contract. Each constructor creates a
 * fresh OnViewChangedNotifier and runs init_. init_ registers this view as the listener, reads the
 * item height and calls the onInit hook. Each constructor then hands its join point to
 * NotificationsAspect's after advice in a finally block, so the report happens even if init_
 * throws. Inflation happens once, in onFinishInflate, which triggers onViewChanged to look up the
 * children and call onInitViews. The static build methods serve views created in code, which the
 * framework never inflates, so they call onFinishInflate themselves.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Resources;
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
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_popup_listener)
public final class ReplyTemplateView_ extends com.elsanix.library.view.ReplyTemplateView
    implements HasViews, OnViewChangedListener
{

    /**
     * Static join-point descriptors, one per constructor, filled once by ajc$preClinit and passed
     * to Factory.makeJP each time that constructor runs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    /**
     * Guards onFinishInflate so the layout is inflated at most once, even if both build and the
     * framework call it.
     */
    private boolean alreadyInflated_;
    /**
     * Collects the listener that init_ registers and notifies it after inflation; being final,
     * each constructor must assign it exactly once, before init_ runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_;

    static 
    {
        ajc$preClinit();
    }

    private static void ajc$preClinit()
    {
        // Builds one descriptor per constructor signature; the type and name strings in each match
        // the constructor they describe.
        Factory factory = new Factory("ReplyTemplateView_.java", ReplyTemplateView_.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.view.ReplyTemplateView_", "android.content.Context", "context", ""), 36);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.view.ReplyTemplateView_", "android.content.Context:android.util.AttributeSet", "context:attrs", ""), 41);
        ajc$tjp_2 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.view.ReplyTemplateView_", "android.content.Context:android.util.AttributeSet:int", "context:attrs:defStyle", ""), 46);
    }

    public ReplyTemplateView_(Context context)
    {
        super(context);
        // The join point can only be made after super returns, since it captures this and the
        // constructor arguments.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_0, this, this, context);
        try
        {
            alreadyInflated_ = false;
            onViewChangedNotifier_ = new OnViewChangedNotifier();
            // init_ must run after onViewChangedNotifier_ is assigned, because it installs that
            // notifier as the current one.
            init_();
        }
        finally
        {
            // In finally, so NotificationsAspect's after advice receives the join point whether
            // construction completes or throws.
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinpoint);
        }
    }

    public ReplyTemplateView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_1, this, this, context, attributeset);
        try
        {
            alreadyInflated_ = false;
            onViewChangedNotifier_ = new OnViewChangedNotifier();
            init_();
        }
        finally
        {
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinpoint);
        }
    }

    public ReplyTemplateView_(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_2, this, this, new Object[] {
            context, attributeset, Conversions.intObject(i)
        });
        try
        {
            alreadyInflated_ = false;
            onViewChangedNotifier_ = new OnViewChangedNotifier();
            init_();
        }
        finally
        {
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinpoint);
        }
    }

    /**
     * Factory for views created in code: it constructs the view and then calls onFinishInflate, so
     * the returned view already has its layout and child fields.
     */
    public static ReplyTemplateView build(Context context)
    {
        ReplyTemplateView_ replytemplateview_ = new ReplyTemplateView_(context);
        replytemplateview_.onFinishInflate();
        return replytemplateview_;
    }

    @Override
    public void onFinishInflate()
    {
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            // Inflates view_saved_search with this view as the root; this must precede
            // notifyViewChanged because onViewChanged finds the children by id.
            inflate(getContext(), R.layout.view_saved_search, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook runs on every call, including repeated ones that skip inflation.
        super.onFinishInflate();
    }

    private void init_()
    {
        // Register this view with its own notifier, then restore the previous one
        org.androidannotations.api.view.OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // itemHeight is set before onInit runs so that hook can read it.
        itemHeight = resources.getDimensionPixelSize(R.dimen.view_saved_search_item_height);
        onInit();
        // Puts back whatever notifier was current on entry, so views built afterwards do not
        // register with this one.
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    /**
     * Lets onViewChanged look up children through HasViews; findViewById returns null for an id
     * not in the inflated layout.
     */
    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        return findViewById(i);
    }

    public static ReplyTemplateView build(Context context, AttributeSet attributeset)
    {
        ReplyTemplateView_ replytemplateview_ = new ReplyTemplateView_(context, attributeset);
        replytemplateview_.onFinishInflate();
        return replytemplateview_;
    }

    public static ReplyTemplateView build(Context context, AttributeSet attributeset, int i)
    {
        ReplyTemplateView_ replytemplateview_ = new ReplyTemplateView_(context, attributeset, i);
        replytemplateview_.onFinishInflate();
        return replytemplateview_;
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // The cast requires the R.id.text child to be a TextView; a missing id leaves the field
        // null.
        text = (TextView)hasviews.internalFindViewById(R.id.text);
        editSearchButton = hasviews.internalFindViewById(R.id.edit_search_button);
        // Called only after both child fields have been assigned.
        onInitViews();
    }
}
