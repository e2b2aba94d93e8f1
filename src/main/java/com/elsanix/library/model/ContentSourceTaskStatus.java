/*
 * Lists the three states a content source task can report.
 */
package com.elsanix.library.model;

public enum ContentSourceTaskStatus {
    UNKNOWN,
    PROCESSING,
    FINISHED
}
