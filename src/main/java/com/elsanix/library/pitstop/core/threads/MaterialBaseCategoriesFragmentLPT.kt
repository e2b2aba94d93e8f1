/*
 * Finds the parent of the core's current category on a background dispatcher by querying the
 * category content URI with the parent id. It then passes that parent to the core on the UI
 * dispatcher.
 */
package com.elsanix.library.pitstop.core.threads

import com.elsanix.library.model.Category
import com.elsanix.library.provider.Contract
import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MaterialBaseCategoriesFragmentLPT constructor(val core: MaterialBaseCategoriesFragmentLPTI) {

    fun start(): Job = CoroutineScope(bgDispatcher).async {

        // Nothing runs when the core has no category.
        core.getCategory()?.let {

            val parentCategoryId = it.parentId

            val cursor = contentResolver?.query(
                    Contract.Category.contentUri, null, "SELECT BY ID", arrayOf(parentCategoryId.toString()), null)
            val parentCategory = Category.fromCursor(cursor)
            // The cursor is closed once it has been read; a null or already closed cursor is
            // skipped.
            cursor?.let { if (!it.isClosed) it.close() }

            launch(uiDispatcher) {
                // No UI call is made when no category could be built from the cursor.
                parentCategory?.let { core.showCategoriesPageBackUi(parentCategory) }
            }
        }
    }

}
