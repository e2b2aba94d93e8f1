/*
 * Holds a category row, storing the category as the row's tag and showing its name; overrides of
 * bindItem must call this version.
 */
package com.elsanix.library.model.material;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.model.Category;

public class CategoryViewHolder extends RecyclerView.ViewHolder {

    private TextView categoryNameView;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        categoryNameView = (TextView) itemView.findViewById(R.id.category_name);
    }

    @CallSuper
    public void bindItem(Category category) {
        if (itemView != null) {
            itemView.setTag(category);
        }
        // The category must be non-null, because its name is read whatever the itemView check
        // found.
        categoryNameView.setText(category.getName());
    }
}
