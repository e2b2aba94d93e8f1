/*
 * PostResultContainer response type that ParsersFactory maps to PostResultContainerParser.
 */
package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.PostResultContainer;

public final class PostResultContainerResponse extends CraigslistResponse<PostResultContainer> {
}
