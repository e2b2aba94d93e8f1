package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.model.ReplyTemplate;

/**
 * Row of the reply templates list; it shows the template name, and a tap on the row opens it.
 */
public class ReplyTemplateView extends RelativeLayout {

    protected TextView text;
    protected View editSearchButton;
    protected int itemHeight;
    private ReplyTemplate replyTemplate;

    public ReplyTemplateView(Context context) {
        super(context);
    }

    public ReplyTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReplyTemplateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onInit() {
        setLayoutParams(new AbsListView.LayoutParams(-1, itemHeight));
        setMinimumHeight(itemHeight);
    }

    protected void onInitViews() {
        editSearchButton.setVisibility(View.GONE);
    }

    public void dismissPopup(Object sender) {
    }

    public ReplyTemplate getReplyTemplate() {
        return replyTemplate;
    }

    public void setData(ReplyTemplate replyTemplate) {
        this.replyTemplate = replyTemplate;
        text.setText(replyTemplate != null ? replyTemplate.getName() : null);
    }
}
