// Stand-in for com.android.support.constraint:constraint-layout (served only by Google's Maven, not
// Maven Central): a plain FrameLayout under the name the views extend.
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Lays children out as a FrameLayout, ignoring constraints, unlike ConstraintLayout.
 */
public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
