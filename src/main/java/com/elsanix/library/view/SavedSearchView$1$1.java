/*
 * Popup menu handler for one saved-search row. It keeps the click listener that created it, and
 * when a menu item is chosen it forwards the row's current Search to the matching delete, edit or
 * filters action on the SavedSearchView. Creation is reported to NotificationsAspect once the
 * field is set.
 */
package com.elsanix.library.view;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.elsanix.library.R;
import com.velvetro.aspects.NotificationsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SavedSearchView$1$1
    implements PopupMenu.OnMenuItemClickListener
{

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The row is reached through this listener, so its search is read when the item is clicked,
     * not when the menu opened.
     */
    final SavedSearchView$1 clickListener;

    static 
    {
        ajc$preClinit();
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("SavedSearchView.java", SavedSearchView$1$1.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.elsanix.library.view.SavedSearchView$1$1", "com.elsanix.library.view.SavedSearchView$1", "arg0", ""), 106);
    }

    SavedSearchView$1$1(SavedSearchView$1 listener)
    {
        clickListener = listener;
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_0, this, this, clickListener);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinpoint);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
        int itemId = menuitem.getItemId();
        // A row whose search is null ignores every item.
        if (clickListener.searchView.search != null)
        {
            if (itemId == R.id.delete_ss_action)
            {
                clickListener.searchView.deleteSavedSearch(clickListener.searchView.search);
            } else
            if (itemId == R.id.edit_ss_action)
            {
                clickListener.searchView.editSearch(clickListener.searchView.search);
            } else
            if (itemId == R.id.filters_ss_action)
            {
                clickListener.searchView.editFilters(clickListener.searchView.search);
            }
        }
        // Returns true for any item, including unmatched ids and a null search, so every click
        // counts as handled.
        return true;
    }
}
