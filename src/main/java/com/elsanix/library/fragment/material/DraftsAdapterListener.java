/*
 * Builds and fills the header row of the drafts list for PostManageAccountDataAdapter. It shows an
 * empty-state message when there are no drafts, a category spinner, a strip of active-state tabs,
 * and a row of coloured labels summarising posted listings. The spinner and the tabs get
 * CategorySpinnerListener and ActiveTabsListener, which write filters back through the fragment
 * field and trigger reloads. Selections are restored by matching the fragment's stored name=value
 * filters against the offered items. No footer is provided.
 */
package com.elsanix.library.fragment.material;

import com.velvetro.aspects.ThemesAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.adapter.PostManageAccountDataAdapter;
import com.elsanix.library.model.PostAccountColorData;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostManageAccountData;
import com.elsanix.library.model.PostedListingData;
import com.elsanix.library.view.extra.HeaderViewHolder;
import com.elsanix.library.view.extra.PostFieldDataSpinnerAdapter;
import com.elsanix.library.view.navigation.UserActionBarItemView;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.HashMap;

class DraftsAdapterListener implements PostManageAccountDataAdapter.PostManageAccountAdapterListener {

    /**
     * Owning fragment. Both listeners created here reach the filters and reload through this
     * field.
     */
    final MaterialManageAccountDraftsFragment fragment;
    private final Activity activity;

    DraftsAdapterListener(
            MaterialManageAccountDraftsFragment fragment,
            Activity activity
    ) {
        this.fragment = fragment;
        this.activity = activity;
    }

    /**
     * Header view, inflated lazily once and then wrapped by every header holder this listener
     * creates. It is inflated with attachToRoot false so the RecyclerView does the attaching.
     */
    private View header;

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        if (header == null) {
            header = LayoutInflater.from(activity).inflate(
                    R.layout.fragment_manage_account_header,
                    fragment.getRecyclerView(), false
            );
        }
        HeaderViewHolder viewHolder = new HeaderViewHolder(header);

        // The category strip starts hidden; bindHeaderViewHolder shows it only when there are
        // categories to offer.
        ViewHelper.setViewsVisibility(View.GONE,
                viewHolder.topGrayLineView,
                viewHolder.postCategoriesSpinnerContainer,
                viewHolder.bottomGrayLineView,
                viewHolder.bottomGrayView);

