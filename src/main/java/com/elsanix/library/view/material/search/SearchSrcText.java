/*
 * Search text field that keeps the normal editor-action handling and adds one case. A keyboard
 * submit on blank text becomes an ACTION_SEARCH intent with an empty query, which is handed to the
 * annotated onNewIntent.
 */
package com.elsanix.library.view.material.search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;

/**
 * Search field that reports an empty query submitted from the keyboard
 * through the {@link ANotify} notification on {@code onNewIntent}.
 */
public class SearchSrcText extends SearchView.SearchAutoComplete {
    /**
     * Static, so one value is shared by every instance of this class and its subclasses.
     */
    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private static Object frontActivity;

    public SearchSrcText(Context context) {
        super(context);
    }
    public SearchSrcText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public SearchSrcText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onEditorAction(int actionCode) {
        // The superclass handles the action first; the blank check below only adds behaviour after
        // it.
        super.onEditorAction(actionCode);
        // Trimmed length counts whitespace-only text as empty, so "   " takes the same path as "".
        final boolean isEmpty = TextUtils.getTrimmedLength(getText()) == 0;
        if (isEmpty) {
            // Only these four submit-style actions are handled. Others, such as IME_ACTION_NEXT,
            // fall through without building an intent.
            switch(actionCode) {
                case EditorInfo.IME_ACTION_SEARCH:
                case EditorInfo.IME_ACTION_SEND:
                case EditorInfo.IME_ACTION_DONE:
                case EditorInfo.IME_ACTION_GO:
                    Intent intent = new Intent(Intent.ACTION_SEARCH);
                    intent.putExtra(SearchManager.QUERY, "");
                    onNewIntent(intent);
                    break;
            }
        }
    }

    // The notification aspect runs before this method's execution.
    @ANotify(vvalue = R.id.onNewIntent)
    private void onNewIntent(final Intent intent) {}
}
