/*
 * Names the stylesheet for the managed account's drafts page; BaseParser does the parsing.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.model.PostManageAccountData;

/**
 * Parses the drafts page of the managed account.
 */
public final class DraftsParser extends BaseParser<PostManageAccountData> {
    @Override
    public String xsltFileName() {
        return "manage_account_drafts_6180.xsl";
    }
}
