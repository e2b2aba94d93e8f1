/*
 * Shows a subscription option with period, price and action labels, and routes taps on the action
 * label to one stored listener. The three labels are set by a subclass; the setters throw
 * NullPointerException if called before then.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class MaterialSubscriptionView extends ConstraintLayout {

    protected TextView labelPeriod, labelPrice, buttonAction;

    private OnClickListener onClickListener;

    public MaterialSubscriptionView(Context context) {
        super(context);
    }

    public MaterialSubscriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialSubscriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPeriodText(int resId) {
        labelPeriod.setText(resId);
    }

    public void setPricedText(int resId) {
        labelPrice.setText((resId));
    }

    public void setActionText(int resId) {
        buttonAction.setText(resId);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    protected void onActionClicked(View view) {
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
