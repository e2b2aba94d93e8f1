/*
 * Lazily creates one PostingNavigation on the first posting() call and returns that same instance
 * afterwards.
 */
package com.elsanix.library.manager;

import com.elsanix.library.model.PostingNavigation;

public class NavigationHelper {

    private static PostingNavigation postingNavigation;

    public static PostingNavigation posting() {
        if (postingNavigation == null) {
            postingNavigation = new PostingNavigation();
        }
        return postingNavigation;
    }

}
