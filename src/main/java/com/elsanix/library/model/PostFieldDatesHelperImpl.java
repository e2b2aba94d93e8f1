/*
 * Lets a date picker read and edit a PostFieldData whose value is a date string in the field's own
 * format. Each getter parses that value and falls back to today when the value is missing or does
 * not parse. Each setter changes one part of a shared Calendar and writes the whole Calendar back
 * into the value. The constructor seeds the Calendar by feeding each getter's result to its
 * setter, year then month then day. The min and max bounds are today shifted by the field's min
 * and max in months.
 */
package com.elsanix.library.model;

import android.text.TextUtils;

import com.elsanix.library.interfaces.PostFieldDatesHelper;
import com.velvetro.utils.common.helpers.string.StringDateFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PostFieldDatesHelperImpl implements PostFieldDatesHelper {

	private PostFieldData data;
	private Calendar calendar;
	private Calendar calendarDefaults;

	/**
	 * Created once and kept, so the default year, month and day all come from the same moment,
	 * even across midnight.
	 */
	private Calendar getCalendarDefaults() {
		if (calendarDefaults == null) {
			calendarDefaults = Calendar.getInstance();
			calendarDefaults.setTime(new Date());
		}
		return this.calendarDefaults;
	}

	private int getDefaultYear() {
		return getCalendarDefaults().get(Calendar.YEAR);
	}

	private int getDefaultMonth() {
		return getCalendarDefaults().get(Calendar.MONTH);
	}

	private int getDefaultDay() {
		return getCalendarDefaults().get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Returns null instead of throwing when the value or format is empty, the pattern is invalid,
	 * or the value does not match it; callers then fall back to today's date.
	 */
	private java.util.Date valueToDate() {
		if (data != null) {
			String value = data.getValue();
			String format = data.getFormat();
			if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(format)) {
				try {
					SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
					return sdf.parse(value);
				} catch (IllegalArgumentException |
						NullPointerException |
						ParseException e) { }
			}
		}
		return null;
	}

	private Calendar calendar() {
		if (calendar == null) {
			calendar = Calendar.getInstance();
		}
		return calendar;
	}

	/**
	 * Overwrites the shared Calendar with the parsed date. Setters write the Calendar back into
	 * the value first, so the two normally hold the same date.
	 */
	private Calendar wrapDateWithCalendar(java.util.Date date) {
		calendar().setTime(date);
		return calendar();
	}

	/**
	 * Uses a new Calendar so the shared one is untouched. set(year, month, day) leaves the time of
	 * day at the current clock time.
	 */
	public long getCurTime() {
		int day = getDay();
		int month = getMonth();
		int year = getYear();
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day);
		return calendar.getTimeInMillis();
	}

	@Override
	public long getMinTime() {
		int day = getDefaultDay();
		// Example: on 15 March with min 2, the month index 2 - 2 = 0 gives 15 January. Calendar is
		// lenient by default, so a negative month moves into the previous year: min 4 from March
		// gives November of the year before.
		int month = getDefaultMonth() - ((data != null) ? data.getMin() : 0);
		int year = getDefaultYear();
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day);
		return calendar.getTimeInMillis();
	}

	@Override
	public long getMaxTime() {
		int day = getDefaultDay();
		// With the same leniency, a day missing from the target month carries over: on 31 March
		// with max 1, the date becomes 31 April, which resolves to 1 May.
		int month = getDefaultMonth() + ((data != null) ? data.getMax() : 0);
		int year = getDefaultYear();
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day);
		return calendar.getTimeInMillis();
	}

	/**
	 * get currently selected year
	 */
	@Override
	public int getYear() {
		java.util.Date date = valueToDate();
		if (date != null) {
			return wrapDateWithCalendar(date).get(Calendar.YEAR);
		} else {
			return getDefaultYear();
		}
	}

	/**
	 * get currently selected month
	 */
	@Override
	public int getMonth() {
		java.util.Date date = valueToDate();
		if (date != null) {
			return wrapDateWithCalendar(date).get(Calendar.MONTH);
		} else {
			return getDefaultMonth();
		}
	}

	/**
	 * get currently selected day
	 */
	@Override
	public int getDay() {
		java.util.Date date = valueToDate();
		if (date != null) {
			return wrapDateWithCalendar(date).get(Calendar.DAY_OF_MONTH);
		} else {
			return getDefaultDay();
		}
	}

	/**
	 * Formats the shared Calendar, so every setter change so far is included. Without data or a
	 * format it does nothing, and the value keeps its old text.
	 */
	private void setValue() {
		if (data == null) {
			return;
		}
		String format = data.getFormat();
		if (TextUtils.isEmpty(format)) {
			return;
		}
		String value = StringDateFormatter.dateToString(calendar().getTime(), format);
		data.setValue(value);
	}

	/**
	 * update only year
	 * @param year
	 */
	@Override
	public void setYear(int year) {
		if (data != null) {
			calendar().set(Calendar.YEAR, year);
			setValue();
		}
	}

	/**
	 * update only month
	 * @param month
	 */
	@Override
	public void setMonth(int month) {
		if (data != null) {
			calendar().set(Calendar.MONTH, month);
			setValue();
		}
	}

	/**
	 * update only day
	 * @param day
	 */
	@Override
	public void setDay(int day) {
		if (data != null) {
			// Calendar.DATE is the same field as DAY_OF_MONTH.
			calendar().set(Calendar.DATE, day);
			setValue();
		}
	}

	/**
	 * Each getter re-parses the value the previous setter just wrote, so the order matters. With
	 * no format, setValue does nothing and the Calendar keeps today's time with only the year,
	 * month and day replaced.
	 */
	public PostFieldDatesHelperImpl(PostFieldData data) {
		this.data = data;
		setYear(getYear());
		setMonth(getMonth());
		setDay(getDay());
	}

	@Override
	public String toString() {
		// Any failure falls back to Object's toString; for example, null data makes getFormat
		// throw a NullPointerException.
		try {
			return StringDateFormatter.dateToString(new Date(getCurTime()), this.data.getFormat());
		} catch (Exception e) {
			return super.toString();
		}
	}
}
