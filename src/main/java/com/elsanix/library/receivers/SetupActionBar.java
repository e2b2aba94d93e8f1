/*
 * Configures the action bar for several activity types, chosen by the overload of setupActionBar
 * that matches the activity's class. Simple activities get the base class's default bar with a
 * title read through ResourcesManager. The paged main-activity overload runs through the pit-stop
 * aspect's around advice before its body looks up the toolbar. The body then picks a title by page
 * id, and either hides the toolbar or installs it as the support action bar. An installed toolbar
 * shares two static objects: a context provider driven by the persisted upAsArrow flag, and a
 * navigation listener whose tap posts an up notification.
 */
package com.elsanix.library.receivers;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.elsanix.library.R;
import com.elsanix.library.activity.MaterialSearchFiltersActivity_;
import com.elsanix.library.activity.OpenSourceLicensesActivity_;
import com.elsanix.library.activity.ProhibitedActivity_;
import com.elsanix.library.activity.TermsOfUseActivity_;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.view.ContextRelatedToolbar;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import java.lang.ref.WeakReference;
import org.aspectj.runtime.internal.AroundClosure;
import com.velvetro.aspects.PitStopAspect;

@AReceiver(vvalue = R.string.receiver_setup_actionbar)
public final class SetupActionBar extends SetupActionBarBase {
    /**
     * Join point descriptors filled once by ajc$preClinit and reused by every advised call:
     * constructor execution, onToolbarChanged, reads of upAsArrow, and the paged setupActionBar.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    static {
        // Runs first in static initialisation, so the descriptors exist before any advised member
        // can build a join point from them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SetupActionBar.java", SetupActionBar.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.SetupActionBar", "", "", ""), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onToolbarChanged", "com.elsanix.library.receivers.SetupActionBar", "android.support.v7.widget.Toolbar", "toolbar", "", "void"), 0);
        ajc$tjp_2 = factory.makeSJP("field-get", factory.makeFieldSig("10", "upAsArrow", "com.elsanix.library.receivers.SetupActionBar", "java.lang.Object"), 0);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setupActionBar", "com.elsanix.library.receivers.SetupActionBar", "java.lang.Object:com.elsanix.library.activity.material.MaterialMainActivity_:java.lang.Integer", "sender:activity:pageId", "", "void"), 0);
    }

    public SetupActionBar() {
        // The notifications aspect's after advice runs with a join point for this instance once
        // construction has finished.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }

	// Reads of this field are served by the field accessor aspect
	@SuppressWarnings("unused")
	@AFieldAccessor(vvalue = R.string.field_force_up_as_arrow, persistent = true, weakReference = false)
	private static Object upAsArrow;
	
	/**
	 * Reports context id 0 when the upAsArrow flag reads true, else -1. Id 0 is the id the paged
	 * setup binds to overrideNavigationOnClickListener.
	 */
	private static final ContextRelatedToolbar.ToolbarContextProvider toolbarContextProvider = new ContextRelatedToolbar.ToolbarContextProvider() {

		@Override
		public int contextId() {
			// The flag is read through the field accessor advice on every call, so a changed
			// stored value takes effect without rebuilding the toolbar.
			return isUpAsArrow() ? 0 : -1;
		}
		
	};
	
