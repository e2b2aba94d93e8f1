/*
 * Hosts the search filters page under the material theme. onInitViews opens that page with the
 * current href and edit flag, asks for action bar setup, then titles and installs the toolbar with
 * a back-arrow up indicator. The home button and the system back key both run onBackPressed. That
 * method first sends ACTION_GO_BACK to the current fragment and closes the activity only if the
 * fragment does not report the step as handled. When restoreBurger is set, closing or destroying
 * the activity sends forceUpAsArrow(false).
 */
package com.elsanix.library.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.WindowManager;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.view.extra.material.ToolbarUpIndicatorProducer;
import com.velvetro.aspects.annotations.AActivityTheme;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.SimpleTypeParser;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.NotificationsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AActivityTheme(vvalue = "material_theme")
public class MaterialSearchFiltersActivity extends BaseActivity {

    /**
     * Join point descriptions for the two aspect-routed methods below.
     */
    private static JoinPoint.StaticPart ajc$tjp_setupActionBar;
    private static JoinPoint.StaticPart ajc$tjp_showSearchFiltersPage;

    static {
        Factory factory = new Factory("MaterialSearchFiltersActivity.java", MaterialSearchFiltersActivity.class);
        ajc$tjp_setupActionBar = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setupActionBar", "com.elsanix.library.activity.MaterialSearchFiltersActivity", "android.app.Activity", "activity", "", "void"), 60);
        ajc$tjp_showSearchFiltersPage = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showSearchFiltersPage", "com.elsanix.library.activity.MaterialSearchFiltersActivity", "", "", "", "android.os.Bundle"), 61);
    }

	private static final String TAG = MaterialSearchFiltersActivity.class.getSimpleName();

    protected Toolbar toolbar;

	protected String href;

    protected boolean edit;

	/**
	 * When true, back-closing and onDestroy both send forceUpAsArrow(false).
	 */
	protected boolean restoreBurger;

    protected Toolbar getToolbar(){
        return toolbar;
    }

	protected String getHref(){
		return href;
	}

    @Override	
	public void onCreate(Bundle savedInstanceState) {		
		// Added before super.onCreate and only on API 21 or later, where this window flag exists.
		if (Compatibility.atLeastLollipop21()){
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		}
		super.onCreate(savedInstanceState);		
	}
	
	protected void onInitViews() {
		showSearchFiltersPage();
		setupActionBar(this);				 
		// getToolbar can return null; the title and support action bar are set only when a toolbar
		// is present, but the up-indicator call still runs.
		Toolbar toolbar = getToolbar();
        if (toolbar != null){
			toolbar.setTitle(R.string.fragment_material_search_filters_title);
            setSupportActionBar(toolbar);
        }
        setHomeAsUpIndicator(ToolbarUpIndicatorProducer.backArrow(toolbar));
	}

	@ANotify(vvalue = R.string.receiver_setup_actionbar)
	public void setupActionBar(Activity activity){
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_setupActionBar, this, this, activity));
    }

    @AFragmentsTransition(page = R.string.page_material_search_filters, target = R.id.all_activity_content_frame, save = false, animate = false, uniquePage = true)
    public Bundle showSearchFiltersPage() {
        // The call goes through FragmentsNavigatorAspect's around-advice, which receives a closure
        // that can run showSearchFiltersPage_aroundBody0 for the bundle.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_showSearchFiltersPage, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialSearchFiltersActivity$AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
    }

    /**
     * Builds the page's argument bundle from the activity's href and edit flag; a null href is
     * stored as a null string value.
     */
    static final Bundle showSearchFiltersPage_aroundBody0(MaterialSearchFiltersActivity ajc$this, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
		bundle.putString("EXTRA_CURRENT_CATEGORY_HREF", ajc$this.getHref());
        bundle.putBoolean("EXTRA_ACTION_EDIT", ajc$this.edit);
        return bundle;
    }	
	
	/**
	 * Fragments here never rebind the toolbar, which is set up once in onInitViews.
	 */
	@Override	
	protected void bindToolbar(Fragment fragment) {
		//DO NOTHING
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is treated exactly like the back key, so the fragment gets the same
        // chance to handle it.
        if (item != null && item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onBackPressed() {
		// The fragment's reply to ACTION_GO_BACK is converted to a boolean, and the activity
		// closes only when that result is false, so a fragment returning true keeps it open.
		boolean closeActivity = !SimpleTypeParser.objToBoolean(notifyCurrentFragment(buildBundle(Constants.ACTION_GO_BACK)));
		if (closeActivity){
			if (restoreBurger){
				forceUpAsArrow(false);
			}
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		// Runs after the base teardown, which includes the in-app aspect call, and the up-button
		// reset is sent only when restoreBurger is set.
		super.onDestroy();
		if (restoreBurger){
			forceUpAsArrow(false);
		}
	}

}
