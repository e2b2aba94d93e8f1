/*
 * Shows a user's posted listings from a PostManageAccountData in a RecyclerView, with an optional
 * header row first and an optional footer row last. Whether those rows exist, and how their
 * holders are created and bound, is handed to a PostManageAccountAdapterListener. getItemCount,
 * getItemViewType and calculateItemPosition share one position scheme: the header takes position 0
 * and shifts every listing down by one, and the footer takes the last position. Each listing row
 * stores its bound PostedListingData as the view tag, and a touch listener records where the row
 * was pressed. The click listener then reports that tag and those coordinates to the
 * OnViewClickListener, and setData swaps the data and refreshes every row.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.TemplateAdapter;
import com.elsanix.library.interfaces.material.OnViewClickListener;
import com.elsanix.library.interfaces.material.OnViewClickListenerParent;
import com.elsanix.library.model.PostAccountColorData;
import com.elsanix.library.model.PostManageAccountData;
import com.elsanix.library.model.PostedListingData;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.RegexHelper;
import com.velvetro.utils.common.helpers.string.HtmlHelper;

/**
 * [user][postings][manage] view
 * 
 */
public final class PostManageAccountDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TemplateAdapter, OnViewClickListenerParent<PostedListingData> {
	
	private static final String TAG = PostManageAccountDataAdapter.class.getSimpleName();
	
	/**
	 * Matches "&#", an optional "x", then exactly four hex digits, captured as group 1 so
	 * onBindViewHolder can append a semicolon to it.
	 */
	private static final String TITLE_SIGN_PATTERN = "(&#[x]?[a-fA-F0-9]{4})";
	/**
	 * Shared result for a null or empty title, so such a title is shown as empty text without
	 * calling the HTML parser.
	 */
	private static final Spanned EMPTY_SPANNED_STRING = new SpannedString("");

	/**
	 * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
	 * onBindViewHolder.
	 */
	private static final int ITEM = 0;
	private static final int HEADER = 1;
	private static final int FOOTER = 2;

	
	/**
	 * Last ACTION_DOWN point in the parent's coordinates, written by the row touch listener and
	 * read by the click listener. All rows share it, so it holds whichever row was pressed most
	 * recently.
	 */
	private int lastTouchedViewXCoord;
	private int lastTouchedViewYCoord;

	private OnViewClickListener<PostedListingData> viewListener;
	
	
	private Context context;
	
	@Override
	public void setOnViewClickListener(OnViewClickListener<PostedListingData> viewListener) {
		this.viewListener = viewListener;
	}
	
	@Override
	public OnViewClickListener<PostedListingData> getOnViewClickListener() {
		return viewListener;
	}	
	
	//----------------------
	// Implement TemplateAdapter
	//----------------------
	
	private PostManageAccountAdapterListener listener;

	public PostManageAccountAdapterListener getListener() {
		return listener;
	}
	
