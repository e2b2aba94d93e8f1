/*
 * Holds a date as separately readable and writable year, month and day values, plus upper and
 * lower time bounds as longs.
 */
package com.elsanix.library.interfaces;

public interface PostFieldDatesHelper {
    long getMaxTime();
    long getMinTime();
    int getYear();
    int getMonth();
    int getDay();
    void setYear(int year);
    void setMonth(int month);
    void setDay(int day);
}
