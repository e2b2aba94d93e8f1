/*
 * PostManageAccountData response type that ParsersFactory maps to PostingsParser for parsing.
 */
package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.PostManageAccountData;

public final class PostingsResponse extends CraigslistResponse<PostManageAccountData> {
}
