/*
 * PostManageAccountData response type that ParsersFactory maps to DraftsParser for parsing.
 */
package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.PostManageAccountData;

public final class DraftsResponse extends CraigslistResponse<PostManageAccountData> {
}
