/*
 * Builds a vertical key/value row that shows a capitalized attribute key and value and copies the
 * value to the clipboard when tapped. A subclass such as MaterialAttributeView_ sets paddingTop
 * before calling onInit, which applies it as top padding. It assigns key and value before calling
 * onInitViews, which installs the copy handler and widens the value's touch area. setData fills in
 * or hides the two views, and disableTopPadding removes the padding that onInit applied.
 */
package com.elsanix.library.view.material;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.model.Attribute;
import com.velvetro.utils.common.helpers.string.WordCapitalize;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.SystemManager;
import com.velvetro.utils.common.managers.ToastManager;

public class MaterialAttributeView extends LinearLayout
{
    protected TextView key;
    protected TextView value;
    /**
     * Top padding in pixels, filled by the subclass before onInit reads it.
     */
    protected int paddingTop;

    protected int getInternalPaddingTop()
    {
        return paddingTop;
    }

    protected TextView getKey()
    {
        return key;
    }

    protected TextView getValue()
    {
        return value;
    }

    public MaterialAttributeView(Context context) {
        super(context);

    }

    public MaterialAttributeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialAttributeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MaterialAttributeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    protected void onInit()
    {
        setOrientation(LinearLayout.VERTICAL);
        // Side and bottom padding are zeroed; only the top uses paddingTop.
        setPadding(0, getInternalPaddingTop(), 0, 0);
    }

    protected void onInitViews()
    {
        // Nothing is wired until the value view is known; a null value leaves the row without copy
        // or touch handling.
        if (value != null) {
            // Deferred to a later message-loop pass so that getHitRect reads the value's laid-out
            // bounds rather than the empty bounds it has during initialization.
            post(new Runnable() {
                @Override
                public void run() {


                    Rect hitRect = new Rect();

                    value.setOnClickListener(new OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            TextView textView = (TextView) view;
                            Context context = view.getContext();

                            if (key != null)
                            {
                                CharSequence title = key.getText();
                                // The key text serves as the clipboard label, falling back to
                                // "Label" when it is empty; a row without a key view copies
                                // nothing.
                                String label = TextUtils.isEmpty(title) ? "Label" : title + "";

                                boolean success = SystemManager.getInstance().
                                        copyToClipboard(context, label, textView.getText());

                                if (success)
                                {
                                    ToastManager.getInstance(context).showToast(R.string.common_copied);
                                }
                            }
                        }
                    });

                    value.getHitRect(hitRect);

                    // The tap area grows by 18dp on every side. For example, if that came to 54
                    // px, a 100x40 px value rect would become 208x148 px.
                    int dpiToPixelsMargin = ResourcesManager.getInstance(getContext()).dpiToPixels(18.0F);
                    hitRect.left -= dpiToPixelsMargin;
                    hitRect.top -= dpiToPixelsMargin;
                    hitRect.right += dpiToPixelsMargin;
                    hitRect.bottom += dpiToPixelsMargin;

                    TouchDelegate touchDelegate = new TouchDelegate(hitRect, value);
                    // The delegate is installed only when the parent is a View, and it replaces
                    // any delegate the parent already had.
                    if (View.class.isInstance(value.getParent())) {
                        ((View) value.getParent()).setTouchDelegate(touchDelegate);
                    }
                }
            });
        }
    }

    /**
     * A null attribute leaves the view as it was; key and value views are shown again when their
     * text is present, so a reused view does not keep earlier GONE states.
     */
    public void setData(Attribute attribute)
    {
        // Key and value are capitalized word by word before being shown.
        if (attribute != null) {

            String keyText = attribute.getKey();
            String valueText = attribute.getValue();

            // Format the texts
            if (!TextUtils.isEmpty(keyText))
            {
                keyText = WordCapitalize.capitalizeEveryWord(keyText);
                getKey().setVisibility(VISIBLE);
                getKey().setText(keyText);
                // The value's content description is the key text, so accessibility services
                // announce what the value belongs to.
                getValue().setContentDescription(keyText);
            }
            else
            {
                getKey().setVisibility(GONE);

                // Without a key the value gets no content description
                getValue().setContentDescription(null);
            }

            if (!TextUtils.isEmpty(valueText))
            {
                // Uses the value's default link colour as its text colour.
                getValue().setTextColor(getValue().getLinkTextColors().getDefaultColor());

                valueText = WordCapitalize.capitalizeEveryWord(valueText);
                getValue().setVisibility(VISIBLE);
                getValue().setText(valueText);
            }
            else
            {
                // Hide the value when it is empty
                getValue().setVisibility(GONE);
            }
        }
    }

    /**
     * Sets the top padding to 0.
     */
    public void disableTopPadding()
    {
        // Keeps the other three paddings as they are, so it can be called after onInit.
        setPadding(
                getPaddingLeft(),
                0,
                getPaddingRight(),
                getPaddingBottom());
    }
}
