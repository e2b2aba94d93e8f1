/*
 * Shows a search bar made of a search field, a category spinner and filter and save-search icons,
 * whose visibility follows a SearchBarMode. A subclass supplies the colour, height, system
 * services and child views, and calls onInit once the colour and height are set and onInitViews
 * once the children exist. onInitViews styles the text field, attaches the category adapter and
 * click handlers, and applies the current mode. The chosen spinner item is kept in category, and
 * the spinner's rows come from cursors passed to swapCursor. Methods that touch child views need
 * onInitViews to have run first.
 */
package com.elsanix.library.view;

import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.elsanix.library.R;
import com.elsanix.library.adapter.SpinnerCategoriesAdapter;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.Category;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;

public class SearchBar extends LinearLayout
{
    private static JoinPoint.StaticPart ajc$tjp_showSearchFilters;

    static {
        // Describes the execution join point of showSearchFilters once per class, so each call
        // only has to wrap it with the current instance.
        Factory factory = new Factory("SearchBar.java", SearchBar.class);
        ajc$tjp_showSearchFilters = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showSearchFilters", "com.elsanix.library.view.SearchBar", "", "", "", "void"), 400);
    }

    /**
     * bgColor and searchBarHeight must be assigned by the subclass before onInit, which applies
     * them.
     */
    protected int bgColor;
    protected int searchBarHeight;
    /**
     * Used by setup to look up the searchable configuration for an activity.
     */
    protected SearchManager searchManager;
    protected InputMethodManager inputMethodManager;


    protected SearchViewEx searchViewEx;
    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected Spinner searchInSpinner;
    protected ImageView filter;
    protected ImageView save_search;

    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    private Typeface typeface;

    /**
     * Last spinner item reported through the item-selected listener; null until a selection
     * arrives.
     */
    private Category category;

    private SpinnerCategoriesAdapter spinnerCategoriesAdapter;
    /**
     * Starts as NONE, so all three side controls are hidden until another mode is set.
     */
    private SearchBarMode searchBarMode = SearchBarMode.NONE;

    /**
     * Only DEFAULT shows the category spinner; FILTERS, SAVES and FILTERS_SAVES show the filter
     * icon, the save icon, or both, with the spinner hidden.
     */
    public enum SearchBarMode
    {
        NONE,
        DEFAULT,
        FILTERS,
        SAVES,
        FILTERS_SAVES,
    }

    public SearchBar(Context context)
    {
        super(context);
    }

    public SearchBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    protected InputMethodManager getInputMethodManager() {
        return inputMethodManager;
    }

    public void showKeyboard(){
        // The search view is null until the child views are bound, so the keyboard request is
        // skipped before then.
        SearchViewEx searchView = getSearchViewEx();
        if (searchView != null){
            searchView.showKeyboard();
        }
    }

    public void hideKeyboard(){
        SearchViewEx searchView = getSearchViewEx();
        if (searchView != null){
            searchView.hideKeyboard();
        }
    }

    protected SearchManager getSearchManager()
    {
        return searchManager;
    }

    public Category getCategory() {
        return category;
    }

    private SpinnerCategoriesAdapter getSpinnerCategoriesAdapter(){
        return spinnerCategoriesAdapter;
    }

    protected Spinner getSearchInSpinner()
    {
        return searchInSpinner;
    }

    protected ImageView getFilter()
    {
        return filter;
    }

    protected ImageView getSaveSearch()
    {
        return save_search;
    }

    protected SearchViewEx getSearchViewEx()
    {
        return searchViewEx;
    }

    protected int getBgColor()
    {
        return bgColor;
    }

    protected int getSearchBarHeight()
    {
        return searchBarHeight;
    }

    protected void onInit()
    {
        // Runs before the children are inflated, so it only styles the bar itself.
        setBackgroundColor(getBgColor());
        setMinimumHeight(getSearchBarHeight());

        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setup(ComponentName componentName)
    {
        SearchViewEx searchView = getSearchViewEx();

        // Needs bound views and a search manager; setIconifiedByDefault(false) keeps the text
        // field expanded instead of collapsing to an icon.
        searchView.setSearchableInfo(getSearchManager().getSearchableInfo(componentName));
        searchView.setIconifiedByDefault(false);
    }

    protected void onInitViews()
    {
        // Reaches into the search view for its inner text field by id, so the cast depends on that
        // id resolving to an AutoCompleteTextView.
        final AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView)getSearchViewEx().findViewById(R.id.search_src_text);
        autoCompleteTextView.setTypeface(typeface);

        int paintFlags = autoCompleteTextView.getPaintFlags();
        // ORs in the extra text-rendering flags while keeping whatever flags the field already
        // had.
        paintFlags |= Paint.SUBPIXEL_TEXT_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG;
        autoCompleteTextView.setPaintFlags(paintFlags);

        autoCompleteTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        autoCompleteTextView.setGravity(Gravity.CENTER_VERTICAL);

        // The adapter starts with a null cursor and stays empty until swapCursor supplies category
        // rows.
        spinnerCategoriesAdapter = new SpinnerCategoriesAdapter(getContext(), null);
        getSearchInSpinner().setAdapter(spinnerCategoriesAdapter);
        getSearchInSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if (getSpinnerCategoriesAdapter() != null)
                {
                    // The adapter is the source of truth for rows, so the position is mapped back
                    // to a Category object here.
                    category = getSpinnerCategoriesAdapter().getItem(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        getSaveSearch().setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Editable text = autoCompleteTextView.getText();
                // A null Editable becomes a null query rather than an empty string.
                String searchQuery = (text != null) ? text.toString() : null;

                showSaveSearchDialog(searchQuery);
            }
        });

