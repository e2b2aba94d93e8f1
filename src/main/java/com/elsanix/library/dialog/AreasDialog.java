/*
 * Shows a multi-choice list of locations for one location link, where each tap immediately
 * favourites or unfavourites that location through the favorite-locations provider. Two loaders
 * feed the adapter, one with the locations and one with the marked favourites. As each finishes,
 * it reports to a TwoActionsNotifier whose one-shot callback records every location's favourite
 * state in savedState. Submit keeps the changes already written, while Cancel writes back the
 * recorded state of each location that changed.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elsanix.library.R;
import com.elsanix.library.adapter.material.MaterialAreasAdapter;
import com.elsanix.library.common.TwoActionsNotifier;
import com.elsanix.library.model.Location;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;

import java.util.HashMap;

public final class AreasDialog extends BaseDialog implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String EXTRA_LOCATION_LINK = "EXTRA_LOCATION_LINK";

    protected static final int LOCATIONS_LOADER = 1;
    protected static final int FAVORITE_LOCATIONS_LOADER = 2;

    /**
     * Link read from the arguments, passed as the selection argument of the locations query.
     */
    private String locationLink;

    private MaterialAreasAdapter locationsAdapter;

    /**
     * Favourite state of each location by id, as recorded by the notifier callback; the Cancel
     * button restores from it.
     */
    private HashMap<Integer, Boolean> savedState = new HashMap<>();
    private TwoActionsNotifier twoActionsNotifier = new TwoActionsNotifier();

    public TwoActionsNotifier getTwoActionsNotifier() {
        return twoActionsNotifier;
    }

    private HashMap<Integer, Boolean> getSavedState() {
        return savedState;
    }

    private MaterialAreasAdapter getLocationsAdapter() {
        return locationsAdapter;
    }

    private String getLocationLink() {
        return locationLink;
    }

    /**
     * Keeps the link in the fragment arguments, which survive recreation, so onCreateDialog can
     * read it again.
     */
    public static AreasDialog newInstance(String locationLink) {
        AreasDialog dialog = new AreasDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_LOCATION_LINK, locationLink);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        locationLink = getArguments().getString(EXTRA_LOCATION_LINK);

        // The callback removes itself on its first run, so the snapshot is taken once and this
        // callback never overwrites it with later reloads.
        getTwoActionsNotifier().addCallback(new Runnable() {
            @Override
            public void run() {
                getTwoActionsNotifier().removeCallback(this);

                for (int i = 0, count = getLocationsAdapter().getCount(); i < count; i++) {
                    Object object = getLocationsAdapter().getItem(i);
                    if (object instanceof Location) {
                        Location location = (Location) object;
                        getSavedState().put(location.getId(), getLocationsAdapter().isFavorite(location));
                    }
                }
            }
        });

        getLoaderManager().initLoader(LOCATIONS_LOADER, null, this);
        getLoaderManager().initLoader(FAVORITE_LOCATIONS_LOADER, null, this);

        FragmentActivity context = getActivity();
        locationsAdapter = new MaterialAreasAdapter(context, null, true);

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_areas_title)
                .setAdapter(locationsAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // item clicks are handled by the list's OnItemClickListener
                    }
                })
                .setPositiveButton(R.string.common_submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For each location whose current favourite state differs from savedState,
                        // writes the saved state back. Example: saved {5: true, 7: false}, and the
                        // user toggled both, gives favorite(5) and unfavorite(7).
                        for (int i = 0, count = getLocationsAdapter().getCount(); i < count; i++) {
                            Object object = getLocationsAdapter().getItem(i);
                            if (object instanceof Location) {
                                Location location = (Location) object;
                                boolean isFavorite = getSavedState().get(location.getId());
                                if (getLocationsAdapter().isFavorite(location) != isFavorite) {
                                    if (!isFavorite) {
                                        ContentProvidersHelper.flocations().unfavorite(location);
                                    } else {
                                        ContentProvidersHelper.flocations().favorite(location);
                                        // Restoring a favourite on a SUBAREAS location ends the
                                        // loop, so rows after it are not compared.
                                        if (location.getAreaType() == Location.AreaType.SUBAREAS) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        dialog.dismiss();
                    }
                })
                .create();

        // Rows must not take focus, so that taps reach the list's item listener; the list tracks a
        // checked state for several rows at once.
        dialog.getListView().setItemsCanFocus(false);
        dialog.getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        dialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the stored favourite according to the adapter's current view of it,
                // which comes from the favourites cursor given through swapFavorites.
                Object object = getLocationsAdapter().getItem(position);
                if (object instanceof Location) {
                    Location location = (Location) object;
                    if (getLocationsAdapter().isFavorite(location)) {
                        ContentProvidersHelper.flocations().unfavorite(location);
                    } else {
                        ContentProvidersHelper.flocations().favorite(location);
                    }
                }
            }
        });

        return dialog;
    }

    @Override
    public android.support.v4.content.Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        android.support.v4.content.Loader<Cursor> loader = null;

        switch (i) {
            case LOCATIONS_LOADER:
                loader = new CursorLoader(
                        getActivity(),
                        com.elsanix.library.provider.Contract.Location.contentUri,
                        null,
                        "SELECT SUBAREAS WHERE LINK = %s",
                        new String[]{
                                String.valueOf(getLocationLink())
                        },
                        null
                );

                break;

            case FAVORITE_LOCATIONS_LOADER:
                loader = new CursorLoader(
                        getActivity(),
                        com.elsanix.library.provider.Contract.FavoriteLocation.contentUri,
                        null,
                        "marked = ?",
                        new String[]{
                                String.valueOf(1)
                        },
                        null
                );

                break;
        }

        return loader;
    }

    @Override
    public void onLoadFinished(android.support.v4.content.Loader<Cursor> cursorLoader, Cursor cursor) {
        switch (cursorLoader.getId()) {
            case LOCATIONS_LOADER:
                getLocationsAdapter().swapCursor(cursor);

                getTwoActionsNotifier().completeAction1();
                getTwoActionsNotifier().action();

                break;

            case FAVORITE_LOCATIONS_LOADER:
                getLocationsAdapter().swapFavorites(cursor);

                getTwoActionsNotifier().completeAction2();
                getTwoActionsNotifier().action();
                break;
        }
    }

    @Override
    public void onLoaderReset(android.support.v4.content.Loader<Cursor> cursorLoader) {
        MaterialAreasAdapter locationsAdapter = null;

        switch (cursorLoader.getId()) {
            case LOCATIONS_LOADER:
                locationsAdapter = getLocationsAdapter();
                if (locationsAdapter != null) {
                    locationsAdapter.swapCursor(null);
                }

                break;

            case FAVORITE_LOCATIONS_LOADER:
                locationsAdapter = getLocationsAdapter();
                if (locationsAdapter != null) {
                    locationsAdapter.swapFavorites(null);
                }

                break;
        }
    }
}
