/*
 * Supplies search suggestions by fetching them over the network as the user types. The Filter from
 * getFilter runs performFiltering off the main thread: it formats the stored url pattern with the
 * URL-encoded query, fetches the raw response through the ApiClient and parses it as a JSON list.
 * publishResults then replaces items and notifies observers, and getView shows each suggestion
 * string in an inflated row. setUrl must be called before filtering; with a null pattern the
 * format call throws, the exception is caught, and the search yields an empty list.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.GsonHelper;
import com.velvetro.utils.common.helpers.Logger;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public final class SearchViewAutoCompleteAdapter extends BaseAdapter implements Filterable {

    private static final String TAG = SearchViewAutoCompleteAdapter.class.getSimpleName();

    private Context context;
    private String url;

    /**
     * Starts empty, so getCount is 0 until the first non-empty filter result replaces the whole
     * list.
     */
    private List<String> items = new ArrayList<String>();

    public SearchViewAutoCompleteAdapter(Context context) {
        this.context = context;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }



    private static final class ViewHolder {

        public TextView text1;
        public TextView text2;

        public ViewHolder(View view) {

            text1 = (TextView) view.findViewById(R.id.text1);
            text2 = (TextView) view.findViewById(R.id.text2);
        }
    }

    public Context getContext() {
        return context;
    }


    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public String getItem(int position) {
        // Only the upper bound is checked; a position at or past the end gives null, which then
        // shows as empty text in getView.
        return items != null && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holder stays null when there is no context or inflater; then nothing is bound and a null
        // convertView is returned.
        ViewHolder holder = null;
        if (convertView == null) {
            Context context = getContext();
            if (context != null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                if(inflater != null) {
                    convertView = inflater.inflate(R.layout.view_search_autocomplete_item, parent, false);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                }
            }
        } else {
            // A recycled view whose tag is not a ViewHolder gets a holder built from its children
            // and stored, so later recycles reuse it.
            Object tag = convertView.getTag();
            if (tag instanceof ViewHolder) {
                holder = (ViewHolder) tag;
            } else {
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
        }
        if (holder != null) {
            // Both text views get the same suggestion string.
            holder.text1.setText(getItem(position));
            holder.text2.setText(getItem(position));

        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter nameFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves count at 0 and values null, which publishResults treats
                // as an empty result.
                if (constraint != null) {
                    List<String> searchResults = searchByUrl(constraint.toString());

                    filterResults.values = searchResults;
                    filterResults.count = searchResults.size();
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // An empty or missing result keeps the previous items and only invalidates the
                // list, so stale suggestions stay in the list.
                if (results != null && results.count > 0) {
                    items = (List<String>) results.values;
                    SearchViewAutoCompleteAdapter.this.notifyDataSetChanged();
                } else {
                    SearchViewAutoCompleteAdapter.this.notifyDataSetInvalidated();
                }
            }
        };
        return nameFilter;
    }

    // The url is a format pattern that receives the search text.
    private List<String> searchByUrl(String searchContent) {
        List<String> searchResults =  new ArrayList<String>();

        try {
            // The pattern takes one %s; for example "/suggest?q=%s" with "red car" becomes
            // "/suggest?q=red+car", since URLEncoder turns spaces into plus signs.
            String formattedUrl = String.format(getUrl(), URLEncoder.encode(searchContent, "UTF-8"));
            final String response = getApiClient().raw(formattedUrl);

            // Parsed as a raw List, so elements are whatever Gson builds from the JSON; a JSON
            // array of strings gives Strings. Network, format and parse failures all land in the
            // catch below and give an empty list.
            List list = GsonHelper.getInstance().fromJson(response, List.class);
            if(list != null) {
                searchResults.addAll(list);
            }
        }catch (Exception e) {
            if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
        }

        return searchResults;
    }

    /**
     * Protected, so a subclass can supply a different client.
     */
    protected ApiClient getApiClient() {
        return ApiClient_.getInstance_(CraigslistApplication_.getInstance());
    }

    public List<String> getItems() {
        return items;
    }

}