	/**
	 * One listener is shared by every installed toolbar; it holds no per-activity state.
	 */
	private static final View.OnClickListener overrideNavigationOnClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The body of onUpTapped is empty; calling it only serves as the point where the
			// aspect posts the up notification.
			onUpTapped();
		}
		
		// The notification is posted by the aspect
		@ANotify(vvalue = R.string.receiver_up)
		private void onUpTapped() { }
		
	};
	
	/**
	 * Hands off to the base-class overload that matches the activity's type; both base overloads
	 * style the bar and enable the up button.
	 */
	public void setupActionBar(Object sender, MaterialSearchFiltersActivity_ activity) { setupActionBar(activity); }

	public void setupActionBar(Object sender, ProhibitedActivity_ activity) { setupActionBar(activity); }
	
	/**
	 * Does nothing for the main activity without a page id; its toolbar is set up only by the
	 * overload that takes pageId.
	 */
	public void setupActionBar(Object sender, MaterialMainActivity_ activity) { }
	
	public void setupActionBar(Object sender, TermsOfUseActivity_ activity) {
		// Uses the base default bar, so the title is shown in a DefaultActionBarHeaderView rather
		// than as the bar's own title.
		setupDefaultActionBar(activity, getSafeString(R.string.activity_terms_of_use_title));
	}

	public void setupActionBar(Object sender, OpenSourceLicensesActivity_ activity) {
		setupDefaultActionBar(activity, getSafeString(R.string.common_licenses).toUpperCase());
	}
	
	/**
	 * The body only runs from inside the pit-stop aspect's around advice. The closure's state
	 * array holds this, sender, activity, pageId and the join point in that order, and run()
	 * unpacks them by that same index.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public void setupActionBar(Object sender, MaterialMainActivity_ activity, Integer pageId) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, new Object[]{sender, activity, pageId});
		PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new AroundClosure(new Object[]{this, sender, activity, pageId, joinPoint}) {
		    public Object run(Object[] args) {
		        setupActionBar_aroundBody4((SetupActionBar) state[0], state[1], (MaterialMainActivity_) state[2], (Integer) state[3], (JoinPoint) state[4]);
		        return null;
		    }
		}, joinPoint);
	}

	/**
	 * Static bridge from the closure back to the instance body; it passes through the arguments
	 * the closure unpacked.
	 */
	static final void setupActionBar_aroundBody4(SetupActionBar ajc$this, Object sender, MaterialMainActivity_ activity, Integer pageId, JoinPoint joinPoint) {
		ajc$this.setupActionBar$body(sender, activity, pageId);
	}

	private void setupActionBar$body(Object sender, MaterialMainActivity_ activity, Integer pageId) {
		// A null activity returns before any view lookup, so no toolbar state changes.
		if(activity == null) return;
		
		boolean showToolbar = true;
		
		// The toolbar may be null if the layout lacks this id; setup then ends before the switch.
		ContextRelatedToolbar toolbar = (ContextRelatedToolbar) activity.findViewById(R.id.compatible_toolbar);
		
		// A null pageId or missing toolbar returns here, leaving the toolbar's visibility and the
		// activity's action bar as they were.
		if(pageId == null) return;
		if(toolbar == null) return;
		
		// Page ids are string resource ids used as keys, and several share one title. For example,
		// page_post_web and page_web both set fragment_post_web_title.
		switch(pageId) {
			case R.string.page_material_post_categories: 
			case R.string.page_post_categories:
			case R.string.page_post_personals_seeking_type:
				toolbar.setTitle(getSafeString(R.string.fragment_post_categories_title));
				break;
			case R.string.page_material_post_form: 
			case R.string.page_post_form: 
				toolbar.setTitle(getSafeString(R.string.fragment_post_form_title));
				break;
			case R.string.page_post_web:
			case R.string.page_web:
				toolbar.setTitle(getSafeString(R.string.fragment_post_web_title));
				break;
			case R.string.page_material_post_locations:
				toolbar.setTitle(getSafeString(R.string.fragment_post_locations_title));
				break;
			case R.string.page_material_saved_searches:
				toolbar.setTitle(getSafeString(R.string.fragment_saved_searches_title));
				break;
			case R.string.page_material_favorite_ads:
				toolbar.setTitle(getSafeString(R.string.fragment_fav_ads_title));
				break;
			case R.string.page_material_manage_account:
				toolbar.setTitle(getSafeString(R.string.fragment_my_account_title));
				break;
			case R.string.page_material_manage_account_postings:
				toolbar.setTitle(getSafeString(R.string.fragment_my_account_postings_title));
				break;
			case R.string.page_material_manage_account_drafts:
				toolbar.setTitle(getSafeString(R.string.fragment_my_account_drafts_title));
				break;
			case R.string.page_material_manage_account_settings:
				toolbar.setTitle(getSafeString(R.string.fragment_my_account_settings));
				break;
			case R.string.page_post_etc:
				toolbar.setTitle(getSafeString(R.string.fragment_post_title));
				break;
			case R.string.page_post_confirm:
				toolbar.setTitle(getSafeString(R.string.fragment_post_confirm_title));
				break;
			case R.string.page_my_accounts_post:
				toolbar.setTitle(getSafeString(R.string.fragment_my_account_post_title));
				break;
			case R.string.page_my_accounts:
				toolbar.setTitle(getSafeString(R.string.fragment_my_account_title));
				break;
			case R.string.page_add_account:
				toolbar.setTitle(getSafeString(R.string.fragment_add_account_title));
				break;
			case R.string.page_post_image_upload:
				toolbar.setTitle(getSafeString(R.string.fragment_post_image_upload_title));
				break;
			case R.string.page_reply_templates_chooser:
			case R.string.page_reply_templates_list:
				toolbar.setTitle(getSafeString(R.string.fragment_reply_templates_title));
				break;
			case R.string.page_post_login_form:
				toolbar.setTitle(getSafeString(R.string.fragment_post_login_form));
				break;
			// Any page id not listed hides the toolbar, and showToolbar=false skips the install
			// block below.
			default:
				showToolbar = false;
				if(toolbar != null) toolbar.setVisibility(View.GONE);
		}
		
		// A matched page makes the toolbar visible, installs it as the support action bar, and
		// attaches the shared provider. It then binds the up listener to context id 0 and finally
		// notifies.
		if(showToolbar && toolbar != null) {
			toolbar.setVisibility(View.VISIBLE);
			activity.setSupportActionBar(toolbar);
			toolbar.setToolbarContextProvider(toolbarContextProvider);
			toolbar.bindContextIdToListener(0, overrideNavigationOnClickListener);
			// Called last so that receivers of the notification see the toolbar already installed
			// and configured.
			onToolbarChanged(toolbar);
		}
	}
	
	// The notification is posted by the aspect
	@ANotify(vvalue = R.string.receiver_setup_google_side_panel)
	private void onToolbarChanged(Toolbar toolbar) {
		// The notifications aspect's before advice gets this join point with the toolbar as its
		// argument; the method itself has no other effect.
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, toolbar);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
	}

	protected String getSafeString(int key) {
		// Resolves every title through the shared ResourcesManager instance rather than the
		// activity's own resources.
		return ResourcesManager.getInstance().getString(key);
	}

	private static boolean isUpAsArrow() {
		Boolean value = (Boolean) upAsArrow_aroundBody1$advice(Factory.makeJP(ajc$tjp_2, null, null), FieldAccessorAspect.aspectOf(), null);
		// A null result, with nothing stored and no default, is treated as false, so the provider
		// then reports -1.
		return value != null ? value : false;
	}

    // Field accessor advice for reads of upAsArrow: the shared value of the field's id, from the weak
    // cache, the stored states (persistent fields) or the strong cache, else the configured default.
    private static final Object upAsArrow_aroundBody1$advice(JoinPoint fieldPoint, FieldAccessorAspect aspect, AroundClosure closure) {
        // The cache key is the annotation's vvalue. A missing annotation gives -1, which skips all
        // three lookups and returns only the default.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int id = accessor != null ? accessor.vvalue() : -1;
        if (id > 0) {
            WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(id);
            // A weak-cache entry ends the search even if its referent is gone; assignDefValue then
            // receives null for that id.
            if (reference != null) return aspect.assignDefValue(id, reference.get());
            // Stored states are consulted only for fields marked persistent, as upAsArrow is.
            Object stored = accessor.persistent() ? FieldsStatesStorage.getInstance().get(id) : null;
            if (stored == null) stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(id);
            if (stored != null) return aspect.assignDefValue(id, stored);
        }
        return aspect.assignDefValue(id, null);
    }
}
