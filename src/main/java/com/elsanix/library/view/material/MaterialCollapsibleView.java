/*
 * Shows inflated content inside a container that starts clipped to a collapsed height and can be
 * animated open and shut, with "read more" and "read less" views and a bottom scrim that change
 * visibility with the state. Constructors read the styled attributes. After the child views are
 * bound into the protected fields, onInitViews inflates the content layout and wires both toggle
 * views. update() must be called after the content is in place: it measures the natural height and
 * decides whether collapsing is needed at all. From then on, clicks alternate between expand() and
 * collapse(), which animate the container's layout height and tell the optional ViewStateListener
 * once each animation's duration has passed.
 */
package com.elsanix.library.view.material;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;

public class MaterialCollapsibleView extends RelativeLayout {

    public interface ViewStateListener {
        public void onExpanded();
        public void onCollapsed();
    }

    /**
     * Optional; both state callbacks check for null before notifying it.
     */
    private ViewStateListener viewStateListener;

    public void setViewStateListener(ViewStateListener viewStateListener) {
        this.viewStateListener = viewStateListener;
    }

    protected ViewStub contentViewStub;

    protected ViewStub getContentViewStub() {
        return contentViewStub;
    }

    protected LinearLayout contentContainer;

    protected LinearLayout getContentContainer() {
        return contentContainer;
    }

    /**
     * True while the view is open or opening; set before each animation starts, so a click during
     * an animation reverses direction.
     */
    private boolean expanded;

    private boolean isExpanded() {
        return expanded;
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    protected View expandableRecyclerViewScrimBottom;

    public View getExpandableRecyclerViewScrimBottom() {
        return expandableRecyclerViewScrimBottom;
    }

    protected TextView readMoreView;

    protected TextView getReadMoreView() {
        return readMoreView;
    }

    protected TextView readLessView;

    protected TextView getReadLessView() {
        return readLessView;
    }

    public MaterialCollapsibleView(Context context) {
        // Reads no attributes, so the collapsed height, animation speed, layout resource and
        // orientation all stay at zero.
        super(context);
    }

    public MaterialCollapsibleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributesValues(context, attrs);
    }

    public MaterialCollapsibleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributesValues(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MaterialCollapsibleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributesValues(context, attrs);
    }

    /**
     * Natural height of the content, captured in update(); the upper end of both animations.
     */
    private int expandedHeight;

    private int getExpandedHeight() {
        return expandedHeight;
    }

    private int collapsedHeight;

    private int getCollapsedHeight() {
        return collapsedHeight;
    }

    private int animationSpeed;

    private int getAnimationSpeed() {
        return animationSpeed;
    }

    private int layout;

    private int getLayout() {
        return layout;
    }

    private int parentOrientation;

    private int getParentOrientation() {
        return parentOrientation;
    }

    private void applyAttributesValues(Context context, AttributeSet attrs) {
        // Missing attributes fall back to a 500 px collapsed height, a 200 ms animation, layout 0
        // and orientation 0, which onInitViews treats as vertical.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaterialCollapsibleView, 0, 0);
        try {
            // indices into R.styleable.MaterialCollapsibleView
            collapsedHeight = ta.getDimensionPixelSize(1, 500);
            animationSpeed = ta.getInt(0, 200);
            layout = ta.getResourceId(2, 0);
            parentOrientation = ta.getInt(3, 0);

        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            ta.recycle();
        }
    }

    protected void onInitViews() {
        // Orientation 0 is vertical and 1 is horizontal; any other value leaves the container's
        // existing orientation.
        switch (getParentOrientation()) {
            case 0:
                getContentContainer().setOrientation(LinearLayout.VERTICAL);
                break;

            case 1:
                getContentContainer().setOrientation(LinearLayout.HORIZONTAL);
                break;
        }
        getContentViewStub();
        // Attaches the configured layout resource as children of the content container; that
        // container's height is what the animations change.
        LayoutInflater.from(getContext()).inflate(this.getLayout(), getContentContainer(), true);

        getReadMoreView().setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                onToggleAttributesView(v);
            }
        });

        getReadLessView().setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                onToggleAttributesView(v);
            }
        });
    }

    public void update() {
        // Deferred with post so the height is read on a later pass of the UI thread, after the
        // container has been laid out.
        getContentViewStub().post(new Runnable() {
            @Override
            public void run() {

                // The height is taken only while the container still wraps its content; once
                // collapse fixes it to collapsedHeight, a later update() keeps the earlier
                // expandedHeight.
                if (getContentContainer().getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
                    expandedHeight = getContentContainer().getHeight();
                }

                // For example, 800 px of content with a 500 px collapsed height clips the
                // container to 500 and shows "read more"; with 300 px of content nothing is
                // clipped and the scrim and both toggle views are hidden.
                expanded = collapsedHeight < expandedHeight;
                if (isExpanded()) {

                    setExpanded(false);

                    getContentContainer().getLayoutParams().height = collapsedHeight;
                    getContentContainer().requestLayout();

                    onCollapsed();
                } else {
                    getExpandableRecyclerViewScrimBottom().setVisibility(View.GONE);
                    getReadMoreView().setVisibility(View.GONE);
                    getReadLessView().setVisibility(View.GONE);
                }
            }
        });

    }

    public void onToggleAttributesView(View view) {
        if (this.isExpanded()) {
            collapse();
        } else {
            expand();
        }
    }

    private void expand() {
        setExpanded(true);
        // Runs from the collapsed to the expanded height, e.g. 500 to 800 px over 200 ms, setting
        // the layout height on every frame.
        final ValueAnimator animator = ValueAnimator.ofInt(getCollapsedHeight(), getExpandedHeight());
        animator.setDuration(getAnimationSpeed());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                getContentContainer().getLayoutParams().height = value;
                getContentContainer().requestLayout();
            }
        });
        animator.start();

        // The end state is applied by a delayed post of the same length as the animation, not by
        // an animator listener.
        getExpandableRecyclerViewScrimBottom().postDelayed(new Runnable() {
            public void run() {
                onExpanded();
            }
        }, getAnimationSpeed());
    }

    private void onExpanded() {
        getExpandableRecyclerViewScrimBottom().setVisibility(View.GONE);
        getReadMoreView().setVisibility(View.GONE);
        getReadLessView().setVisibility(View.VISIBLE);

        if (viewStateListener != null) viewStateListener.onExpanded();
    }

    private void collapse() {
        setExpanded(false);
        // Mirror of expand(): shrinks from the expanded to the collapsed height over the same
        // duration.
        final ValueAnimator animator = ValueAnimator.ofInt(getExpandedHeight(), getCollapsedHeight());
        animator.setDuration(getAnimationSpeed());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                getContentContainer().getLayoutParams().height = value;
                getContentContainer().requestLayout();
            }
        });
        animator.start();

        getExpandableRecyclerViewScrimBottom().postDelayed(new Runnable() {
            public void run() {
                onCollapsed();
            }
        }, getAnimationSpeed());
    }

    private void onCollapsed() {
        // Restores the scrim and "read more" so the clipped state can be opened again.
        getExpandableRecyclerViewScrimBottom().setVisibility(View.VISIBLE);
        getReadMoreView().setVisibility(View.VISIBLE);
        getReadLessView().setVisibility(View.GONE);

        if (viewStateListener != null) viewStateListener.onCollapsed();
    }
}
