/*
 * Decides off the main thread whether the locations from ContentProvidersHelper.flocations() span
 * more than one continent, then records the answer on the main thread. doInBackground walks each
 * location up its parent chain to a root location and collects the distinct root names. Two or
 * more distinct names mean true. onPostExecute compares that result with the stored
 * hasIntercontinental preference and fires the analytics call only on a change from false to true.
 * It then stores the new value and passes it to updateUserAttr, which hands a join point for the
 * call to NotificationsAspect.
 */
package com.elsanix.library.async;

import android.os.AsyncTask;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.model.Location;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.velvetro.aspects.annotations.ANotify;

import java.util.HashSet;
import java.util.Set;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.NotificationsAspect;

public final class IntercontinentalLocationsTask extends AsyncTask<Void, Void, Boolean> {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join point description of updateUserAttr, including its name, parameter
     * types and names and void return, which updateUserAttr uses on every call.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("IntercontinentalLocationsTask.java", IntercontinentalLocationsTask.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateUserAttr", "com.elsanix.library.async.IntercontinentalLocationsTask", "java.lang.String:java.lang.String", "name:value", "", "void"), 69);
    }


    /**
     * Follows getParentId() upward with one provider query per level until an id of 0 marks the
     * top. For example, a city under a region under a continent returns the continent. A null
     * input or a failed lookup gives null.
     */
    private Location getLocationContinent(Location location) {
	if (location == null) {
	    return null;
	} else
	if (location.getParentId() != 0) {
	    return getLocationContinent(ContentProvidersHelper.locations().queryLocation(location.getParentId()));
	} else {
	    return location;
	}
    }

    @Override
    protected Boolean doInBackground(Void... params) {
	final Location[] fmarkedLocations = ContentProvidersHelper.flocations().get();
	Set<String> continents = new HashSet<String>();
	if (fmarkedLocations != null) {
	    for (Location l : fmarkedLocations) {
		Location helper = getLocationContinent(l);
		if (helper != null) {
		    continents.add(helper.getName());
		}
	    }
	}
	// The set ignores repeated names, so three locations all under one continent give size 1 and
	// the result is false.
	if (continents.size() > 1)
	    return true;
	return false;
    }

    @Override
    protected void onPostExecute(Boolean hasContinentsField) {
	super.onPostExecute(hasContinentsField);
	final boolean lastState = Prefs.getInstance().getUserPreferences().hasIntercontinental().get();
	// Only a non-null result updates the preference, and the analytics event fires only when the
	// stored state turns from false to true.
	if (hasContinentsField != null) {
	    if (hasContinentsField && !lastState) {
		AllAnalyticsServices.getInstance().hasIntercontinentalLocs();
	    }
	    Prefs.getInstance().getUserPreferences().hasIntercontinental().put(hasContinentsField);
	}
	updateUserAttr("intercontinental_locs", String.valueOf(hasContinentsField));
    }

    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void updateUserAttr(String name, String value) {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_0, this, this, name, value);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(ajc$point);
	// for aspect
    }
}