	public void setListener(PostManageAccountAdapterListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean hasHeader() {
		// Without a listener the adapter has neither header nor footer, so every position is a
		// listing.
		PostManageAccountAdapterListener listener = getListener();
		return listener != null ? listener.hasHeader() : false;
	}

	@Override
	public boolean hasFooter() {
		PostManageAccountAdapterListener listener = getListener();
		return listener != null ? listener.hasFooter() : false;
	}

	private Context getContext() {
		return context;
	}

	public PostManageAccountDataAdapter(Context context) {
		this.context = context;
	}
	
	private PostManageAccountData data;
	
	private PostManageAccountData getData() {
		return data;
	}

	public void setData(PostManageAccountData data) {
		this.data = data;
		notifyDataSetChanged();
	}
	
	/**
	 * Turns an adapter position into an index in the listings array; with a header, position 1
	 * maps to index 0.
	 */
	private int calculateItemPosition(int position){
		return hasHeader() ? position - 1 : position;
	}
	
	/**
	 * Returns null when the data or the listings array is missing or the index is past the end,
	 * and onBindViewHolder then leaves the row unbound.
	 */
	private PostedListingData getItem(int position){
		PostManageAccountData data = getData();
		PostedListingData[] items = data != null ? data.getPostedListings() : null;
		
		return items != null && position < items.length ? items[position] : null;
	}

	//----------------------
	// Override 
	//----------------------
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewTypeInt) {
		switch (viewTypeInt) {
		case ITEM:
			View itemView = null;
			Context context = getContext();

			if (context != null) {
				itemView = LayoutInflater.from(context).inflate(R.layout.view_listing, viewGroup, false); 
			}

			// The listing is read from the view tag set in onBindViewHolder, not from a captured
			// position, so the same listener stays correct after the holder is recycled for
			// another listing.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Object tag = view.getTag();
					if (tag instanceof PostedListingData) {
						PostedListingData data = (PostedListingData) tag;
						if (data != null) {
							OnViewClickListener<PostedListingData> listener = getOnViewClickListener();
							if (listener != null) {
								// Passes -1 as the position argument, along with the coordinates
								// the touch listener stored on the preceding press.
								listener.onViewClick(-1, data, lastTouchedViewXCoord, lastTouchedViewYCoord);
							}
						}
					}
				}
			});
			itemView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
						// getX and getY are relative to the row, and adding the row's hit-rect
						// left and top moves them into the parent's space. For example, a press at
						// (10, 20) in a row whose top is 300 stores (10, 320).
						lastTouchedViewXCoord = (int) motionEvent.getX();
						lastTouchedViewYCoord = (int) motionEvent.getY();

						Rect viewRect = new Rect();
						view.getHitRect(viewRect);
						int elementLeft = viewRect.left;
						int elementTop = viewRect.top;
						lastTouchedViewXCoord = lastTouchedViewXCoord + elementLeft;
						lastTouchedViewYCoord = lastTouchedViewYCoord + elementTop;
					}

					// Returning false leaves the event unconsumed, so the click listener still
					// fires.
					return false;
				}
			});

			return new ItemViewHolder(itemView);
		case HEADER:
			// Header and footer holders come entirely from the listener; with no listener, none is
			// created.
			PostManageAccountAdapterListener listener = getListener();
			return listener != null ? listener.createHeaderViewHolder(viewGroup, viewTypeInt) : null;
		case FOOTER:
			listener = getListener();
			return listener != null ? listener.createFooterViewHolder(viewGroup, viewTypeInt) : null;
		default:
			break;
		}
		
		return null;
	}
	
	/**
	 * Replaces every ";;" with ";" before parsing the title as HTML.
	 */
	private Spanned spanTitle(String title){
		return !TextUtils.isEmpty(title) ? HtmlHelper.fromHtml(title.replaceAll(";;", ";")) : EMPTY_SPANNED_STRING;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		switch (getItemViewType(position)) {
		case ITEM:
			if (viewHolder instanceof ItemViewHolder) {
				// With a header, adapter position 3 binds listing index 2.
				int listPosition = calculateItemPosition(position);
				PostedListingData data = getItem(listPosition);
				if (data != null) {
					ItemViewHolder typedViewHolder = (ItemViewHolder) viewHolder;
					typedViewHolder.itemView.setTag(data);
	
					typedViewHolder.date.setText(data.getPostedDate());
					
					String title = data.getPostingTitle();
	
					if(RegexHelper.regexFind(title, TITLE_SIGN_PATTERN)){
						// "&#x00e9" becomes "&#x00e9;"; an entity already followed by ";" becomes
						// ";;" and is collapsed by spanTitle.
						title = RegexHelper.regexReplace(title, TITLE_SIGN_PATTERN, "$1;");
						typedViewHolder.title.setText(spanTitle(title));
					}else{
						typedViewHolder.title.setText(spanTitle(title));
					}
	
					String area = data.getArea();
					String category = data.getCategory();
					// If area or category is missing, the location text is cleared, so a
					// recycled row does not keep an earlier listing's location.
					if (area != null && category != null) {
						// The location string resource is formatted with the area and then the
						// category as its two arguments.
						typedViewHolder.location.setText(String.format(getContext().getString(R.string.view_posting_location), area, category));
					} else {
						typedViewHolder.location.setText(null);
					}
					
					PostAccountColorData colorData = data.getColorData();
					if(colorData != null){
						// Color.parseColor accepts forms such as "#RRGGBB" or a color name. A
						// value it rejects throws IllegalArgumentException, which is logged only
						// in debug builds and leaves the background as it was.
						String color = colorData.getColorName();
						if(!TextUtils.isEmpty(color)){
							try{
								viewHolder.itemView.setBackgroundColor(Color.parseColor(color));
							}catch(IllegalArgumentException e){
								if(VelvetroApplication.DEBUG){
									Logger.e(TAG, null, e);
								}
							}
						}
					}
					
				}
			}

			break;
		case HEADER:
			PostManageAccountAdapterListener listener = getListener();
			if(listener != null){
				// Header and footer binders receive the raw adapter position and the whole data
				// object rather than a single listing.
				listener.bindHeaderViewHolder(viewHolder, position, getData());
			}
			break;
		case FOOTER:
			listener = getListener();
			if(listener != null){
				listener.bindFooterViewHolder(viewHolder, position, getData());
			}
			break;
		default:
			break;
		}
		
		
	}

	@Override
	public int getItemCount() {
		// One row each for the header and footer, plus one per listing. For example, a header, a
		// footer and 3 listings give 5, and with no data only the header and footer rows count.
		int result = (hasHeader() ? 1 : 0) + (hasFooter() ? 1 : 0);
		
		PostManageAccountData data = getData();
		PostedListingData[] items = data != null ? data.getPostedListings() : null;
		if(items != null){
			result += items.length;
		}

		return result;
	}
	
	@Override
	public int getItemViewType(int position) {
		int itemCount = getItemCount();
		// The header test runs first, so with a header, a footer and no listings the count is 2:
		// position 0 is the header and position 1 the footer.
		if (hasHeader() && position == 0) {
			return HEADER;
		} else if (hasFooter() && position == itemCount - 1) {
			return FOOTER;
		}
		
		return ITEM;
	}

	@Override
	public long getItemId(int position) {
		// IDs are just positions, so a listing's ID changes whenever rows shift.
		return position;
	}


	//----------------------
	// Inner classes
	//----------------------

	private static final class ItemViewHolder extends RecyclerView.ViewHolder {

		public TextView date;
		public TextView title;
		public TextView location;

		public ItemViewHolder(View itemView) {
			super(itemView);

			// Looks up the three text fields once per holder, so binding does not repeat
			// findViewById.
			if (itemView != null) {
				date = (TextView) itemView.findViewById(R.id.posted_listing_date);
				title = (TextView) itemView.findViewById(R.id.posted_listing_title);
				location = (TextView) itemView.findViewById(R.id.posted_listing_location);
			}
		}
	}
	
	//----------------------
	// Interfaces
	//----------------------
	
	public interface PostManageAccountAdapterListener{
		boolean hasHeader();
		boolean hasFooter();
		RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType);
		RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType);
		void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position, PostManageAccountData data);
		void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position, PostManageAccountData data);
	}
}
