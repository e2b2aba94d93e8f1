/*
 * Post-form page whose fields go into container and whose breadcrumb header shows a title built
 * from the current form data. It reports its page id and the continue action for the menu. The
 * view fields must be assigned before onInitViews runs, as the underscore subclass does.
 */
package com.elsanix.library.fragment;

import android.widget.LinearLayout;

import com.elsanix.library.R;
import com.elsanix.library.common.UniversalItemHelper;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.view.UniversalListHeaderItemView;
import com.velvetro.aspects.annotations.AFragmentPage;

/**
 * Post form page for choosing the personals seeking type.
 */
@AFragmentPage(vvalue = R.string.page_post_personals_seeking_type)
public class PostPersonalsSeekingTypeFragment extends PostFormBaseFragment {

    // UI
    protected UniversalListHeaderItemView breadcrumbs;
    protected LinearLayout container;

    /**
     * Accessor used by onInitViews, so a subclass can supply a different header view.
     */
    protected UniversalListHeaderItemView getBreadcrumbs() {
        return breadcrumbs;
    }

    @Override
    protected LinearLayout getViewContainer() {
        return container;
    }

    protected void onInitViews() {
        onInitViewsBase();

        PostFormData formData = getPostFormData();
        // With no form data, the breadcrumbs are left as they were.
        if (formData != null) {
            // Builds a HEADER item with -1 for both leading numeric arguments and a title derived
            // from the form data.
            UniversalListItem item = new UniversalListItem(-1, -1, UniversalItemHelper.createTitle(formData), UniversalListItem.UniversalListItemType.HEADER);
            getBreadcrumbs().setData(item);
        }
    }

    @Override
    protected int getPageId() {
        return R.string.page_post_personals_seeking_type;
    }

    @Override
    protected int menuActionId() {
        return R.string.action_continue;
    }

    @Override
    protected int menuActionTextId() {
        return R.string.fragment_post_continue;
    }
}
