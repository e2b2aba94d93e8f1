/*
 * Chooses the parser for a response by its class. createParser tests the given class against each
 * known response type with isAssignableFrom and returns a new parser instance for the first match.
 * Several response types carry the same payload, such as Ads, yet get different parsers, so the
 * choice rests on the response class and not on the parsed model type. Classes it does not know
 * yield null.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.core.parser.response.AdResponse;
import com.elsanix.library.core.parser.response.AdsLightweightResponse;
import com.elsanix.library.core.parser.response.AdsResponse;
import com.elsanix.library.core.parser.response.AdsRssResponse;
import com.elsanix.library.core.parser.response.BestOfAdsResponse;
import com.elsanix.library.core.parser.response.ContactInfoResponse;
import com.elsanix.library.core.parser.response.DraftsResponse;
import com.elsanix.library.core.parser.response.FlagResponse;
import com.elsanix.library.core.parser.response.OneTimeResponse;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.core.parser.response.PostingsResponse;
import com.elsanix.library.core.parser.response.RawResponse;
import com.elsanix.library.core.parser.response.ReplyResponse;
import com.elsanix.library.core.parser.response.VoidResponse;

public final class ParsersFactory {
    /**
     * Each shown response class is final and extends CraigslistResponse directly, so at most one
     * test can pass and the order of the checks does not change the result. A null class makes
     * isAssignableFrom throw NullPointerException.
     */
    public static Parser createParser(Class<?> clazz) {
        if (AdResponse.class.isAssignableFrom(clazz)) {
            return new AdParser();
        }
        if (AdsLightweightResponse.class.isAssignableFrom(clazz)) {
            return new AdsLightweightParser();
        }
        if (AdsResponse.class.isAssignableFrom(clazz)) {
            return new AdsParser();
        }
        if (AdsRssResponse.class.isAssignableFrom(clazz)) {
            return new AdsRssParser();
        }
        if (ReplyResponse.class.isAssignableFrom(clazz)) {
            return new ReplyParser();
        }
        if(FlagResponse.class.isAssignableFrom(clazz)) {
            return new FlagParser();
        }
        if(BestOfAdsResponse.class.isAssignableFrom(clazz)) {
            return new BestOfParser();
        }
        if(ContactInfoResponse.class.isAssignableFrom(clazz)) {
            return new ContactInfoParser();
        }
        if(PostResultContainerResponse.class.isAssignableFrom(clazz)) {
            return new PostResultContainerParser();
        }
        if(PostingsResponse.class.isAssignableFrom(clazz)) {
            return new PostingsParser();
        }
        if(DraftsResponse.class.isAssignableFrom(clazz)) {
            return new DraftsParser();
        }
        if(VoidResponse.class.isAssignableFrom(clazz)) {
            return new VoidParser();
        }
        if(RawResponse.class.isAssignableFrom(clazz)) {
            return new RawParser();
        }
        if(OneTimeResponse.class.isAssignableFrom(clazz)) {
            return new OneTimeParser();
        }
        // Reached for any class outside the list, including CraigslistResponse.class itself, so
        // callers must handle a null parser.
        return null;
    }
}
