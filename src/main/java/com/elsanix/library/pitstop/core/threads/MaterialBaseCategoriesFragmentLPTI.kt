/*
 * Lets the category lookup read the current category and show its parent.
 */
package com.elsanix.library.pitstop.core.threads

import com.elsanix.library.model.Category

interface MaterialBaseCategoriesFragmentLPTI {

    fun getCategory(): Category?

    fun showCategoriesPageBackUi(parentCategory: Category)

}
