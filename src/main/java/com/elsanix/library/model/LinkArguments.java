/*
 * Parses a URL query into a list of arguments and turns it back into a query string. The
 * constructor splits on '&' and keeps only pairs whose isValid returns true, so a null or empty
 * query gives an empty list.
 */
package com.elsanix.library.model;

import android.text.TextUtils;

import com.velvetro.utils.common.helpers.string.StringTrimmer;

import java.util.ArrayList;
import java.util.Collections;

public final class LinkArguments extends ArrayList<LinkArgument> {
    public LinkArguments(String query) {
        if (!TextUtils.isEmpty(query)) {
            String[] pairs = query.split("&");
            for (String pair : pairs) {
                LinkArgument arg = new LinkArgument(pair);
                if (arg.isValid())
                    add(arg);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (LinkArgument arg : this) {
            // Each argument is followed by '&', and the trailing one is passed to trimRight.
            sb.append(arg.toString() + "&");
        }

        return StringTrimmer.trimRight(sb.toString(), "&");
    }

    /**
     * Sorts in place by LinkArgument's natural order and returns this list for chaining.
     */
    public LinkArguments sort() {
        Collections.sort(this);
        return this;
    }

    /**
     * Leaves out the '&' separator when either side is empty, and returns "" when both are.
     */
    public String concatWith(LinkArguments addition) {
        String src = toString();
        String add = addition.toString();

        if (TextUtils.isEmpty(src) && TextUtils.isEmpty(add))
            return "";

        if (TextUtils.isEmpty(src))
            return add;

        if (TextUtils.isEmpty(add))
            return src;

        return src + "&" + add;
    }
}
