/*
 * Centered TextView that shows the top title of a PostFormData, with every word capitalized.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.elsanix.library.model.PostFormData;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

public class PostFormButton extends TextView {
    private PostFormData postFormData;

    public PostFormButton(Context context) {
        super(context);
        init(context, null, 0);
    }

    public PostFormButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PostFormButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public void setData(PostFormData postFormData) {
        this.postFormData = postFormData;

        // A null form is still stored, and null is passed to the capitalizer as the title.
        setText(WordCapitalize.capitalizeEveryWord(postFormData != null ? postFormData.getTopTitle() : null));
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // All three constructors end here, so the text is centered however the button is created.
        // The attrs and style arguments are not read.
        setGravity(Gravity.CENTER);
    }


}
