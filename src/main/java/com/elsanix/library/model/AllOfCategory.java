package com.elsanix.library.model;

import android.text.TextUtils;

import com.elsanix.library.R;
import com.velvetro.utils.common.helpers.string.WordCapitalize;
import com.velvetro.utils.common.managers.ResourcesManager;

public final class AllOfCategory extends Category {

    /**
     * Builds a category entry that stands for the whole of a given category. It copies the
     * category type and href, marks it as having no subcategories, and always sets the parent id
     * to 0, even for a null category.
     */
    public AllOfCategory(Category category) {
        if (category != null) {
            setCategoryType(category.getCategoryType());
            setHref(category.getHref());
            setHasSubcategories(false);

            final String allOfStringTemplate =
                    ResourcesManager.getInstance().getString(R.string.common_all_of);
            final String categoryTitle = category.getName();
            // The name is set only when both the resource template and the title are non-empty.
            // For a template T and the title cars, the text "T cars" goes to capitalizeEveryWord.
            if (!TextUtils.isEmpty(allOfStringTemplate)
                    && !TextUtils.isEmpty(categoryTitle)) {
                String catName = allOfStringTemplate + " " + categoryTitle;
                setName(WordCapitalize.capitalizeEveryWord(catName));
            }
        }
        setParentId(0);
    }
}
