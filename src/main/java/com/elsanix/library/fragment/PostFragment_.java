/*
 * Extends PostFragment with AndroidAnnotations view handling. It keeps the created content view so
 * that internalFindViewById can search it, and it fires its own notifier once the view exists. A
 * view from the base class is used first; fragment_universal_list is inflated only when
 * super.onCreateView returns null. Instances are created through builder().
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFragmentPage;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AFragmentPage(vvalue = R.string.page_post_etc)
public final class PostFragment_ extends PostFragment
    implements HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostFragment_()
    {
    }

    public void onCreate(Bundle bundle)
    {
        // Makes this fragment's notifier the current one only while init_ and super.onCreate run,
        // then restores the previous one, so listeners registered during creation attach to this
        // instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int i)
    {
        // Returns null before onCreateView and after onDestroyView, while no content view is held.
        if(contentView_ == null)
            return null;
        else
            return (T)contentView_.findViewById(i);
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.fragment_universal_list, viewgroup, false);
        return contentView_;
    }

    public void onDestroyView()
    {
        super.onDestroyView();
        // Dropping the reference makes later lookups return null instead of searching a destroyed
        // view.
        contentView_ = null;
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Listeners are notified only after the base onViewCreated has run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle bundle)
    {
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PostFragment>
    {

        public PostFragment build()
        {
            PostFragment_ postfragment_ = new PostFragment_();
            // The arguments collected by the builder become the fragment's arguments.
            postfragment_.setArguments(args);
            return postfragment_;
        }
    }
}
