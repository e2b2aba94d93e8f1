/*
 * Picks locations on the favorite locations page and checks what the favorite-locations store then
 * holds or what the screen shows. start seeds SF Bay Area as the only favorite, starts the app,
 * opens the page and keeps the activity in main, which row reads, so each test must call it before
 * looking up views. row climbs from a text match to its nearest long-clickable ancestor, and find
 * returns the first shown view of a type. The GPS test sets permissions, provider and last known
 * fix on the shadow LocationManager before start, so they are in place when the page opens.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.provider.ContentProvidersHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Locations picked on the favorite locations page: a city's sub-area from its areas dialog, the current area from the device's position until location services go off. */
@RunWith(RobolectricTestRunner.class)
public class MaterialLocationsPickTest {
    /**
     * Set by start; null until then.
     */
    private Activity main;

    private void start() throws Exception {
        AppRunner.servers();
        ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation("https://sfbay.craigslist.org"));
        main = AppRunner.start(null);
        AppRunner.settle();
        ((MaterialMainActivity) main).showFavoriteLocationsPage();
        AppRunner.settle();
    }

    @Test
    public void subAreaPickedFromTheCitysAreas() throws Exception {
        start();
        // A long click on the row opens the city's areas dialog; performLongClick returns whether
        // a listener handled it.
        assertTrue(row("SF Bay Area").performLongClick());
        AppRunner.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 4 is checked to be East Bay before it is clicked, so a change in the list order
        // fails here rather than later at the stored link.
        assertEquals("East Bay", ((com.elsanix.library.model.Location) dialog.getListView().getAdapter().getItem(4)).getName());
        shadowOf(dialog.getListView()).performItemClick(4);
        AppRunner.settle();
        // The positive button confirms the picked area before the store is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle();
        com.elsanix.library.model.Location[] picked = ContentProvidersHelper.flocations().get();
        assertEquals(1, picked.length); // the city is searched through its picked sub-area only
        // The stored link is the city's link with the picked area's path added.
        assertEquals("https://sfbay.craigslist.org/eby", picked[0].getLink());
    }

    @Test
    public void autoLocationFollowsTheGpsFixUntilLocationServicesGoOff() throws Exception {
        // Both location permissions are granted first so the page's location lookup is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.51);
        fix.setLongitude(-0.12);
        // This fix is the one the screen must later name as London.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        start();
        // The first shown Switch under the holder is the auto location switch.
        Switch auto = find(main.findViewById(R.id.detailed_view_fragment_holder), Switch.class);
        auto.performClick();
        // Polls at most ten settle rounds and stops once London is drawn, so the wait is bounded
        // and the assertion below reports the screen if it never appears.
        for (int i = 0; i < 10 && !AppRunner.screen(main).contains("(London)"); i++) {
            AppRunner.settle(); // detected on worker threads
        }
        String screen = AppRunner.screen(main);
        assertTrue(screen, screen.contains("Current Location (London)") && auto.isChecked());

        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false); // the user turns location services off
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // The broadcast is sent by hand after both providers are off, so the page is told of the
        // change.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        for (int i = 0; i < 10 && AppRunner.screen(main).contains("(London)"); i++) {
            AppRunner.settle();
        }
        // Looked up again rather than reused, so the check reads the switch now shown.
        auto = find(main.findViewById(R.id.detailed_view_fragment_holder), Switch.class);
        // Both the London label and the checked switch must be gone.
        assertFalse(AppRunner.screen(main).contains("(London)") || auto.isChecked());
    }

    private View row(String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches the text as a case-insensitive substring; get(0) fails the
        // test when nothing matches.
        main.findViewById(R.id.detailed_view_fragment_holder).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        // The match is usually the name's TextView; the walk climbs to the first long-clickable
        // ancestor, or stops at the root when none is, and then the caller's long click returns
        // false.
        while (!v.isLongClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // isShown skips views that are hidden or under a hidden parent, so only the visible Switch
        // is taken.
        if (type.isInstance(v) && v.isShown()) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
