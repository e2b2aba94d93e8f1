/*
 * A RelativeLayout-based action bar item that inflates a layout holding an icon button, a text
 * view and an optional selector view, and shows the icon, the text or both according to a view
 * mode. The constructors store the icon, type and text and then call init, which looks up the
 * children. Setters called after that update the children directly. setSelected shows the selector
 * in the selection color and switches the text between its default and selected colors. Click
 * listeners are also forwarded to the icon button, and getContentWidth measures the visible
 * children using the specs saved by the last onMeasure.
 */
package com.elsanix.library.view.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;

public final class UserActionBarItemView extends RelativeLayout {

    /**
     * Decides which of the icon and text children setViewMode leaves visible.
     */
    public static enum ViewModeType {
        ICON,
        TEXT,
        ICON_AND_TEXT
    }

    /**
     * Horizontal placement of the content layout inside this item, applied by
     * setViewContentAligment.
     */
    public static enum ViewContentAligmentType {
        LEFT,
        CENTER,
        RIGHT
    }


    private RelativeLayout mMainLayout;
    /**
     * Only looked up when the constructor gets hasSelection true; otherwise it stays null and
     * setSelected skips it.
     */
    private View mSelector;
    private ImageButton mImageButton;
    private TextView mTextView;
    /**
     * The default is only recorded, since init never calls setViewMode, so the children start with
     * the visibility the inflated layout gives them.
     */
    private ViewModeType mViewMode = ViewModeType.ICON;
    private ViewContentAligmentType mViewContentAligment = ViewContentAligmentType.CENTER;
    /**
     * Zero until setSelectionColor is called; it is applied to the selector background on every
     * setSelected call.
     */
    private int selectionColor;
    /**
     * Both text colors start as the text view's inflated color, so selecting changes nothing in
     * the text until one of them is set.
     */
    private int defaultTextColor;
    private int selectedTextColor;

    /**
     * A free-form identifier that is only stored and returned here.
     */
    private String mType;
    private String mText;
    private Drawable mIcon;

    public ViewModeType getViewMode() {
        return mViewMode;
    }

    /**
     * The color also becomes the unselected color used by setSelected, so a later deselect
     * restores it.
     */
    public void setTextColor(int color){
        if(mTextView != null) {
            mTextView.setTextColor(color);
        }
        defaultTextColor = color;
    }

    public void setTextSize(int unit, float size){
        if(mTextView != null) {
            mTextView.setTextSize(unit, size);
        }
    }

    /**
     * Uses the TextView default unit, scaled pixels.
     */
    public void setTextSize( float size){
        if(mTextView != null) {
            mTextView.setTextSize(size);
        }
    }

    /**
     * Values other than LinearLayout.HORIZONTAL or VERTICAL skip the gravity change but are still
     * passed to setOrientation.
     */
    public void setTextOrientation(int orientation){
        View contentLayout = mMainLayout.findViewById(R.id.view_user_action_bar_content);
        if(contentLayout instanceof LinearLayout){
            switch (orientation){
                case LinearLayout.HORIZONTAL:
                    ((LinearLayout)contentLayout).setGravity(Gravity.CENTER_VERTICAL);
                    break;
                case LinearLayout.VERTICAL:
                    ((LinearLayout)contentLayout).setGravity(Gravity.CENTER_HORIZONTAL);
                    break;
            }
            ((LinearLayout)contentLayout).setOrientation(orientation);
        }
    }

    /**
     * A null mode throws NullPointerException, because a switch on an enum dereferences it.
     */
    public void setViewMode(ViewModeType viewMode) {
        this.mViewMode = viewMode;
        switch (this.mViewMode){
            case ICON:
                mImageButton.setVisibility(VISIBLE);
                mTextView.setVisibility(GONE);
                break;
            case TEXT:
                mImageButton.setVisibility(GONE);
                mTextView.setVisibility(VISIBLE);
                break;
            case ICON_AND_TEXT:
                mImageButton.setVisibility(VISIBLE);
                mTextView.setVisibility(VISIBLE);
                break;

        }
    }

    public ViewContentAligmentType getViewContentAligment() {
        return mViewContentAligment;
    }

