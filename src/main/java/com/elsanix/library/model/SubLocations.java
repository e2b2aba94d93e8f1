/*
 * Stores child locations with two counts. setSubareas resets the total to the array length, or 0
 * for null, while the selected count changes only through its own setter.
 */
package com.elsanix.library.model;

public final class SubLocations {

    private Location[] subareas;

    private int subareasCount;

    private int selectedSubareasCount;

    public Location[] getSubareas() {
        return subareas;
    }

    public void setSubareas(Location[] subareas) {
        this.subareas = subareas;
        setSubareasCount(subareas == null ? 0 : subareas.length);
    }

    public int getSubareasCount() {
        return subareasCount;
    }

    public void setSubareasCount(int subareasCount) {
        this.subareasCount = subareasCount;
    }

    public int getSelectedSubareasCount() {
        return selectedSubareasCount;
    }

    public void setSelectedSubareasCount(int selectedSubareasCount) {
        this.selectedSubareasCount = selectedSubareasCount;
    }
}
