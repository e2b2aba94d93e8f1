/*
 * Lets error kinds supply the resource id of their user message.
 */
package com.helpshift.common.errors;

/** Something to tell the user: a string resource. */
public interface MessageItem {
    int getMessageResId();
}