    public void setViewContentAligment(ViewContentAligmentType viewContentAligment) {
        this.mViewContentAligment = viewContentAligment;
        View view = mMainLayout.findViewById(R.id.view_user_action_bar_content);
        // Fresh params replace the content layout's inflated ones, so rules and margins from the
        // layout resource are not kept.
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        switch (this.mViewContentAligment){
            case LEFT:
                layoutParams.addRule(ALIGN_PARENT_LEFT);
                break;
            case CENTER:
                layoutParams.addRule(CENTER_HORIZONTAL);
                break;
            case RIGHT:
                layoutParams.addRule(ALIGN_PARENT_RIGHT);
                break;
        }
        // Vertical centering is added for every alignment.
        layoutParams.addRule(CENTER_VERTICAL);
        // Re-adding the view with the new params makes the parent lay it out under the new rules;
        // any exception is only printed.
        try {
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
                ((ViewGroup) parent).addView(view, layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getText() {
        return mText;
    }

    /**
     * Only stores the text: the TextView is filled once in init, so a later call does not change
     * what is shown.
     */
    public void setText(String text) {
        this.mText = text;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public void setIcon(Drawable icon) {
        this.mIcon = icon;
        if(mImageButton != null){
            mImageButton.setImageDrawable(getIcon());
        }
     }

    public UserActionBarItemView(Context context, Drawable icon, String type) {
        this(context, icon, type, true);
    }

    public UserActionBarItemView(Context context, Drawable icon, String type, boolean hasSelection) {
        this(context, icon, type, null, hasSelection);
    }

    /**
     * The other constructors lead here, and the fields are set before init because init reads
     * getIcon and getText.
     */
    public UserActionBarItemView(Context context, Drawable icon, String type, String text, boolean hasSelection) {
        super(context);
        this.mIcon = icon;
        this.mType = type;
        this.mText = text;
        init(hasSelection);
    }

    private void init(boolean hasSelection) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot true, inflate returns this view as the root, so mMainLayout is the
        // item itself with the layout's children added to it.
        mMainLayout = (RelativeLayout) inflater.inflate(R.layout.view_user_action_bar_item, this, true);

        mImageButton = (ImageButton) mMainLayout.findViewById(R.id.icon);
        mTextView = (TextView) mMainLayout.findViewById(R.id.text);
        mImageButton.setImageDrawable(getIcon());

        defaultTextColor = mTextView.getCurrentTextColor();
        selectedTextColor = mTextView.getCurrentTextColor();
         if(getText() != null) {
            mTextView.setText(getText());
        }
        // A listener that receives the button as the clicked view can reach this item through its
        // tag.
        mImageButton.setTag(this);
        if(hasSelection) {
            mSelector = findViewById(R.id.selector);
        }
    }

    private int getSelectionColor() {
        return selectionColor;
    }

    /**
     * Takes effect on the next setSelected call, not immediately.
     */
    public void setSelectionColor(int newSelectionColor) {
        selectionColor = newSelectionColor;
    }

    private int getDefaultTextColor(){
        return defaultTextColor;
    }

    private int getSelectedTextColor(){
        return selectedTextColor;
    }

    public void setSelectedTextColor(int color){
        selectedTextColor = color;
    }

    /**
     * The text color switches between selectedTextColor and defaultTextColor; after
     * setTextColor(RED) and setSelectedTextColor(BLUE), selecting shows blue and deselecting shows
     * red.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if(mSelector != null) {
            mSelector.setBackgroundColor(getSelectionColor());
            mSelector.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
        if(mImageButton != null){
            mImageButton.setSelected(selected);
        }
        if(mTextView != null){
            mTextView.setTextColor(selected ? getSelectedTextColor() : getDefaultTextColor());
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        if(mImageButton != null){
            mImageButton.setOnClickListener(l);
        }
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        super.setOnLongClickListener(l);
        if(mImageButton != null){
            mImageButton.setOnLongClickListener(l);
        }
    }

    private int mWidthMeasureSpec;
    private int mHeightMeasureSpec;

    // Last specs are kept so children can be measured later in getContentWidth()
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidthMeasureSpec = widthMeasureSpec;
        mHeightMeasureSpec = heightMeasureSpec;
    }

    /**
     * The child's params must be MarginLayoutParams or the cast fails; padding is passed as 0.
     * Before any onMeasure both saved specs are 0, which is UNSPECIFIED with size 0.
     */
    private void measureChild(View child) {
        final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

        final int childWidthMeasureSpec = getChildMeasureSpec(mWidthMeasureSpec,
                0, lp.width);
        final int childHeightMeasureSpec = getChildMeasureSpec(mHeightMeasureSpec,
                0, lp.height);

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    /**
     * Each call remeasures the visible children and adds up their widths. For example, a 48px icon
     * plus 60px of text gives 108, and text-only mode gives 60. Margins and padding are not
     * counted.
     */
    public int getContentWidth(){
        int result = 0;
        if(mImageButton.getVisibility() == VISIBLE) {
            measureChild(mImageButton);
            result += mImageButton.getMeasuredWidth();
        }
        if(mTextView.getVisibility() == VISIBLE) {
            measureChild(mTextView);
            result += mTextView.getMeasuredWidth();
        }
        return result;
    }

}
