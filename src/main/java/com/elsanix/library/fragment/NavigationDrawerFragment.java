/*
 * Shows the drawer items from the content provider in a list, reports taps to a listener, and
 * offers open, close and state checks on the host's DrawerLayout. onInitViews builds the adapter
 * and starts loader 0, whose cursor the loader callbacks swap in and out. setup must be called
 * before the drawer methods do anything.
 */
package com.elsanix.library.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elsanix.library.adapter.DrawerAdapter;
import com.elsanix.library.model.DrawerItem;
import com.elsanix.library.provider.Contract;

/**
 * Side panel of the main activity: lists the drawer items of the drawer provider and hands a
 * tapped one to its listener.
 */
public class NavigationDrawerFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    public interface NavigationDrawerListener {
        void onNavigationDrawerItemSelected(DrawerItem drawerItem, int groupPosition);
    }

    protected DrawerLayout mDrawerLayout;
    protected View mFragmentContainerView;

    private NavigationDrawerListener navigationDrawerListener;
    private DrawerAdapter adapter;

    protected void onInitViews() {
        adapter = new DrawerAdapter(getActivity(), null, 0);
        // The fragment's root view must be a ListView, or this cast throws.
        ListView listView = (ListView) getView();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DrawerItem item = adapter.getItem(position);
                // Taps are dropped when no listener is set or the row has no item; the list
                // position is passed on as groupPosition.
                if (item != null && navigationDrawerListener != null) {
                    navigationDrawerListener.onNavigationDrawerItemSelected(item, position);
                }
            }
        });
        // Started only after the adapter exists, since onLoadFinished swaps the cursor into it.
        getLoaderManager().initLoader(0, null, this);
    }

    public void setup(int fragmentId, DrawerLayout drawerLayout) {
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
    }

    public void setNavigationDrawerListener(NavigationDrawerListener navigationDrawerListener) {
        this.navigationDrawerListener = navigationDrawerListener;
    }

    public boolean isDrawerOpen() {
        // Stays false until setup has stored both the layout and the container view.
        return mDrawerLayout != null && mFragmentContainerView != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    public void openDrawer() {
        if (mDrawerLayout != null) {
            // Opens the start-edge drawer rather than the stored container view, and does nothing
            // before setup.
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    public void closeDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries every drawer item, with no projection, selection or sort order.
        return new CursorLoader(getActivity(), Contract.DrawerItem.contentUri, null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Clears the adapter's cursor so it stops reading one the loader is releasing.
        adapter.swapCursor(null);
    }
}
