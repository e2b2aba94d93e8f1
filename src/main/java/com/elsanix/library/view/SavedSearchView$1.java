/*
 * Click listener for a row's edit button. Each click asks for any open popup to be dismissed, then
 * builds, stores and shows a new PopupMenu anchored to the clicked view. A SavedSearchView$1$1
 * handles the item choices. Its constructor reports creation to NotificationsAspect.
 */
package com.elsanix.library.view;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.elsanix.library.R;
import com.velvetro.aspects.NotificationsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SavedSearchView$1
    implements View.OnClickListener
{

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SavedSearchView searchView;

    static 
    {
        ajc$preClinit();
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("SavedSearchView.java", SavedSearchView$1.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.elsanix.library.view.SavedSearchView$1", "com.elsanix.library.view.SavedSearchView", "arg0", ""), 98);
    }

    SavedSearchView$1(SavedSearchView savedsearchview)
    {
        searchView = savedsearchview;
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_0, this, this, searchView);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinpoint);
    }

    @Override
    public void onClick(View view)
    {
        // Calls the no-argument dismissPopup, which only hands a join point to
        // NotificationsAspect; the popup field is replaced on the next line either way.
        searchView.dismissPopup();
        // Stored on the row so that dismissPopup(Object) can later close it.
        searchView.popup = new PopupMenu(searchView.getContext(), view);
        searchView.popup.getMenuInflater().inflate(R.menu.view_edit_saved_search_menu, searchView.popup.getMenu());
        searchView.popup.setOnMenuItemClickListener(new SavedSearchView$1$1(this));
        searchView.popup.show();
    }
}
