/*
 * Applies one shared style to both support and platform action bars. The style enables custom
 * views, takes the background from a theme colour supplied by ThemesAspect, clears the title, icon
 * and logo, and turns on home-as-up. The default variants additionally install a
 * DefaultActionBarHeaderView as the custom view and put the title there. When the activity has no
 * action bar, styling is skipped and null is returned.
 */
package com.elsanix.library.receivers;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.elsanix.library.R;
import com.elsanix.library.view.DefaultActionBarHeaderView;
import com.elsanix.library.view.DefaultActionBarHeaderView_;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.ThemesAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SetupActionBarBase {
    /**
     * One descriptor for each of the two actionBarColor reads, one per commonSetup overload.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SetupActionBarBase.java", SetupActionBarBase.class);
        ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("2", "actionBarColor", "com.elsanix.library.receivers.SetupActionBarBase", "int"), 0);
        ajc$tjp_1 = factory.makeSJP("field-get", factory.makeFieldSig("2", "actionBarColor", "com.elsanix.library.receivers.SetupActionBarBase", "int"), 0);
    }


	// Reads of this field are served by the theme aspect
	@AThemeColor(vvalue = R.attr.themeActionBarColor)
	private int actionBarColor;
	
	private void commonSetup(ActionBar bar) {
		if(bar != null) {
			bar.setDisplayShowCustomEnabled(true);
			// The colour given to ColorDrawable comes from the theme aspect's around advice for
			// this field read, not from the field's stored value.
			bar.setBackgroundDrawable(new ColorDrawable(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(null, Factory.makeJP(ajc$tjp_0, this, this))));
			// Title, icon and logo are cleared so that a custom view is the only header content.
			bar.setTitle(null);
			bar.setIcon(null);
			bar.setLogo(null);
			bar.setDisplayUseLogoEnabled(false);
		}
	}
	
	private void commonSetup(android.app.ActionBar bar) {
		if(bar != null) {
			bar.setDisplayShowCustomEnabled(true);
			bar.setBackgroundDrawable(new ColorDrawable(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(null, Factory.makeJP(ajc$tjp_1, this, this))));
			bar.setTitle(null);
			bar.setIcon(null);
			bar.setLogo(null);
			bar.setDisplayUseLogoEnabled(false);
		}
	}
	
	public ActionBar setupActionBar(AppCompatActivity activity) {
		ActionBar actionBar = activity.getSupportActionBar();
		if(actionBar != null) {
			commonSetup(actionBar);
			// Both overloads enable the up affordance after the common style has been applied.
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
		}
		return actionBar;
	}
	
	public android.app.ActionBar setupActionBar(Activity activity) {
		android.app.ActionBar actionBar = activity.getActionBar();
		if(actionBar != null) {
			commonSetup(actionBar);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
		}
		return actionBar;
	}
	
	public ActionBar setupDefaultActionBar(AppCompatActivity activity, @StringRes int titleRes) {
		ActionBar bar = setupDefaultActionBarCommon(activity);
		
		if(bar != null) {
			// The cast relies on setupDefaultActionBarCommon having just installed a
			// DefaultActionBarHeaderView as the custom view.
			DefaultActionBarHeaderView view = (DefaultActionBarHeaderView)bar.getCustomView();
			view.setTitle(titleRes);
		}
		
		return bar;
	}

	public ActionBar setupDefaultActionBar(AppCompatActivity activity, CharSequence title) {
		ActionBar bar = setupDefaultActionBarCommon(activity);
		
		if(bar != null) {
			DefaultActionBarHeaderView view = (DefaultActionBarHeaderView)bar.getCustomView();
			view.setTitle(title);
		}
		
		return bar;
	}
	
	/**
	 * Builds a new header view through the builder on every call, replacing any earlier custom
	 * view. Custom display was already enabled by commonSetup, so the new view is shown.
	 */
	private ActionBar setupDefaultActionBarCommon (AppCompatActivity activity) {
		ActionBar bar = setupActionBar(activity);
		if(bar != null) {
			DefaultActionBarHeaderView view = DefaultActionBarHeaderView_.build(activity);
			bar.setCustomView(view);
		}
		return bar;
	}
}
