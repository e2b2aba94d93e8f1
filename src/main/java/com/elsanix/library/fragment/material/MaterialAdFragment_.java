/*
 * Concrete MaterialAdFragment that binds its views, click listeners and options menu, and reports
 * its construction to NotificationsAspect. In onCreate it makes its own OnViewChangedNotifier
 * current while init_ registers the fragment and calls onInit. onCreateView keeps the root view,
 * then onViewCreated fires the notifier, so onViewChanged looks up each field by id, attaches
 * listeners and calls onInitViews. onDestroyView nulls every field bound there, and
 * FragmentBuilder_ creates instances carrying its args bundle.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.view.AdExpiredView;
import com.elsanix.library.view.material.MaterialFixedSizeAdapterView;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AReceiver;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AFragmentPage(vvalue = R.string.page_material_ad)
@AReceiver(vvalue = R.string.receiver_ad_actions)
public final class MaterialAdFragment_ extends MaterialAdFragment implements HasViews, OnViewChangedListener
{

	/**
	 * Owned per instance; it is filled with this fragment as listener during onCreate and fired
	 * once from onViewCreated.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_;
	/**
	 * Root view used for id lookups; it is non-null only between onCreateView and onDestroyView.
	 */
	private View contentView_;

	public MaterialAdFragment_()
	{
		super();
		// The JoinPoint is made before the field is set, and the finally block makes the aspect's
		// after advice run even if construction throws.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
		try
		{
			this.onViewChangedNotifier_ = new OnViewChangedNotifier();
		} finally
		{
			NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76
					(joinPoint);
		}
	}

	private static JoinPoint.StaticPart ajc$tjp_0;

	static
	{
		ajc$preClinit();
	}

	private static void ajc$preClinit()
	{
		// Builds the static join point part describing this class's public constructor, which the
		// constructor uses to make its JoinPoint.
		Factory factory = new Factory("MaterialAdFragment_.java", MaterialAdFragment_.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1",
				"com.elsanix.library.fragment.material.MaterialAdFragment_", "", "", ""), 30);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// replaceNotifier returns the notifier that was current, so the listener registered in
		// init_ goes to this fragment's notifier; restoring the old one afterward keeps other
		// components' registrations separate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(this.onViewChangedNotifier_);
		init_(savedInstanceState);
		// init_ runs before super.onCreate, so onInit has already run when the superclass's
		// onCreate executes.
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id)
	{
		// Before onCreateView or after onDestroyView this yields null, so every field bound in
		// onViewChanged would be null.
		return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState)
	{
		// The superclass may supply its own root; fragment_material_ad is inflated only when it
		// returns null, with attachToRoot false because the fragment manager adds the view to
		// container.
		this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (this.contentView_ == null)
		{
			this.contentView_ = inflater.inflate(R.layout.fragment_material_ad, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Runs after super.onDestroyView; dropping the references lets the old hierarchy be
		// collected and stops later id lookups from returning stale views.
		contentView_ = null;
		contactOwnerFixedSizeAdapterView = null;
		contactOwnerName = null;
		distance = null;
		nestedScrollableContainer = null;
		mapContainer = null;
		divider1 = null;
		divider2 = null;
		descriptionView = null;
		attributesColumnsView = null;
		attributesColumn1View = null;
		attributesColumn2View = null;
		adTitle = null;
		scrimTop = null;
		scrimBottom = null;
		contactOwner = null;
		imagesCountView = null;
		headerContent = null;
		imagesPager = null;
		collapsingToolbarLayout = null;
		toolbar = null;
		contactOwnerProgress = null;
		locationView = null;
		adUpdatedDate = null;
		adCreatedDate = null;
		original = null;
		adExpiredView = null;
		progressBody = null;
		progressMap = null;
		motionEventsParent = null;
	}

	private void init_(Bundle savedInstanceState)
	{
		// Registers on whichever notifier onCreate made current, which is this fragment's own.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		onInit();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Fires onViewChanged with this fragment as the HasViews, after the superclass has handled
		// the new view.
		this.onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static FragmentBuilder_ builder()
	{
		return new FragmentBuilder_();
	}

	@Override
	public void onViewChanged(HasViews hasViews)
	{
		// A layout without one of these ids leaves its field null, and a view of another type
		// throws ClassCastException here.
		contactOwnerFixedSizeAdapterView = (MaterialFixedSizeAdapterView)
				hasViews.internalFindViewById(R.id.contact_owner_fixed_size_adapter_view);
		contactOwnerName = (TextView) hasViews.internalFindViewById(R.id.contact_owner_name);
		distance = (TextView) hasViews.internalFindViewById(R.id.distance);
		nestedScrollableContainer = (ViewGroup) hasViews.internalFindViewById(R.id
				.nested_scrollable_container);
		mapContainer = (FrameLayout) hasViews.internalFindViewById(R.id.map_container);
		divider1 = hasViews.internalFindViewById(R.id.divider1);
		divider2 = hasViews.internalFindViewById(R.id.divider2);
		descriptionView = (TextView) hasViews.internalFindViewById(R.id.description);
		attributesColumnsView = hasViews.internalFindViewById(R.id.attributes_columns);
		attributesColumn1View = (LinearLayout) hasViews
				.internalFindViewById(R.id.attributes_column_1);
		attributesColumn2View = (LinearLayout) hasViews
				.internalFindViewById(R.id.attributes_column_2);
		adTitle = (TextView) hasViews.internalFindViewById(R.id.ad_title);
		scrimTop = hasViews.internalFindViewById(R.id.scrim_top);
		scrimBottom = hasViews.internalFindViewById(R.id.scrim_bottom);
		contactOwner = (Button) hasViews.internalFindViewById(R.id.contact_owner);
		imagesCountView = (TextView) hasViews.internalFindViewById(R.id.images_count);
		headerContent = hasViews.internalFindViewById(R.id.header_content);
		imagesPager = (ViewPager) hasViews.internalFindViewById(R.id.images_pager);
		collapsingToolbarLayout = (CollapsingToolbarLayout) hasViews
				.internalFindViewById(R.id.collapsing_toolbar);
		toolbar = (Toolbar) hasViews.internalFindViewById(R.id.ad_toolbar);
		contactOwnerProgress = hasViews.internalFindViewById(R.id.contact_owner_progress);
		locationView = (TextView) hasViews.internalFindViewById(R.id.location);
		adUpdatedDate = (TextView) hasViews.internalFindViewById(R.id.ad_updated);
		adCreatedDate = (TextView) hasViews.internalFindViewById(R.id.ad_posted);
		original = (TextView) hasViews.internalFindViewById(R.id.original);
		adExpiredView = (AdExpiredView) hasViews.internalFindViewById(R.id.ad_details_expired);
		progressBody = hasViews.internalFindViewById(R.id.progress_body);
		progressMap = hasViews.internalFindViewById(R.id.progress_map);
		motionEventsParent = hasViews.internalFindViewById(R.id.ad_details_root);
		// Listeners are attached only when the view exists, so a layout lacking distance or
		// contact_owner is tolerated.
		if (distance != null)
		{
			distance.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View view)
				{
					MaterialAdFragment_.this.onLoadMapClick(view);
				}
			});
		}
		if (contactOwner != null)
		{
			contactOwner.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View view)
				{
					MaterialAdFragment_.this.contactOwner();
				}
			});
		}
		// Called last, so onInitViews sees every field and listener already set.
		onInitViews();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int itemId = item.getItemId();
		// Each handled item consumes the event by returning true; for example action_share calls
		// menuShareSelected and stops, while an unknown id reaches super.
		if (itemId == R.id.flag_prohibited)
		{
			menuFlagProhibitedSelected();
			return true;
		}
		if (itemId == R.id.flag_best_of)
		{
			menuFlagBestOfSelected();
			return true;
		}
		if (itemId == R.id.action_share)
		{
			menuShareSelected();
			return true;
		}
		if (itemId == R.id.action_fav)
		{
			menuFavoriteSelected();
			return true;
		}
		if (itemId == R.id.action_unfav)
		{
			menuUnfavoriteSelected();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Builder class for the fragment MaterialAdFragment.
	 *
	 */
	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_,
			MaterialAdFragment>
	{
		/**
		 * Separate static part for the builder's own constructor, used to report builder creation
		 * to the same aspect.
		 */
		private static JoinPoint.StaticPart ajc$tjp_0;

		static
		{
			ajc$preClinit();
		}

		private static void ajc$preClinit()
		{
			Factory factory = new Factory("MaterialAdFragment_.java", FragmentBuilder_.class);
			ajc$tjp_0 = factory.makeSJP("constructor-execution",
					factory.makeConstructorSig("1", "com.elsanix.library.fragment.material" +
									".MaterialAdFragment_$FragmentBuilder_",
							"", "", ""), 185);
		}

		public FragmentBuilder_()
		{
			super();
			// Unlike the fragment constructor there is no try/finally, so the after advice runs
			// only once super() has returned normally.
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
			NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76
					(joinPoint);
		}

		@Override
		public MaterialAdFragment build()
		{
			// Each call creates a new fragment and hands it the builder's accumulated args bundle
			// as its arguments before returning it.
			MaterialAdFragment_ fragment = new MaterialAdFragment_();
			fragment.setArguments(args);
			return fragment;
		}
	}
}
