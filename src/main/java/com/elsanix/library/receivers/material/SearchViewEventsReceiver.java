/*
 * Wraps one SearchView and caches its nine standard child views. Visibility changes can then be
 * routed through an optional OnSearchViewEventListener, which may take over each change. Callers
 * pass a sender view and a visibility. setVisibility checks that the sender belongs to the wrapped
 * SearchView, maps the sender's id to the cached child, and changeViewVisibility either lets the
 * listener handle it or applies it to the child. Setting a listener replays each child's current
 * visibility through the same path.
 */
package com.elsanix.library.receivers.material;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.elsanix.library.R;
import com.elsanix.library.view.material.search.interfaces.OnSearchViewEventListener;
import com.elsanix.library.view.material.search.interfaces.SearchViewElement;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AReceiver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_search_view_events)
public final class SearchViewEventsReceiver
{
	/**
	 * Signature of the constructor, used for the join point handed to the after advice.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;

	/**
	 * Compared by identity in setVisibility, so events from views inside other SearchViews are
	 * dropped.
	 */
	private SearchView searchView;

	/**
	 * These children are looked up once in the constructor. They stay null when the SearchView is
	 * null, and any one is null if its id is not found.
	 */
	private SearchView.SearchAutoComplete searchSrcTextView;
	private View searchEditFrame;
	private View searchPlate;
	private View submitArea;
	private ImageView searchButton;
	private ImageView goButton;
	private ImageView closeButton;
	private ImageView voiceButton;
	private ImageView collapsedIcon;

	/**
	 * When this is null, every change is applied directly to the element.
	 */
	private OnSearchViewEventListener searchViewEventListener;

	static
	{
		ajc$preClinit();
	}

	private static void ajc$preClinit()
	{
		Factory factory = new Factory("SearchViewEventsReceiver.java", SearchViewEventsReceiver.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "com.elsanix.library.receivers.material.SearchViewEventsReceiver",
						"android.support.v7.widget.SearchView", "searchView", ""), 46);
	}

	/**
	 * The close button's own click handling does the clearing. This requires a non-null SearchView
	 * at construction.
	 */
	public void eventClear()
	{
		closeButton.performClick();
	}

	public OnSearchViewEventListener getSearchViewEventListener()
	{
		return searchViewEventListener;
	}

	public void setSearchViewEventListener(OnSearchViewEventListener searchViewEventListener)
	{
		this.searchViewEventListener = searchViewEventListener;
		// Replays the current state so a new listener can react to every child at once. This
		// dereferences all nine cached views.
		notifyEventListenerChanged();
	}

	public SearchViewEventsReceiver(SearchView searchView)
	{
		// The after advice sits in finally, so it runs even if a lookup or cast below throws.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, searchView);
		try
		{
			this.searchView = searchView;

			if (searchView != null)
			{
				searchSrcTextView = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
				searchEditFrame = searchView.findViewById(R.id.search_edit_frame);
				searchPlate = searchView.findViewById(R.id.search_plate);
				submitArea = searchView.findViewById(R.id.submit_area);


				searchButton = (ImageView) searchView.findViewById(R.id.search_button);
				goButton = (ImageView) searchView.findViewById(R.id.search_go_btn);
				closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);


				voiceButton = (ImageView) searchView.findViewById(R.id.search_voice_btn);
				collapsedIcon = (ImageView) searchView.findViewById(R.id.search_mag_icon);
			}
		}
		finally
		{
			NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
		}
	}


	/**
	 * Walks up the parent chain recursively and returns the nearest SearchView ancestor. It
	 * returns null for non-View senders, for views without a SearchView above them, and when it
	 * reaches a parent that is not a View.
	 */
	private View getSenderSearchView(final Object sender)
	{
		View senderView = null;

		if (sender instanceof View)
		{
			senderView = (View) sender;
			ViewParent parentView = senderView.getParent();

			if (parentView == null)
				return null;

			if (parentView instanceof SearchView)
				return (SearchView) parentView;
			else
				return getSenderSearchView(parentView);
		}
		else
			return null;
	}

	private void notifyEventListenerChanged()
	{
		changeViewVisibility(searchSrcTextView, searchSrcTextView.getVisibility());
		changeViewVisibility(searchEditFrame, searchEditFrame.getVisibility());
		changeViewVisibility(searchPlate, searchPlate.getVisibility());
		changeViewVisibility(submitArea, submitArea.getVisibility());

		changeViewVisibility(searchButton, searchButton.getVisibility());
		changeViewVisibility(goButton, goButton.getVisibility());
		changeViewVisibility(closeButton, closeButton.getVisibility());
		changeViewVisibility(voiceButton, voiceButton.getVisibility());
		changeViewVisibility(collapsedIcon, collapsedIcon.getVisibility());
	}

	/**
	 * The cached child with the sender's id is changed, not the sender itself.
	 */
	public void setVisibility(Object sender, final Integer visibility)
	{
		if (!(sender instanceof View))
			return;

		// A sender whose nearest SearchView is a different instance, or none at all, is ignored.
		if (getSenderSearchView(sender) != searchView)
			return;

		switch (((View) sender).getId())
		{
			case R.id.search_src_text:
				changeViewVisibility(searchSrcTextView, visibility);
				break;
			case R.id.search_edit_frame:
				changeViewVisibility(searchEditFrame, visibility);
				break;
			case R.id.search_plate:
				changeViewVisibility(searchPlate, visibility);
				break;
			case R.id.submit_area:
				changeViewVisibility(submitArea, visibility);
				break;
			case R.id.search_button:
				changeViewVisibility(searchButton, visibility);
				break;
			case R.id.search_go_btn:
				changeViewVisibility(goButton, visibility);
				break;
			case R.id.search_close_btn:
				changeViewVisibility(closeButton, visibility);
				break;
			case R.id.search_voice_btn:
				changeViewVisibility(voiceButton, visibility);
				break;
			case R.id.search_mag_icon:
				changeViewVisibility(collapsedIcon, visibility);
				break;
			// Ids outside the nine known children are ignored.
			default:
				break;
		}
	}


	/**
	 * Only children that implement SearchViewElement react. Visibility values other than VISIBLE,
	 * INVISIBLE and GONE do nothing. A listener returning true takes over the change. For example,
	 * GONE with viewGone(id) returning false still calls gone() on the element.
	 */
	private void changeViewVisibility(final View v, final int visibility)
	{
		if (v instanceof SearchViewElement)
		{
			switch (visibility)
			{
				case View.VISIBLE:
					if (getSearchViewEventListener() != null)
					{
						if (!getSearchViewEventListener().viewVisible(v.getId()))
						{
							((SearchViewElement) v).visible();
						}
					}
					else
					{
						((SearchViewElement) v).visible();
					}
					break;
				case View.INVISIBLE:
					if (getSearchViewEventListener() != null)
					{
						if (!getSearchViewEventListener().viewInvisible(v.getId()))
						{
							((SearchViewElement) v).invisible();
						}
					}
					else
					{
						((SearchViewElement) v).invisible();
					}
					break;
				case View.GONE:
					if (getSearchViewEventListener() != null)
					{
						if (!getSearchViewEventListener().viewGone(v.getId()))
						{
							((SearchViewElement) v).gone();
						}
					}
					else
					{
						((SearchViewElement) v).gone();
					}
					break;
			}
		}
	}
}
