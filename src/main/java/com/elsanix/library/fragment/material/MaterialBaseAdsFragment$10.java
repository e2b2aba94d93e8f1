/*
 * Handles taps on rows of the ads list. Each tap goes through the PitStopAspect around advice,
 * which receives a closure that runs the handling body. The body ignores taps when the fragment is
 * gone. It opens the category page for the view-more row, ignores the featured title row and
 * refuses deleted ads with a toast. Otherwise it logs analytics and opens the ad page, shifting
 * the adapter position by view type when featured items sit above the list.
 */
package com.elsanix.library.fragment.material;

import android.support.v7.widget.RecyclerView;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.model.Ad;
import com.elsanix.library.view.extra.material.FragmentOnViewClickListener;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.utils.common.managers.ToastManager;
import com.velvetro.utils.common.managers.VoiceAccessibilityManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MaterialBaseAdsFragment$10 extends FragmentOnViewClickListener<MaterialBaseAdsFragment, Ad> {
    final MaterialBaseAdsFragment outer;
    /**
     * Adapter whose view types decide how far the tapped position is shifted.
     */
    private final RecyclerView.Adapter adapter;


    static {
        ajc$preClinit();
    }

    MaterialBaseAdsFragment$10(MaterialBaseAdsFragment outer, MaterialBaseAdsFragment fragment, RecyclerView.Adapter adapter) {
        super(fragment);
        this.outer = outer;
        this.adapter = adapter;
    }
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static void ajc$preClinit()
	{
		Factory localFactory = new Factory("MaterialBaseAdsFragment.java", MaterialBaseAdsFragment$10.class);
		// Describes onViewClick so that the join point built on each call carries its signature
		// and parameter names.
		ajc$tjp_0 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onViewClick", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment$10", "int:com.elsanix.library.model.Ad:int:int", "position:model:touchedViewXCoord:touchedViewYCoord", "", "void"), 636);
	}

	@Override
	@APitStop(vvalue=R.string.pitstop_material_wait_for_ad_load_response)
	public void onViewClick(int position, Ad model, int touchedViewXCoord, int touchedViewYCoord)
	{
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { Conversions.intObject(position), model, Conversions.intObject(touchedViewXCoord), Conversions.intObject(touchedViewYCoord) });
		PitStopAspect pitStopAspect = PitStopAspect.aspectOf();
		// The slot order is fixed: the closure reads listener, position, ad, x, y and join point
		// by these indices.
		Object[] closureState = new Object[6];
		closureState[0] = this;
		closureState[1] = Conversions.intObject(position);
		closureState[2] = model;
		closureState[3] = Conversions.intObject(touchedViewXCoord);
		closureState[4] = Conversions.intObject(touchedViewYCoord);
		closureState[5] = joinPoint;
		pitStopAspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialBaseAdsFragment$10$AjcClosure1(closureState), joinPoint);
	}

	static final void onViewClick_aroundBody0(MaterialBaseAdsFragment$10 listener, int position, Ad model, int touchedViewXCoord, int touchedViewYCoord, JoinPoint joinPoint)
	{
		MaterialBaseAdsFragment fragment = listener.getFragment();
		// A detached fragment or a missing row model makes the tap a no-op.
		if ((fragment == null) || (model == null)) {
			return;
		}
		String postingId = model.getPostingId();
		if (postingId != null)
		{
			// Sentinel rows carry a posting id equal to the decimal text of a string resource id,
			// not a real posting.
			if (postingId.equals(String.valueOf(R.string.fragment_ads_featured_items_view_more)))
			{
				AllAnalyticsServices.getInstance().viewFreeStuffTapped();
				VoiceAccessibilityManager.getInstance().sendEvent(R.string.accessibility_event_ad_details_opened, model.getTitle());
				listener.outer.showAdsPage("zip", R.string.page_material_category_ads);
				return;
			}
			if (postingId.equals(String.valueOf(R.string.fragment_ads_featured_items_title))) {
				return;
			}
		}
		// Deleted ads stop here, before the open is tracked.
		if (model.isDeleted())
		{
			ToastManager.getInstance().showToast(R.string.toast_expired_ad_cant_be_opened);
			return;
		}
		listener.outer.trackOpenAd();
		if ("zip".equalsIgnoreCase(model.getCategoryHref()))
		{
			AllAnalyticsServices.getInstance().featuredItemTapped();
			com.analytics.events.EventLogger.getInstance().logEvent("Promo-Free items tap");
		}
		VoiceAccessibilityManager.getInstance().sendEvent(R.string.accessibility_event_ad_details_opened, model.getTitle());
		if (listener.outer.adsAdapterHasFeaturedItems())
		{
			int itemViewType = listener.adapter.getItemViewType(position);
			// With featured items present, types 0 and -55 open index position - 2 and type 1
			// opens position - 1. For example, a type 0 row at position 5 opens ad 3. Any other
			// type opens nothing.
			if ((itemViewType == 0) || (itemViewType == -55))
			{
				fragment.showAdPage(position - 2, model);
				return;
			}
			if (itemViewType == 1)
			{
				fragment.showAdPage(position - 1, model);
				return;
			}
		}
		else
		{
			fragment.showAdPage(position, model);
		}
	}

}
