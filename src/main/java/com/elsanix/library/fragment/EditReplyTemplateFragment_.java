/*
 * Subclass of EditReplyTemplateFragment that inflates its layout, binds its views and builds
 * instances through the AndroidAnnotations view-change notifier. During onCreate its own notifier
 * is installed while init_ registers this fragment as a listener, then the previous notifier is
 * restored. onViewCreated later fires that notifier, so onViewChanged looks up the toolbar and
 * text fields and then calls onInitViews. onDestroyView clears every bound view, and the
 * constructors of the fragment and its builder each end by passing a join point to the
 * NotificationsAspect after advice.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

@AFragmentPage(vvalue = R.string.page_edit_reply_template)
@AReceiver(vvalue = R.string.receiver_edit_reply_template_page)
public final class EditReplyTemplateFragment_ extends EditReplyTemplateFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_;

    public EditReplyTemplateFragment_()
    {
        // The after advice sits in finally, so it fires even if creating the notifier throws.
        JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
        try
        {
            onViewChangedNotifier_ = new OnViewChangedNotifier();
        }
        finally
        {
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
        }
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // init_ must run while this fragment's notifier is current so the registration lands on
        // it; restoring the previous notifier afterwards leaves any outer notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id)
    {
        // Returns null before onCreateView and after onDestroyView, so lookups at those times
        // yield null views.
        return contentView_ != null ? (T) contentView_.findViewById(id) : null;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        // As in the base list fragment, the superclass view wins and this layout is inflated only
        // when it returns null.
        contentView_ = super.onCreateView(inflater, container, bundle);
        if (contentView_ == null)
        {
            contentView_ = inflater.inflate(R.layout.fragment_edit_reply_template, container, false);
        }
        return contentView_;
    }

    public void onDestroyView()
    {
        super.onDestroyView();
        // Drops every reference into the destroyed view hierarchy; onViewChanged binds them again
        // for the next view.
        contentView_ = null;
        toolbarHolder = null;
        toolbar = null;
        toolbarTitle = null;
        templateTitle = null;
        templateBody = null;
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Needed for the framework to call onCreateOptionsMenu below.
        setHasOptionsMenu(true);
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Runs after super.onViewCreated and triggers onViewChanged, which binds the views and
        // then calls onInitViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews)
    {
        // No cast here; the generic return type is inferred from the field.
        toolbarHolder = hasViews.internalFindViewById(R.id.fragment_edit_template_toolbar_holder);
        toolbar = (Toolbar)hasViews.internalFindViewById(R.id.fragment_regular_toolbar);
        toolbarTitle = (TextView)hasViews.internalFindViewById(R.id.fragment_regular_toolbar_title);
        templateTitle = (EditText)hasViews.internalFindViewById(R.id.et_reply_template_title);
        templateBody = (EditText)hasViews.internalFindViewById(R.id.et_reply_template_body);
        onInitViews();
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
    {
        // This menu is inflated before the superclass runs, so the superclass sees its items.
        menuInflater.inflate(R.menu.fragment_edit_reply_template, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    private static JoinPoint.StaticPart constructorStaticPart;

    static
    {
        ajc$preClinit();
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("EditReplyTemplateFragment_.java", EditReplyTemplateFragment_.class);
        constructorStaticPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.fragment.EditReplyTemplateFragment_", "", "", ""), 30);
    }


    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, EditReplyTemplateFragment>
    {

        private static JoinPoint.StaticPart constructorStaticPart;

        public EditReplyTemplateFragment build()
        {
            EditReplyTemplateFragment_ fragment = new EditReplyTemplateFragment_();
            // Passes the builder's argument bundle and returns the subclass, so the view binding
            // above is in effect.
            fragment.setArguments(args);
            return fragment;
        }

        static 
        {
            ajc$preClinit();
        }

        private static void ajc$preClinit()
        {
            Factory factory = new Factory("EditReplyTemplateFragment_.java", FragmentBuilder_.class);
            constructorStaticPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.fragment.EditReplyTemplateFragment_$FragmentBuilder_", "", "", ""), 97);
        }

        public FragmentBuilder_()
        {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
        }
    }

}
