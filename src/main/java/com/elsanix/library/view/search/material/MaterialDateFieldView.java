/*
 * A labelled date field. setData computes the allowed date range from the target field, fills the
 * label and shows the stored date. A click opens a DatePickerDialog bounded by that range, and the
 * chosen date is shown and saved under the field's name. SearchFieldDates holds the range and the
 * last picked date, while the lazily built view state holds the target field and stored values.
 * The text and date views are bound by MaterialDateFieldView_ after inflation, and setData relies
 * on that having happened.
 */
package com.elsanix.library.view.search.material;

import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.material.MaterialSearchFieldView;
import com.elsanix.library.interfaces.material.SearchFieldProxy;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFieldViewState;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.string.StringDateFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class MaterialDateFieldView extends RelativeLayout implements MaterialSearchFieldView{
    private static final String TAG = "MaterialDateFieldView";

    protected TextView
            text,
            date;

    private SearchFieldDates searchFieldDates;

    private SearchFieldViewState searchFieldViewState;

    /**
     * Holds the allowed range and the last chosen date, all measured from the moment of
     * construction. Min is now plus getDateFrom() days. Max is now plus getDateTo() days, clamped
     * to 24 when positive and set to 14 when zero or negative; with no field it is now plus 14
     * days. For example, getDateTo() of 30 gives now plus 24 days, and 0 gives now plus 14.
     */
    private static final class SearchFieldDates {

        private final Date minDate, maxDate;
        private Date lstDate = new Date();

        /**
         * Returns 0 when there is no minimum date, and the picker receives that 0 as its minimum.
         */
        public long getMinTime(){
            final Date minDate = getMinDate();
            return minDate != null ? minDate.getTime() : 0;
        }

        public long getMaxTime(){
            final Date maxDate = getMaxDate();
            return maxDate != null ? maxDate.getTime() : 0;
        }

        public void setLstDate(Date lstDate) {
            this.lstDate = lstDate;
        }

        /**
         * Falls back to minDate when the last date was set to null, so the picker and the
         * displayed text still get a date.
         */
        public Date getLstDate() {
            return lstDate == null ? minDate : lstDate;
        }

        public Date getMinDate() {
            return minDate;
        }

        public Date getMaxDate() {
            return maxDate;
        }

        public SearchFieldDates(final SearchField searchField) {
            // The lstDate initializer runs before this constructor body, so this reads the current
            // time.
            final long timeInMilliseconds = lstDate.getTime();
            long minTimeInMilliseconds, maxTimeInMilliseconds;
            if (searchField != null) {
                minTimeInMilliseconds = timeInMilliseconds + (searchField.getDateFrom() * 24 * 60 * 60 * 1000);
                int nDays = searchField.getDateTo();
                if (nDays > 0) {
                    // The day count is multiplied in int arithmetic; 24 days is 2,073,600,000 ms,
                    // which still fits in an int.
                    if (nDays > 24) {
                        nDays = 24;
                    }
                } else {
                    nDays = 14;
                }
                maxTimeInMilliseconds = timeInMilliseconds + (nDays * 24 * 60 * 60 * 1000);
                // A non-positive time leaves the bound null, and getMinTime or getMaxTime then
                // report 0.
                this.minDate = minTimeInMilliseconds > 0 ? new Date(minTimeInMilliseconds) : null;
                this.maxDate = maxTimeInMilliseconds > 0 ? new Date(maxTimeInMilliseconds) : null;
            } else {
                minTimeInMilliseconds = timeInMilliseconds;
                maxTimeInMilliseconds = timeInMilliseconds + (14 * 24 * 60 * 60 * 1000);
                this.minDate = minTimeInMilliseconds > 0 ? new Date(minTimeInMilliseconds) : null;
                this.maxDate = maxTimeInMilliseconds > 0 ? new Date(maxTimeInMilliseconds) : null;
            }
        }

    }

    protected TextView getText() {
        return text;
    }

    protected TextView getDate() {
        return date;
    }

    public MaterialDateFieldView(Context context) {
        super(context);
    }

    public MaterialDateFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialDateFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void attach(final ViewGroup holder) {
        if (holder != null) {
            holder.addView(this);
        }
    }

    /**
     * Installs the click handler. Clicks are ignored until setData has stored a target field, and
     * setData builds searchFieldDates before storing it.
     */
    protected void onInit() {

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSearchFieldViewState().sf() != null){
                    final Calendar minDate = Calendar.getInstance();
                    // The dialog opens on the last chosen date, or on minDate when none is held.
                    minDate.setTime(getSearchFieldDates().getLstDate());
                    final int year = minDate.get(Calendar.YEAR);
                    final int month = minDate.get(Calendar.MONTH);
                    final int day = minDate.get(Calendar.DAY_OF_MONTH);
                    final DatePickerDialog dpd = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            java.util.Calendar cal = java.util.Calendar.getInstance();
                            // Calendar.set leaves the current time of day in place, so the stored
                            // Date carries the time of the pick, not midnight.
                            cal.set(year, monthOfYear, dayOfMonth);
                            final Date date = cal.getTime();
                            getSearchFieldDates().setLstDate(date);
                            // The same formatted string is both displayed and saved, so the stored
                            // value follows the target field's date format.
                            final String textValue = formatDate(date);
                            getDate().setText(textValue);

                            if (getSearchFieldViewState().sf() != null){
                                final String key = getSearchFieldViewState().sf().getName();
                                if (!TextUtils.isEmpty(key)) {
                                    saveSearchFieldValue(key, new JSONValue(textValue), false);
                                }
                            }

                        }

                        // The work is done by NotificationsAspect before this method runs.
                        @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
                        public void saveSearchFieldValue(final String key, final JSONValue value, final boolean multiple) {
                            NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(new Factory("MaterialDateFieldView.java", getClass()).makeSJP("method-execution", new Factory("MaterialDateFieldView.java", getClass()).makeMethodSig("1", "saveSearchFieldValue", getClass(), "java.lang.String:com.elsanix.library.model.JSONValue:boolean", "key:value:multiple", "", "void"), 0), this, this, new Object[]{key, value, Conversions.booleanObject(multiple)}));
                        }

                    }, year, month, day);
                    // Both bounds come from searchFieldDates, and a missing bound is passed as 0.
                    dpd.getDatePicker().setMinDate(getSearchFieldDates().getMinTime());
                    dpd.getDatePicker().setMaxDate(getSearchFieldDates().getMaxTime());
                    dpd.show();
                }
            }
        });

    }

    /**
     * Null until setData is called with a non-null proxy.
     */
    public SearchFieldDates getSearchFieldDates() {
        return searchFieldDates;
    }

    @Override
    public void setData(SearchFieldProxy proxy, List<JSONValue> values) {
        if (proxy != null){
            // A new range is computed on every setData call, measured from the time of that call.
            searchFieldDates = new SearchFieldDates(proxy.getTarget());
            if (!TextUtils.isEmpty(proxy.getDisplayName())) {
                getText().setText(proxy.getDisplayName());
            }
            // The target must be stored here, before formatDate runs below, because formatDate
            // reads the date format from it.
            getSearchFieldViewState().sf(proxy.getTarget()).ss(values);

            final String initialValue = getSearchFieldViewState().fsss();
            Date date = getSearchFieldDates().getMinDate();
            final String dateFormat = proxy.getDateFormat();
            // Stored text is parsed with the proxy's date format; if parsing yields null,
            // getLstDate falls back to minDate. Without a format or a stored value the view shows
            // minDate, while lstDate keeps its construction time.
            if (!TextUtils.isEmpty(dateFormat) && !TextUtils.isEmpty(initialValue)){
                date = StringDateFormatter.stringToDate(initialValue, dateFormat);
                getSearchFieldDates().setLstDate(date);
                date = getSearchFieldDates().getLstDate();
            }
            final String textValue = formatDate(date);
            getDate().setText(textValue);
            // An empty formatted date (no date, no target field or no format) hides the whole
            // field.
            if (TextUtils.isEmpty(textValue)){
                setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);
        }

    }

    /**
     * Returns null when the date, the target field or its date format is missing.
     */
    private String formatDate(final Date date){
        if (date != null && getSearchFieldViewState().sf() != null){
            final String dateFormat = getSearchFieldViewState().sf().getDateFormat();
            if (!TextUtils.isEmpty(dateFormat)){
                return StringDateFormatter.dateToString(date, dateFormat);
            }
        }
        return null;
    }

    private SearchFieldViewState getSearchFieldViewState() {
        if (searchFieldViewState == null) {
            searchFieldViewState = SearchFieldViewState.build();
        }
        return searchFieldViewState;
    }

}
