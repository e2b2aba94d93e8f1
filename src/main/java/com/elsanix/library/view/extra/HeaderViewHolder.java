/*
 * Holds the header row of a list. The constructor looks up each sub-view of the header layout once
 * by id and keeps it in a public field, so binding code can reach them without repeated lookups.
 * The fields cover three spinner containers and their spinners, divider views, a tab bar, a
 * history label with its flow layout, an empty-state text and a search view.
 */
package com.elsanix.library.view.extra;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.view.SearchViewEx;
import com.elsanix.library.view.navigation.UserActionBarView;
import com.wefika.flowlayout.FlowLayout;

public final class HeaderViewHolder
    extends RecyclerView.ViewHolder
{

    public View topGrayLineView;
    public View postCategoriesSpinnerContainer;
    public Spinner categoriesSpinner;
    public View postMonthsSpinnerContainer;
    public Spinner monthsSpinner;
    public View postDaysSpinnerContainer;
    public Spinner daysSpinner;
    public UserActionBarView postActivesTabs;
    public View bottomGrayLineView;
    public View bottomGrayView;
    public TextView postingsHistoryLabel;
    public TextView emptyView;
    public FlowLayout postingsHistory;
    public SearchViewEx searchPostingsView;

    public HeaderViewHolder(View view)
    {
        super(view);
        if(view != null)
        {
            topGrayLineView = view.findViewById(R.id.top_gray_line_view);
            postCategoriesSpinnerContainer = view.findViewById(R.id.post_categories_spinner_container);
            postMonthsSpinnerContainer = view.findViewById(R.id.post_months_spinner_container);
            postDaysSpinnerContainer = view.findViewById(R.id.post_days_spinner_container);
            bottomGrayLineView = view.findViewById(R.id.bottom_gray_line_view);
            bottomGrayView = view.findViewById(R.id.bottom_gray_view);
            // These casts expect the layout to define each id with that widget type; a missing id
            // leaves the field null, while a different type throws ClassCastException here.
            categoriesSpinner = (Spinner)view.findViewById(R.id.post_categories_spinner);
            monthsSpinner = (Spinner)view.findViewById(R.id.post_months_spinner);
            daysSpinner = (Spinner)view.findViewById(R.id.post_days_spinner);
            postActivesTabs = (UserActionBarView)view.findViewById(R.id.post_actives_tabs);
            postingsHistoryLabel = (TextView)view.findViewById(R.id.postings_history_label);
            emptyView = (TextView)view.findViewById(R.id.empty);
            postingsHistory = (FlowLayout)view.findViewById(R.id.postings_history);
            searchPostingsView = (SearchViewEx)view.findViewById(R.id.search_postings);
        }
    }
}