        return viewHolder;
    }

    /**
     * Reads colorAccent from the live activity's theme. It returns 0 when the activity is gone or
     * the attribute is absent, and recycles the TypedArray after the read.
     */
    private int getAccentColor() {
        Activity activity = fragment.getActivity();
        if (Compatibility.isActivityAlive(activity)) {
            TypedValue typedValue = new TypedValue();
            TypedArray arr =
                    activity.obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent});
            int primaryColor = arr.getColor(0, 0);
            arr.recycle();
            return primaryColor;
        } else {
            return 0;
        }
    }

    @AThemeDrawable(vvalue = R.attr.themeAdActionBarBackground)
    private Drawable adActionBarBackground;

    /**
     * Reads adActionBarBackground through ThemesAspect's around advice, passing this instance and
     * the join point. No code here assigns the field, so the drawable handed to the tab bar is
     * whatever the advice returns.
     */
    private Drawable getAdActionBarBackgroundThemed() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$8$f07b5fae(new DraftsAdapterListener$AjcClosure1(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * Direct read of the field, matching the field-get join point described in ajc$preClinit.
     */
    static final Drawable adActionBarBackground_aroundBody0(DraftsAdapterListener ajc$this, DraftsAdapterListener target, JoinPoint joinPoint) {
        return target.adActionBarBackground;
    }


    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position,
                                     PostManageAccountData data) {
        // Binding needs both a HeaderViewHolder and data; any other holder type or null data
        // leaves the row as it is.
        if (!(holder instanceof HeaderViewHolder) || data == null) {
            return;
        }

        HeaderViewHolder headerViewHolder = ((HeaderViewHolder) holder);

        // Counts as empty only when both totals are zero or below. For example, a total of 0 with
        // a raw total of 3 keeps the message hidden.
        boolean isEmpty = data.getTotal() <= 0 && data.getTotalRaw() <= 0;
        if (headerViewHolder.emptyView != null) {
            headerViewHolder.emptyView.setText(R.string.fragment_my_account_no_drafts_found_message);
        }

        ViewHelper.setViewsVisibility(isEmpty ? View.VISIBLE : View.GONE,
                headerViewHolder.emptyView
        );

        final FragmentActivity activity = fragment.getActivity();
        if (Compatibility.isActivityAlive(activity)) {

            SpinnerAdapter currentAdapter = null;


            if (headerViewHolder.categoriesSpinner != null) {
                currentAdapter = headerViewHolder.categoriesSpinner.getAdapter();
            }

            // The data null check is redundant after the early return above, so the count is
            // simply the category array length, or 0 when there is no array.
            int currentCategoriesCount = data != null && data.getPostCategories() != null ?
                    data.getPostCategories().length : 0;
            // The spinner is rebuilt when it has no adapter, an empty one, or a count that differs
            // from the category array. For example, 5 shown items against 6 categories forces a
            // rebuild, while equal counts keep the current adapter, its selection and its
            // listener.
            boolean resetPostFields =
                    currentAdapter == null ||
                            currentAdapter.isEmpty() ||
                            currentAdapter.getCount() != currentCategoriesCount;

            if (resetPostFields && headerViewHolder.categoriesSpinner != null) {
                PostFieldData postCategories[] = data.getPostCategories();

                PostFieldDataSpinnerAdapter postFieldSpinnerAdapter =
                        new PostFieldDataSpinnerAdapter(
                                activity, postCategories
                        );
                // With no categories the strip is hidden and the spinner keeps whatever adapter it
                // already had.
                if (!postFieldSpinnerAdapter.isEmpty()) {
                    ViewHelper.setViewsVisibility(View.VISIBLE,
                            headerViewHolder.topGrayLineView,
                            headerViewHolder.postCategoriesSpinnerContainer,
                            headerViewHolder.bottomGrayLineView,
                            headerViewHolder.bottomGrayView);
                    headerViewHolder.categoriesSpinner.setAdapter(postFieldSpinnerAdapter);
                } else {
                    ViewHelper.setViewsVisibility(View.GONE,
                            headerViewHolder.topGrayLineView,
                            headerViewHolder.postCategoriesSpinnerContainer,
                            headerViewHolder.bottomGrayLineView,
                            headerViewHolder.bottomGrayView);
                }

                String categoryArg = fragment.getCategoryArg();
                if (!TextUtils.isEmpty(categoryArg)) {
                    // Only the second field of the split is matched, case-insensitively, against
                    // item values. For example, cat=abc selects the first item whose value is abc
                    // or ABC. Without an = the stored filter selects nothing.
                    String[] ex = categoryArg.split("=");
                    if (ex != null && ex.length > 1) {
                        String categoryArgValue = ex[1];
                        int index = -1;
                        for (int idx = 0; idx < postFieldSpinnerAdapter.getCount(); idx++) {
                            PostFieldData postFieldData = postFieldSpinnerAdapter.getItem(idx);
                            if (postFieldData != null &&
                                    StringAnalyzer.equalIgnoreCase(postFieldData.getValue(),
                                            categoryArgValue)) {
                                index = idx;
                                break;
                            }
                        }
                        // Stays at -1 when no item matches, leaving the spinner on its default
                        // position.
                        if (index >= 0) {
                            headerViewHolder.categoriesSpinner.setSelection(index);
                        }
                    }
                }

                // A new listener is attached only on a rebuild. On other binds the existing
                // listener keeps working.
                headerViewHolder.categoriesSpinner.setOnItemSelectedListener(
                        new CategorySpinnerListener(this,  headerViewHolder));

            }


            // The tabs are built once. A bar that already has items is left alone on later binds,
            // so the user's current tab survives data updates.
            if (headerViewHolder.postActivesTabs != null &&
                    !headerViewHolder.postActivesTabs.hasItems()) {
                PostFieldData postActivesArray[] = data.getPostActives();

                headerViewHolder.postActivesTabs.removeAllItems();
                headerViewHolder.postActivesTabs.setBottomBarDrawable(getAdActionBarBackgroundThemed());
                headerViewHolder.postActivesTabs.setSoftTabsMode(true);
                headerViewHolder.postActivesTabs.setSelectionColor(getAccentColor());
                headerViewHolder.postActivesTabs.setOnActionListener(
                        new ActiveTabsListener(this));

                // index counts only non-null entries, so it matches the position each item gets in
                // the bar.
                int selectedIndex = -1;
                int index = 0;

                String activeArg = fragment.getActiveArg();
                String activeArgValue = null;
                // Extracts the value part of the stored active filter. For example, s=open yields
                // open; a filter without = leaves it null, which matches no tab.
                if (!TextUtils.isEmpty(activeArg)) {
                    String[] ex = activeArg.split("=");
                    if (ex != null && ex.length > 1) {
                        activeArgValue = ex[1];
                    }
                }

                if (postActivesArray != null) {
                    for (PostFieldData nameValue : postActivesArray) {
                        if (nameValue != null) {
                            UserActionBarItemView item =
                                    new UserActionBarItemView(activity, null,
                                            nameValue.getName(),
                                            nameValue.getDisplayName(),
                                            true
                                    );
                            // The PostFieldData tag is what ActiveTabsListener reads back when
                            // this tab is picked.
                            item.setTag(nameValue);
                            headerViewHolder.postActivesTabs.addItem(item);
                            // The filter value is compared with each tab's text, ignoring case.
                            // The loop does not stop on a match, so the last matching tab wins.
                            if (StringAnalyzer.equalIgnoreCase(activeArgValue, item.getText())) {
                                selectedIndex = index;
                            }
                            ++index;
                        }
                    }
                }

                if (selectedIndex >= 0) {
                    // Selected without animation; with no match the bar's default selection stays.
                    headerViewHolder.postActivesTabs.setCurrentItem(selectedIndex, false);
                }
            }

            if (headerViewHolder.postingsHistory != null) {
                // The history row is cleared on every bind so repeated binds do not stack
                // duplicate labels.
                headerViewHolder.postingsHistory.removeAllViews();

                PostedListingData[] postings = data.getPostedListings();
                if (postings != null) {
                    // Colour names already shown. Each colour appears once, labelled with the
                    // first display name seen for it.
                    HashMap<String, String> postingsMap = new HashMap<>();
                    String labelTextString = fragment.getSafeString(R.string.view_postings_count_label);
                    if (!TextUtils.isEmpty(labelTextString)) {
                        // With 7 postings the label is formatted with 1-7 and the spoken
                        // description with from 1 to 7. With one posting, or none, the count
                        // itself is passed.
                        headerViewHolder.postingsHistoryLabel.setText(
                                String.format(labelTextString,
                                        postings.length > 1 ? "1-" + postings.length : postings.length)
                        );

                        headerViewHolder.postingsHistoryLabel.setContentDescription(
                                String.format(labelTextString,
                                        postings.length > 1 ? "from 1 to " + postings.length : postings.length)
                        );
                    }
                    for (PostedListingData postedListingData : postings) {
                        PostAccountColorData colorData = postedListingData.getColorData();
                        if (colorData != null) {
                            String labelText = colorData.getDisplayName();
                            String color = colorData.getColorName();
                            // The colour is recorded before parsing, so a colour that fails to
                            // parse is also skipped for later postings.
                            if (!TextUtils.isEmpty(color) && !postingsMap.containsKey(color)) {
                                postingsMap.put(color, labelText);
                                try {
                                    // Color.parseColor throws IllegalArgumentException for an
                                    // unrecognised colour string. That posting then gets no label,
                                    // and the exception is logged only in debug builds.
                                    final int colorInt = Color.parseColor(color);
                                    TextView textView =
                                            (TextView) LayoutInflater.from(activity)
                                                    .inflate(
                                                            R.layout.view_posing_history_item,
                                                            headerViewHolder.postingsHistory, false);
                                    textView.setText(labelText);
                                    // The drawable is placed at the start of the label; the other
                                    // three slots are cleared.
                                    textView.setCompoundDrawables(coloredCircleDrawable(colorInt),
                                            null, null, null);
                                    headerViewHolder.postingsHistory.addView(textView);
                                } catch (IllegalArgumentException e) {
                                    if (VelvetroApplication.DEBUG) {
                                        Logger.e(MaterialManageAccountDraftsFragment.TAG, null, e);
                                    }

                                }
                            }

                        }
                    }
                }
            }


        }
    }

    /**
     * Draws a filled, anti-aliased circle in the given colour on a square ARGB bitmap about 10 dp
     * wide, and wraps it in a BitmapDrawable.
     */
    private Drawable coloredCircleDrawable(int color) {
        int size = ResourcesManager.getInstance().dpiToPixels(10.0F);
        Bitmap bitmap = Bitmap.createBitmap(size, size,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        Rect bounds = new Rect(0, 0, size, size);
        RectF rectF = new RectF(bounds);
        paint.setAntiAlias(true);
        paint.setColor(color);
        canvas.drawOval(rectF, paint);

        Drawable drawable = new BitmapDrawable(fragment.getResources(), bitmap);
        // Bounds must be set because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
        // draws using the bounds the drawable already has.
        drawable.setBounds(bounds);
        return drawable;
    }

    @Override
    public boolean hasHeader() {
        // Always true, so the adapter asks this listener for a header row.
        return true;
    }

    @Override
    public void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position,
                                     PostManageAccountData data) {

    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        // Gives no footer holder, in line with hasFooter returning false.
        return null;
    }

    @Override
    public boolean hasFooter() {
        return false;
    }

    /**
     * Builds the static description of the field read used by getAdActionBarBackgroundThemed. The
     * static initializer runs it once at class load, so ajc$tjp_0 is set before any getter call.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("DraftsAdapterListener.java", DraftsAdapterListener.class);
        ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("2", "adActionBarBackground", "com.elsanix.library.fragment.material.DraftsAdapterListener", "android.graphics.drawable.Drawable"), 104);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }
}