        getFilter().setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showSearchFilters();
            }
        });

        // Applied last because it changes the visibility of views bound just before.
        refreshMode();
    }


    private void showSaveSearchDialog(String text)
    {
        Context context = getContext();
        // The dialog is shown only from an Activity context; otherwise the click does nothing.
        if (context != null && context instanceof Activity)
        {
            DialogsManager.showSaveSearchDialog(text);
        }
    }

    public void highlightFiltersIcon(Boolean isActive)
    {
        // A null argument leaves the current activated state unchanged rather than clearing it.
        if (isActive != null)
        {
            getFilter().setActivated(isActive);
        }
    }

    public void highlightSavedSearchIcon(Boolean isActive)
    {
        if (isActive != null)
        {
            getSaveSearch().setActivated(isActive);
        }
    }

    public void setQuery(CharSequence query, boolean submit)
    {
        SearchViewEx searchViewEx = getSearchViewEx();
        // The query is pushed only when ViewHelper.isViewAdded returns true; a BadTokenException
        // is then swallowed and only logged in DEBUG builds.
        if (ViewHelper.isViewAdded(searchViewEx)){
            //пофикс краха WindowManager$BadTokenException
            try
            {
                searchViewEx.setQuery(query, submit);
            } catch (WindowManager.BadTokenException e){
                if (VelvetroApplication.DEBUG)
                {
                    Logger.e(TAG, null, e);
                }
            }
        }
    }

    public void setOnQueryTextListener(SearchView.OnQueryTextListener listener)
    {
        // Needs the child views to be bound, since the search view is used without a null check.
        getSearchViewEx().setOnQueryTextListener(listener);
    }

    @ANotify(vvalue = R.string.receiver_search_filters_activator)
    public void showSearchFilters()
    {
        // Wraps the static part with this instance and runs the aspect's before-advice, which is
        // all this method does.
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_showSearchFilters, this, this));
        // the notification is sent by NotificationsAspect through @ANotify
    }

    public void setSelection(String href)
    {
        if (getSpinnerCategoriesAdapter() != null)
        {
            // find category
            for (int i = 0, count = getSpinnerCategoriesAdapter().getCount(); i < count; i++)
            {
                final Category category = getSpinnerCategoriesAdapter().getItem(i);
                if (category != null && TextUtils.equals(category.getHref(), href))
                {
                    setSelection(i);
                    return;
                }
            }
        }
    }

    public void setSelection(int position)
    {
        // Changes only the spinner's position; category is updated through the item-selected
        // listener, not here.
        getSearchInSpinner().setSelection(position);
    }


    public void swapCursor(Cursor category)
    {
        // Before onInitViews creates the adapter, the cursor is ignored.
        if (getSpinnerCategoriesAdapter() != null){
            getSpinnerCategoriesAdapter().swapCursor(category);
        }
    }

    public boolean isEmpty() {
        // Reports empty when the adapter does not exist yet.
        return (getSpinnerCategoriesAdapter() != null) ? getSpinnerCategoriesAdapter().isEmpty() : true;
    }

    public SearchBarMode getSearchBarMode() {
        return searchBarMode;
    }

    public void setSearchBarMode(SearchBarMode searchBarMode) {
        this.searchBarMode = searchBarMode;
        // The new mode takes effect immediately, which needs the child views to be bound.
        refreshMode();
    }

    private void refreshMode(){
        // Each branch sets all three controls, so switching modes never leaves a control from the
        // previous mode visible.
        switch (getSearchBarMode()){
            case NONE:{
                getSearchInSpinner().setVisibility(View.GONE);
                getFilter().setVisibility(View.GONE);
                getSaveSearch().setVisibility(View.GONE);
                break;
            }
            case DEFAULT:{
                getSearchInSpinner().setVisibility(View.VISIBLE);
                getFilter().setVisibility(View.GONE);
                getSaveSearch().setVisibility(View.GONE);
                break;
            }
            case FILTERS:{
                getSearchInSpinner().setVisibility(View.GONE);
                getFilter().setVisibility(View.VISIBLE);
                getSaveSearch().setVisibility(View.GONE);
                break;
            }
            case SAVES:{
                getSearchInSpinner().setVisibility(View.GONE);
                getFilter().setVisibility(View.GONE);
                getSaveSearch().setVisibility(View.VISIBLE);
                break;
            }
            case FILTERS_SAVES:{
                getSearchInSpinner().setVisibility(View.GONE);
                getFilter().setVisibility(View.VISIBLE);
                getSaveSearch().setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    private static final String TAG = SearchBar.class.getSimpleName();

}
