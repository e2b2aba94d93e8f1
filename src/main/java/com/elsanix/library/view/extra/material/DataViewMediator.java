package com.elsanix.library.view.extra.material;

import android.view.View;

/**
 * Lets a view's content be refreshed by id lookup followed by data binding.
 */
public interface DataViewMediator{
    public int[] viewsToFind();// Returns view ids of views to find
    public void foundView(int id, View foundView);// Called after found views
    public void notifyDataHasChanged();
}
