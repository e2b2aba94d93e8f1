/*
 * Resolves an event start date from a form's child fields named eventStartDay, eventStartMonth and
 * eventStartYear, matched case-insensitively, and falls back to today's date for any part that is
 * missing or zero. The constructor writes the resolved parts back into those fields, so later
 * reads see concrete values. The three time methods each build a Calendar from a different source
 * (the parsed field values, their minimums or their maximums) and return epoch milliseconds, and
 * toString formats the first of these. Today's date is captured once per instance, so all
 * fallbacks within one instance agree with each other.
 */
package com.elsanix.library.model;

import com.elsanix.library.interfaces.PostFieldDatesHelper;
import com.velvetro.utils.common.helpers.SimpleTypeParser;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;
import com.velvetro.utils.common.helpers.string.StringDateFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PostFieldDatesHelperImplLegacy implements PostFieldDatesHelper {
	
	/**
	 * The form whose fields array is searched; when it is null every lookup finds nothing and all
	 * parts fall back to today.
	 */
	private PostFieldData data;
	/**
	 * Created on first use and never refreshed, so an instance that lives past midnight keeps the
	 * earlier day as its default.
	 */
	private Calendar calendarDefaults;
	
	private Calendar getCalendarDefaults() {
		if (calendarDefaults == null) {
			calendarDefaults = Calendar.getInstance();
			calendarDefaults.setTime(new Date());
		}
		return calendarDefaults;		
	}
	
	private int getDefaultYear() {
		return getCalendarDefaults().get(Calendar.YEAR);
	}

	private int getDefaultMonth() {
		// Calendar.MONTH is zero-based, so one is added to give a month from 1 to 12; the time
		// methods subtract it again before calling Calendar.set.
		return getCalendarDefaults().get(Calendar.MONTH) + 1;
	}
	
	private int getDefaultDay() {
		return getCalendarDefaults().get(Calendar.DAY_OF_MONTH);
	}

	private PostFieldData getData() {
		return data;
	}

	/**
	 * Returns the matching fields in the order of the form's fields array and skips null entries;
	 * the list is empty, never null, when the form or its fields are absent.
	 */
	private List<PostFieldData> findPostFields(String... fieldNames) {
		PostFieldData pfd = getData();
		List<PostFieldData> ol = new ArrayList<PostFieldData>();
		if (pfd != null) {
			PostFieldData[] fs = pfd.getFields();
			if (fs != null) {
				for (PostFieldData f : fs) {
					if (f != null) {
						for (String fieldName : fieldNames) {
							if (StringAnalyzer.equalIgnoreCase(fieldName, f.getName())) {
								ol.add(f);
							}
						}
					}
				}
			}
		}
		return ol;
	}

	public long getCurTime() {
		
		List<PostFieldData> pfs = findPostFields("eventStartDay", "eventStartMonth", "eventStartYear");
		
		int dd=0;
		int mm=0;
		int yyyy=0;
		
        if (pfs != null) {
        	// If several fields share one of these names, each overwrites the last, so the final
        	// one in the array wins.
        	for (PostFieldData pf : pfs) {
        		if (pf != null) {
        			if (StringAnalyzer.equalIgnoreCase("eventStartDay", pf.getName())) {
        				dd = SimpleTypeParser.tryParseInt(pf.getValue());
        			} else if (StringAnalyzer.equalIgnoreCase("eventStartMonth", pf.getName())) {
        				mm = SimpleTypeParser.tryParseInt(pf.getValue());
        			} else if (StringAnalyzer.equalIgnoreCase("eventStartYear", pf.getName())) {
        				yyyy = SimpleTypeParser.tryParseInt(pf.getValue());
        			}
        		}        		
        	}
		}

        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance starts at the current instant and set replaces only year, month and
        // day, so the hour, minute, second and millisecond of the call stay in the result.
        // Example: day "5", month "3" and a year that parses to zero give set(currentYear, 2, 5),
        // the fifth of March; the default lenient Calendar rolls a day of 31 in a 30-day month
        // into the next month.
        calendar.set(yyyy == 0 ? getDefaultYear() : yyyy, (mm == 0 ? getDefaultMonth() : mm) - 1, dd == 0 ? getDefaultDay() : dd);
        
        return calendar.getTimeInMillis();
	}

	/**
	 * Resolves the date as getCurTime does, but from each field's minimum instead of its value; a
	 * minimum of zero takes today's part.
	 */
	@Override
	public long getMinTime() {
		
		List<PostFieldData> pfs = findPostFields("eventStartDay", "eventStartMonth", "eventStartYear");
		
		int dd=0;
		int mm=0;
		int yyyy=0;
		
        if (pfs != null) {
        	for (PostFieldData pf : pfs) {
        		if (pf != null) {
        			if (StringAnalyzer.equalIgnoreCase("eventStartDay", pf.getName())) {
        				dd = pf.getMin();
        			} else if (StringAnalyzer.equalIgnoreCase("eventStartMonth", pf.getName())) {
        				mm = pf.getMin();
        			} else if (StringAnalyzer.equalIgnoreCase("eventStartYear", pf.getName())) {
        				yyyy = pf.getMin();
        			}
        		}        		
        	}
		}

        Calendar calendar = Calendar.getInstance();
        calendar.set(yyyy == 0 ? getDefaultYear() : yyyy, (mm == 0 ? getDefaultMonth() : mm) - 1, dd == 0 ? getDefaultDay() : dd);
        
        return calendar.getTimeInMillis();
	}

	/**
	 * Same as getMinTime, using each field's maximum.
	 */
	@Override
	public long getMaxTime() {
		
		List<PostFieldData> pfs = findPostFields("eventStartDay", "eventStartMonth", "eventStartYear");
		
		int dd=0;
		int mm=0;
		int yyyy=0;
		
        if (pfs != null) {
        	for (PostFieldData pf : pfs) {
        		if (pf != null) {
        			if (StringAnalyzer.equalIgnoreCase("eventStartDay", pf.getName())) {
        				dd = pf.getMax();
        			} else if (StringAnalyzer.equalIgnoreCase("eventStartMonth", pf.getName())) {
        				mm = pf.getMax();
        			} else if (StringAnalyzer.equalIgnoreCase("eventStartYear", pf.getName())) {
        				yyyy = pf.getMax();
        			}
        		}        		
        	}
		}

        Calendar calendar = Calendar.getInstance();
        calendar.set(yyyy == 0 ? getDefaultYear() : yyyy, (mm == 0 ? getDefaultMonth() : mm) - 1, dd == 0 ? getDefaultDay() : dd);
        
        return calendar.getTimeInMillis();
	}

	/**
	 * Returns the first matching field whose value parses to a positive number, otherwise the
	 * current year; unlike getCurTime, the first match wins here.
	 */
	@Override
	public int getYear() {
		List<PostFieldData> pfs = findPostFields("eventStartYear");
        if (pfs != null) {
        	for (PostFieldData pf : pfs) {
        		if (pf != null && StringAnalyzer.equalIgnoreCase("eventStartYear", pf.getName())) {
        			int i = SimpleTypeParser.tryParseInt(pf.getValue());
        			if (i > 0) {
        				return i;
        			}
        		}
        	}
		}
        return getDefaultYear();
	}

	/**
	 * As getYear for the month field; the fallback is the one-based current month.
	 */
	@Override
	public int getMonth() {
		List<PostFieldData> pfs = findPostFields("eventStartMonth");
        if (pfs != null) {
        	for (PostFieldData pf : pfs) {
        		if (pf != null && StringAnalyzer.equalIgnoreCase("eventStartMonth", pf.getName())) {
        			int i = SimpleTypeParser.tryParseInt(pf.getValue());
        			if (i > 0) {
        				return i;
        			}
        		}
        	}
		}
        return getDefaultMonth();
	}

	/**
	 * As getYear for the day field; the fallback is today's day of month.
	 */
	@Override
	public int getDay() {
		List<PostFieldData> pfs = findPostFields("eventStartDay");
        if (pfs != null) {
        	for (PostFieldData pf : pfs) {
        		if (pf != null && StringAnalyzer.equalIgnoreCase("eventStartDay", pf.getName())) {
        			int i = SimpleTypeParser.tryParseInt(pf.getValue());
        			if (i > 0) {
        				return i;
        			}
        		}
        	}
		}
        return getDefaultDay();
	}

	/**
	 * Writes the year as decimal text into every field named eventStartYear; when no such field
	 * exists nothing happens, so no field is ever added.
	 */
	@Override
	public void setYear(int year) {
		List<PostFieldData> pfs = findPostFields("eventStartYear");
        if (pfs != null) {
        	for (PostFieldData pf : pfs) {
        		if (pf != null && StringAnalyzer.equalIgnoreCase("eventStartYear", pf.getName())) {
        			pf.setValue(String.valueOf(year));
        		}
        	}
		}
	}

	@Override
	public void setMonth(int month) {
		List<PostFieldData> pfs = findPostFields("eventStartMonth");
        if (pfs != null) {
        	for (PostFieldData pf : pfs) {
        		if (pf != null && StringAnalyzer.equalIgnoreCase("eventStartMonth", pf.getName())) {
        			pf.setValue(String.valueOf(month));
        		}
        	}
		}
	}

	@Override
	public void setDay(int day) {
		List<PostFieldData> pfs = findPostFields("eventStartDay");
        if (pfs != null) {
        	for (PostFieldData pf : pfs) {
        		if (pf != null && StringAnalyzer.equalIgnoreCase("eventStartDay", pf.getName())) {
        			pf.setValue(String.valueOf(day));
        		}
        	}
		}
	}
	
	/**
	 * The data must be assigned before the calls below, because each getter searches it.
	 */
	public PostFieldDatesHelperImplLegacy(PostFieldData data) {
		super();
		this.data = data;
		
        // Each pair writes the resolved value back; for example an empty eventStartDay becomes
        // today's day of month as text.
        setYear(getYear());
        setMonth(getMonth());
        setDay(getDay());
	}

	/**
	 * Formats the current date as yyyy-MM-dd; any exception from the formatter falls through to
	 * Object's default string.
	 */
	@Override
	public String toString() {
		try {
			return StringDateFormatter.dateToString(new Date(getCurTime()), "yyyy-MM-dd");
		} catch (Exception e) {
		}
		return super.toString();
	}

}
