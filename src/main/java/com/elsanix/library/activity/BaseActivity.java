/*
 * Serves as a base for activities that show one fragment at a time in a content frame. It keeps a
 * weak reference to the current fragment, sends notification bundles to it, and runs the hand-off
 * logic on each fragment transition. onFragmentTransition picks the up-button style from the new
 * page, deactivates the old fragment and may merge its bundle into the incoming one. It then
 * activates the new fragment, records it as current unless it is a view pager child, and calls the
 * subclass's bindToolbar. Several methods only pass a join point for the call to the notifications
 * aspect's before-advice, and their annotations name the receiver string resource.
 */
package com.elsanix.library.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.Loader;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.elsanix.library.ContextWrapper;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.interfaces.ManageableFragment;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentRemove;
import com.velvetro.aspects.annotations.AFragmentsTransitionInterceptor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.CanaryOnDestroy;
import com.velvetro.aspects.annotations.analytics.SwrveActivityOnLowMemory;
import com.velvetro.aspects.annotations.analytics.SwrveActivityOnNewIntent;
import com.velvetro.common.AspectsUtils;
import com.velvetro.utils.common.helpers.BundleHelper;
import com.velvetro.utils.common.managers.BroadcastManager;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.services.InAppAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Static descriptions of the three notify methods' executions, built once in the static block
     * and reused for every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_showProgressDialog;
    private static JoinPoint.StaticPart ajc$tjp_hideProgressDialog;
    private static JoinPoint.StaticPart ajc$tjp_forceUpAsArrow;

    static {
        Factory factory = new Factory("BaseActivity.java", BaseActivity.class);
        ajc$tjp_showProgressDialog = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showProgressDialog", "com.elsanix.library.activity.BaseActivity", "", "", "", "void"), 60);
        ajc$tjp_hideProgressDialog = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideProgressDialog", "com.elsanix.library.activity.BaseActivity", "", "", "", "void"), 61);
        ajc$tjp_forceUpAsArrow = factory.makeSJP("method-execution", factory.makeMethodSig("1", "forceUpAsArrow", "com.elsanix.library.activity.BaseActivity", "boolean", "force", "", "void"), 62);
    }

    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Weak, so this field never keeps a fragment alive; once the fragment is collected,
     * getCurrentFragment returns null.
     */
    private WeakReference<Fragment> currentFragment;


    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapped context's configuration is also applied as the override configuration, so
        // the activity's own resources match the wrapped context.
        Context wrapped = ContextWrapper.wrap(newBase);
	    super.attachBaseContext(wrapped);
	    applyOverrideConfiguration(wrapped.getResources().getConfiguration());
    }

    /**
     * For example, buildBundle(5) yields a bundle holding only "EXTRA_ACTION" = 5, which is the
     * format onBackPressed in subclasses sends to fragments.
     */
    public Bundle buildBundle(int action){
	    Bundle bundle = new Bundle();
	    bundle.putInt("EXTRA_ACTION", action);
	    return bundle;
    }
	
	@AMainThread
    protected Object notifyCurrentFragmentUi(Bundle bundle) {			
        return notifyCurrentFragment(bundle);
    }
	
	public Object notifyCurrentFragment(Object sender, Bundle bundle){
		return notifyCurrentFragment(bundle);
	}
	
	/**
	 * The Integer is unboxed when passed to buildBundle, so a null action throws
	 * NullPointerException.
	 */
	public Object notifyCurrentFragment(Object sender, Integer action){
		return notifyCurrentFragment(buildBundle(action));
	}
	
	/**
	 * Returns the fragment's notify result, or null when there is no current fragment, it has been
	 * collected, or it is not a ManageableFragment.
	 */
	public Object notifyCurrentFragment(Bundle bundle){
		Fragment fragment = getCurrentFragment();
		if (fragment != null && fragment instanceof ManageableFragment){
			return ((ManageableFragment)fragment).notify(bundle);
		}		
		return null;
	}

	@AMainThread
	protected void removeCurrentFragment() {

		// The reference is cleared before the removal call, so any notification sent from then on
		// returns null.
		setCurrentFragment(null);
		removeCurrentFragmentInternal();
	}

	/**
	 * Has an empty body; the removal of the content frame's fragment is declared only through its
	 * annotation.
	 */
	@AFragmentRemove(target = R.id.all_activity_content_frame)
	private void removeCurrentFragmentInternal() {
	}
	
	@ANotify(vvalue = R.string.receiver_progress_bar_activator)
	public void showProgressDialog(){
        // Besides building this join point and handing it to the notifications aspect, the method
        // does nothing; the hide and forceUpAsArrow variants work the same way.
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_showProgressDialog, this, this));
    }
	
	@ANotify(vvalue = R.string.receiver_progress_bar_activator)
	public void hideProgressDialog(){
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_hideProgressDialog, this, this));
    }
			
	protected Fragment getCurrentFragment(){
		// Null before any fragment is set, after clearing, or after the referent has been
		// collected.
		return this.currentFragment != null ? this.currentFragment.get() : null;
	}
	
	protected void setCurrentFragment(Fragment fragment){
		// A null fragment clears the field instead of wrapping null, so getCurrentFragment's
		// single null check covers both cases.
		if (fragment != null){
			this.currentFragment = new WeakReference<Fragment>(fragment);
		}else{
			this.currentFragment = null;	
		}		
	}
	
	/**
	 * Hooks that onFragmentTransition calls: willLoadFirstPage when there is no old fragment, and
	 * willLoadNextPage otherwise.
	 */
	protected void willLoadFirstPage(){}
	protected void willLoadNextPage(){}
		
	protected String getSafeString(int resId){
		return ResourcesManager.getInstance().getString(resId);
	}

    protected Bundle combineTransactionBundles(Bundle oldBundle, Bundle newBundle){
        return BundleHelper.combineBundles(oldBundle, newBundle);
    }
	
	protected abstract void bindToolbar(Fragment fragment);
	
	@ANotify(vvalue = R.string.receiver_setup_google_side_panel)
	public void forceUpAsArrow(boolean force){
        // The boolean is boxed so that it can travel as the join point's single argument.
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_forceUpAsArrow, this, this, Conversions.booleanObject(force)));
    }
	
	@AFragmentsTransitionInterceptor
	public void onFragmentTransition(int requestCode, Fragment oldFragment, Fragment newFragment, Bundle bundle){
		// Stays true unless the incoming bundle marks the new fragment as a view pager child.
		boolean firePage = true;
		if (newFragment != null){
			Class<?> newFragmentClass = newFragment.getClass();
			// Annotations are searched recursively through the class, and the first AFragmentPage
			// found decides the up-button style; the loop breaks after it.
			List<Annotation> annotations = AspectsUtils.findAnnotationsRecursively(newFragmentClass);
			if (annotations != null){
				for (Annotation annotation : annotations){
					if (annotation instanceof AFragmentPage){												
						int pageTitleResId = ((AFragmentPage) annotation).vvalue();
						// top-level pages show the burger unless hosted as a view pager child, other pages show the back arrow
						boolean rootPage = pageTitleResId == R.string.page_material_categories
								|| pageTitleResId == R.string.page_material_sub_categories
								|| pageTitleResId == R.string.page_material_saved_searches
								|| pageTitleResId == R.string.page_material_favorite_ads
								|| pageTitleResId == R.string.page_post_etc
								|| pageTitleResId == R.string.page_reply_templates_list
								|| (newFragment.getId() == 0 && newFragmentClass.getSimpleName().contains("CategoryAdsFragment"));
						// For example, a page titled page_material_categories with
						// EXTRA_VIEW_PAGER_CHILD=true makes neither call, leaving the toolbar as
						// it was, while any page outside the list forces the arrow. A
						// CategoryAdsFragment with no container id (getId() == 0) also counts as a
						// root page.
						if (!rootPage) {
							forceUpAsArrow(true);
						} else if (bundle == null || !bundle.containsKey("EXTRA_VIEW_PAGER_CHILD")
								|| !bundle.getBoolean("EXTRA_VIEW_PAGER_CHILD")) {
							forceUpAsArrow(false);
						}
						break;
					}
				}
			}		
		}
		
		// deactivate lets the outgoing fragment hand back state for the incoming one.
		Bundle oldBundle = null;
		if (oldFragment != null) {			
			if (oldFragment instanceof ManageableFragment){
				oldBundle = ((ManageableFragment)oldFragment).deactivate();
			}
			this.willLoadNextPage();
		}else{
			this.willLoadFirstPage();			
		}
        // Merging happens unless the old bundle explicitly sets EXTRA_MERGE to false. For example,
        // with {EXTRA_MERGE:false} the bundles stay separate, and the new fragment receives the
        // old bundle as its own argument.
        boolean merge = oldBundle == null || !oldBundle.containsKey("EXTRA_MERGE") || oldBundle.getBoolean("EXTRA_MERGE");
        if (merge) {
            bundle = combineTransactionBundles(oldBundle, bundle);
        }
		// The old bundle is passed separately only when it was not merged, so the same values
		// never arrive twice.
		if (newFragment != null && newFragment instanceof ManageableFragment){
			((ManageableFragment)newFragment).activate(merge ? null : oldBundle, bundle);

			// A view pager child is not recorded as current, so notifications keep going to the
			// previously current fragment.
			if (bundle != null && bundle.containsKey("EXTRA_VIEW_PAGER_CHILD")){
				firePage = bundle == null| !bundle.getBoolean("EXTRA_VIEW_PAGER_CHILD");
			}		
		}		
		if (firePage){
			setCurrentFragment(newFragment);		
		}
		// Called even when newFragment is null or was not recorded as current.
		bindToolbar(newFragment);		
	}

	public ApiClient getApiClient(){
		// Resolved from the application instance on each call, so every activity gets the client
		// for the same application.
		return ApiClient_.getInstance_(CraigslistApplication_.getInstance());
	}
	
	@Override
	public boolean onSearchRequested() {
		return true;
	}

	protected BroadcastManager getBroadcastHelper(){
		return BroadcastManager.getInstance();
	}

    /**
     * Both overloads enable the up display before setting the indicator, and neither does anything
     * when the activity has no support action bar.
     */
    protected void setHomeAsUpIndicator(Drawable drawable){
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(drawable);
        }
    }

    protected void setHomeAsUpIndicator(int id){
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(id);
        }
    }
	
	@Override
	@CanaryOnDestroy
	protected void onDestroy() {
		// The in-app aspect is told before the superclass tears the activity down.
		InAppAspect.aspectOf().beforeOnActivityDestroyed(this);
		super.onDestroy();		
	}

    /**
     * Returns false when no loader with this id exists; otherwise it forces a reload and returns
     * true.
     */
    protected boolean forceReloadLoader(int loaderId){
        Loader loader = getSupportLoaderManager().getLoader(loaderId);
        if (loader != null) {
            loader.forceLoad();
            return true;
        }
        return false;
    }

	@Override
	@SwrveActivityOnNewIntent
	public void onNewIntent(Intent intent) {
		// Only delegates to the superclass; the annotation carries the extra handling, as it does
		// for onLowMemory.
		super.onNewIntent(intent);
	}

	@Override
	@SwrveActivityOnLowMemory
	public void onLowMemory() {
		super.onLowMemory();
	}

}
