/*
 * Serves location areas from a Realm database through the content provider query method, while
 * insert, update, delete and getType are stubs that return null or 0. Each query waits until the
 * shared open-instance counter is below five, opens a Realm, builds or copies the index tables,
 * and then matches the exact selection string to fill a MatrixCursor with one area, the nearest
 * areas, name matches or an area's children. Callers name areas by small integer indexes, which
 * the index tables map to Realm _id strings and back. The value "major" stands for a synthetic
 * major US cities entry. The Realm is closed and the counter decremented in finally, after the
 * cursor has been filled. A file observer callback notifies the location content URI when a
 * locations_tree file is written or moved in.
 */
package com.elsanix.library.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.FileObserver;
import android.text.TextUtils;
import android.view.Gravity;

import com.elsanix.library.R;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.ContentSourceConfig;
import com.elsanix.library.model.IndexTable;
import com.elsanix.library.model.IndexTables;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationHeader;
import com.elsanix.library.model.realm.CCRLMContinentData;
import com.elsanix.library.model.realm.CCRLMLocationData;
import com.elsanix.library.model.realm.CCRLMStateData;
import com.elsanix.library.model.realm.CCRLMUSMajorCitiesContainer;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.DistanceCalculator;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.SimpleTypeParser;
import com.velvetro.utils.common.managers.ResourcesManager;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public class LocationsContentProvider extends BaseLocationsContentProvider {

    private static final String TAG = LocationsContentProvider.class.getSimpleName();

    /**
     * Matches any authority with the path "location". Any other path yields NO_MATCH, so query
     * skips the switch and returns an empty cursor that still has its notification URI set.
     */
    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    private static final int CONTENT_LOCATION = 0;

    static {
        sURLMatcher.addURI("*", "location", CONTENT_LOCATION);
    }

    /**
     * Caps how many name matches locationsByName scans, not how many it returns.
     */
    private static final int SUGGESTIONS_LIMIT = 20;

    protected ContentSourceConfig contentSourceConfig;

    /**
     * Static, so it counts open Realm instances across every provider instance in the process.
     * query spins while it is 5 or more.
     */
    private static final AtomicInteger LOCATIONS_OPENED_DB_INSTANCES_COUNT = new AtomicInteger();

    /**
     * Built on first use and then reused. clearCache resets only the index tables, so this entry
     * and its subarea count stay as first computed.
     */
    private Location majorCitiesLocation;
    /**
     * Maps integer indexes to Realm _id strings. indexTableReverse holds the inverse map. Both are
     * null until the first buildIndexTables call.
     */
    private IndexTable<Integer, String> indexTable;
    private IndexTable<String, Integer> indexTableReverse;

    private final DistanceCalculator distanceCalculator;

    public LocationsContentProvider() {
        super();
        distanceCalculator = new DistanceCalculator();
    }

    /**
     * Shares the instance lock with buildIndexTables, so a reset cannot interleave with a build.
     * After it runs, the next query rebuilds both tables from the database.
     */
    public synchronized void clearCache(final Object caching, final Runnable callback) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "clearCache");
        }
        indexTable = null;
        indexTableReverse = null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentvalues) {
        return null;
    }

    /**
     * The subarea count comes from the major cities container in whichever db is passed on the
     * first call. With a null db or no container, the count is 0.
     */
    private Location majorCitiesLocation(Realm db) {
        if (majorCitiesLocation == null) {
            majorCitiesLocation = new Location(R.string.id_major_cities);
            majorCitiesLocation.setName(ResourcesManager.getInstance().getString(R.string.fragment_locations_major_us_cities));
            majorCitiesLocation.setAreaType(Location.AreaType.CONTINENT);
            majorCitiesLocation.setSequence(-1);
            CCRLMUSMajorCitiesContainer container = rlmMajorCitiesContainer(db);
            RealmList<CCRLMLocationData> subareas = container != null ? container.getLocations() : null;
            majorCitiesLocation.setSubareasCount(subareas != null ? subareas.size() : 0);
        }
        return majorCitiesLocation;
    }

    /**
     * Like every rlm helper below, this returns null when db is null, so callers only need null
     * checks on the result.
     */
    private CCRLMUSMajorCitiesContainer rlmMajorCitiesContainer(Realm db) {
        return db != null ? db.a(CCRLMUSMajorCitiesContainer.class).c() : null;
    }

    private RealmResults<CCRLMContinentData> rlmContinents(Realm db){
        return db != null ? db.a(CCRLMContinentData.class).b() : null;
    }

    private RealmResults<CCRLMStateData> rlmStates(Realm db){
        return db != null ? db.a(CCRLMStateData.class).b() : null;
    }

    private CCRLMContinentData rlmContinent(String key, String value, Realm db) {
        return db != null ? db.a(CCRLMContinentData.class).a(key, value).c() : null;
    }

    private CCRLMContinentData rlmContinentById(String id, Realm db) {
        return rlmContinent("_id", id, db);
    }

    private CCRLMStateData rlmState(String key, String value, Realm db) {
        return db != null ? db.a(CCRLMStateData.class).a(key, value).c() : null;
    }

    private CCRLMStateData rlmStateById(String id, Realm db) {
        return rlmState("_id", id, db);
    }

    private CCRLMLocationData rlmLocation(String key, String value, Realm db) {
        return db != null ? db.a(CCRLMLocationData.class).a(key, value).c() : null;
    }

    private CCRLMLocationData rlmLocationById(String id, Realm db) {
        return rlmLocation("_id", id, db);
    }

    private CCRLMLocationData rlmLocationByLink(String link, Realm db) {
        return rlmLocation("href", link, db);
    }

    private RealmResults<CCRLMLocationData> rlmAllLocations(Realm db) {
        return db != null ? db.a(CCRLMLocationData.class).b() : null;
    }

    private RealmResults<CCRLMLocationData> rlmLocationsByName(String name, Realm db) {
        return db != null ? db.a(CCRLMLocationData.class).c("name", name, Case.INSENSITIVE).b() : null;
    }

    /**
     * Tolerates null because query may reach finally before a Realm was obtained.
     */
    private void rlmClose(Realm db) {
        if (db != null) {
            db.close();
        }
    }

    private List<Location> sublocationsById(String id, IndexTables<Integer, String> indexTables, Realm db) {
        return sublocations("_id", id, indexTables, db);
    }

    private List<Location> sublocationsByLink(String link, IndexTables<Integer, String> indexTables, Realm db) {
        return sublocations("href", link, indexTables, db);
    }

    /**
     * Resolves value against fieldName in a fixed order: the "major" container's cities first,
     * then a continent's states, then a state's locations, and finally a location's sublocations.
     * Only the sublocations are retagged as SUBAREA, and joinSublocations relies on that tag to
     * add its headers. Any match in an earlier level stops the search, and a value matching
     * nothing returns an empty list.
     */
    private List<Location> sublocations(String fieldName, String value, IndexTables<Integer, String> indexTables, Realm db) {
        List<Location> result = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            if ("major".equals(value)) {
                CCRLMUSMajorCitiesContainer container = rlmMajorCitiesContainer(db);
                RealmList<CCRLMLocationData> majorCities = container != null ? container.getLocations() : null;
                if (majorCities != null) {
                    for (CCRLMLocationData entry : majorCities) {
                        result.add(Location.fromRealm(entry, indexTables.getReverse()));
                    }
                }
                return result;
            }

            CCRLMContinentData continent = rlmContinent(fieldName, value, db);
            if (continent != null) {
                RealmList<CCRLMStateData> states = continent.getStates();
                if (states != null) {
                    for (CCRLMStateData entry : states) {
                        result.add(Location.fromRealm(entry, indexTables.getReverse()));
                    }
                }
            } else {
                CCRLMStateData state = rlmState(fieldName, value, db);
                if (state != null) {
                    RealmList<CCRLMLocationData> locations = state.getLocations();
                    if (locations != null) {
                        for (CCRLMLocationData entry : locations) {
                            result.add(Location.fromRealm(entry, indexTables.getReverse()));
                        }
                    }
                } else {
                    CCRLMLocationData location = rlmLocation(fieldName, value, db);
                    if (location != null) {
                        RealmList<CCRLMLocationData> sublocations = location.getSublocations();
                        if (sublocations != null) {
                            for (CCRLMLocationData entry : sublocations) {
                                Location areaLocation = Location.fromRealm(entry, indexTables.getReverse());
                                areaLocation.setAreaType(Location.AreaType.SUBAREA);
                                result.add(areaLocation);
                            }
                        }
                    }
                }
            }
        } else {
            // An empty value means the top level: the synthetic major cities entry first, then
            // every continent.
            result.add(majorCitiesLocation(db));

            RealmResults<CCRLMContinentData> continents = rlmContinents(db);
            if (continents != null) {
                for (CCRLMContinentData entry : continents) {
                    result.add(Location.fromRealm(entry, indexTables.getReverse()));
                }
            }
        }

        return result;
    }

    private List<Location> locationsByName(String filter, IndexTables<Integer, String> indexTables, Realm db) {
        List<Location> result = new ArrayList<>();
        if (!TextUtils.isEmpty(filter)) {
            int limit = SUGGESTIONS_LIMIT;
            // Entries are those whose name field matches filter under Case.INSENSITIVE.
            RealmResults<CCRLMLocationData> matchedLocations = rlmLocationsByName(filter, db);
            if (matchedLocations != null) {
                for (CCRLMLocationData entry : matchedLocations) {
                    Location location = Location.fromRealm(entry, indexTables.getReverse());
                    // Entries converting to null or to UNDEFINED are skipped, but they still use
                    // up the limit below.
                    if (location != null && location.getAreaType() != Location.AreaType.UNDEFINED) {
                        result.add(location);
                    }

                    // The limit is decremented per scanned entry. With 20 scans where 5 are
                    // UNDEFINED, only 15 locations come back.
                    if (--limit == 0) {
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Computes the distance from the given point to every stored location, sorts the list
     * ascending, and returns at most the nearest 20 as Locations. Unlike the single-area
     * coordinate query, parents are not substituted here.
     */
    private List<Location> closestLocations(double lattitude, double longitude, IndexTables<Integer, String> indexTables, Realm db) {
        final int distantLimit = 20;
        int counter = distantLimit;
        List<Location> result = new ArrayList<>();

        RealmResults<CCRLMLocationData> allLocations = rlmAllLocations(db);
        if (allLocations != null) {
            // Both arrays are reused on every iteration instead of being allocated per location,
            // in the latitude, longitude order the calculator receives.
            final double[] nearestLocationCoordinates = new double[2];
            final double[] currentLocationCoordinates = new double[2];
            currentLocationCoordinates[0] = lattitude;
            currentLocationCoordinates[1] = longitude;

            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, String.format("Closest location for %2.5f, %2.5f", lattitude, longitude));
            }

            ArrayList<CCRLMLocationDataWithDistance> sortedLocationsList = new ArrayList<>();

            for (CCRLMLocationData locationData : allLocations) {
                nearestLocationCoordinates[0] = locationData.getfLatitude();
                nearestLocationCoordinates[1] = locationData.getfLongitude();
                double distance = distanceCalculator.calc(currentLocationCoordinates, nearestLocationCoordinates);
                sortedLocationsList.add(new CCRLMLocationDataWithDistance(locationData, distance));
            }
            // Sorts through CCRLMLocationDataWithDistance.compareTo, nearest first.
            Collections.sort(sortedLocationsList);

            for (CCRLMLocationDataWithDistance entry : sortedLocationsList) {
                result.add(Location.fromRealm(entry.locationData, indexTables.getReverse()));

                // The check runs after each add, so counter 20 admits exactly 20 entries before
                // the break.
                if (--counter <= 0) break;
            }
        }

        return result;
    }

    private Location locationByLink(String link, IndexTables<Integer, String> indexTables, Realm db) {
        if (!TextUtils.isEmpty(link)) {
            CCRLMLocationData locationData = rlmLocationByLink(link, db);
            if (locationData != null) {
                return Location.fromRealm(locationData, indexTables.getReverse());
            }
        }
        return Location.EMPTY_LOCATION;
    }

    /**
     * An id is tried as a location, then as a state, and finally as a continent. When the
     * continent lookup also misses, null is passed to fromRealm. An empty id gives EMPTY_LOCATION.
     */
    private Location location(String uri, IndexTables<Integer, String> indexTables, Realm db) {
        if (!TextUtils.isEmpty(uri)) {
            if ("major".equals(uri)){
                return majorCitiesLocation(db);
            }
            CCRLMLocationData location = rlmLocationById(uri, db);
            if (location != null) {
                return Location.fromRealm(location, indexTables.getReverse());
            }
            CCRLMStateData state = rlmStateById(uri, db);
            if (state != null) {
                return Location.fromRealm(state, indexTables.getReverse());
            } else {
                return Location.fromRealm(rlmContinentById(uri, db), indexTables.getReverse());
            }
        }
        return Location.EMPTY_LOCATION;
    }

    /**
     * The first call after a reset fills fresh tables and stores them in the fields, returning
     * them directly. Later calls return copies of the stored tables, so callers never receive the
     * stored objects after the first build.
     */
    private synchronized IndexTables buildIndexTables(Realm db) {
        IndexTable<Integer, String> newIndexTable = new IndexTable<>();
        IndexTable<String, Integer> newIndexTableReverse = new IndexTable<>();
        if (this.indexTable == null || indexTableReverse == null) {
            this.indexTable = newIndexTable;
            this.indexTableReverse = newIndexTableReverse;
        } else {
            newIndexTable.putAll(this.indexTable);
            newIndexTableReverse.putAll(this.indexTableReverse);
            return new IndexTables<>(newIndexTable, newIndexTableReverse);
        }

        // The synthetic major entry is keyed by its resource id, and "major" maps back to that id.
        newIndexTable.put(R.string.id_major_cities, "major");
        newIndexTableReverse.put("major", R.string.id_major_cities);

        // Numbering starts at 1 and runs through locations, then states, then continents. With 3
        // locations and 2 states, locations get 1 to 3, states get 4 and 5, and the first
        // continent gets 6.
        int index = 1;
        RealmResults<CCRLMLocationData> locations = rlmAllLocations(db);
        if (locations != null) {
            for (CCRLMLocationData entry : locations) {
                newIndexTable.put(index, entry.get_id());
                newIndexTableReverse.put(entry.get_id(), index);
                index++;
            }
        }

        RealmResults<CCRLMStateData> states = rlmStates(db);
        if (states != null) {
            for (CCRLMStateData entry : states) {
                newIndexTable.put(index, entry.get_id());
                newIndexTableReverse.put(entry.get_id(), index);
                index++;
            }
        }

        RealmResults<CCRLMContinentData> continents = rlmContinents(db);
        if (continents != null) {
            for (CCRLMContinentData entry : continents) {
                newIndexTable.put(index, entry.get_id());
                newIndexTableReverse.put(entry.get_id(), index);
                index++;
            }
        }
        return new IndexTables<>(newIndexTable, newIndexTableReverse);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentvalues, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Cursor query(Uri uri, final String[] projection, String selection, final String[] args, final String sortOrder) {
        int openedCount;
        // wait until fewer than 5 Realm instances are open
        while ((openedCount = LOCATIONS_OPENED_DB_INSTANCES_COUNT.get()) >= 5) {
            Thread.yield();
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Opened Realm DB connections count exceeded: " + openedCount);
            }
        }
        Realm db = null;
        try {
            db = contentSourceConfig.getRealmDb();
            // Incremented only after getRealmDb returns. The finally block still decrements even
            // if that call throws.
            LOCATIONS_OPENED_DB_INSTANCES_COUNT.incrementAndGet();

            // Built before the selection is checked, so even queries that return null pay for the
            // build.
            IndexTables<Integer, String> indexTables = buildIndexTables(db);

            MatrixCursor cursor = new MatrixCursor(Contract.Location.COLUMNS);

            final int mode = sURLMatcher.match(uri);
            switch (mode) {
                case CONTENT_LOCATION: {
                    // Every selection needs at least one argument. Null or empty args return null,
                    // and the Realm is still closed in finally.
                    if ((args == null) || (args.length == 0)) {
                        return null;
                    }
                    // Selections are compared as exact literal strings and are never parsed. The
                    // %s is only used for debug logging through String.format.
                    if (TextUtils.equals(selection, "SELECT AREA WHERE ID = %s")) {

                        String id = null;
                        if ((args != null) && (args.length > 0)) {
                            id = args[0];
                        }

                        // args[0] is an index, not an _id. For example, "4" becomes the _id stored
                        // at index 4, which is then resolved by location().
                        id = indexTables.getOriginal().get(SimpleTypeParser.tryParseInt(id));

                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, String.format(selection, args));
                        }

                        joinItem(cursor, location(id, indexTables, db));
                    } else if (TextUtils.equals(selection, "SELECT AREA WHERE COORDINATES = %s")) {
                        CCRLMLocationData nearestLocationData = null;

                        // Needs latitude in args[0] and longitude in args[1]. With fewer than two
                        // args, nearestLocationData stays null and is still passed to fromRealm.
                        if (args.length >= 2) {
                            double nearestDistance = Double.MAX_VALUE;
                            RealmResults<CCRLMLocationData> allLocations = rlmAllLocations(db);
                            if (allLocations != null) {
                                final double[] nearestLocationCoordinates = new double[2];
                                final double[] currentLocationCoordinates = new double[2];
                                currentLocationCoordinates[0] = SimpleTypeParser.tryParseDouble(args[0]);
                                currentLocationCoordinates[1] = SimpleTypeParser.tryParseDouble(args[1]);
                                for (CCRLMLocationData locationData : allLocations) {
                                    nearestLocationCoordinates[0] = locationData.getfLatitude();
                                    nearestLocationCoordinates[1] = locationData.getfLongitude();
                                    double distance = distanceCalculator.calc(currentLocationCoordinates, nearestLocationCoordinates);
                                    // Strict less-than keeps the first of equally distant
                                    // locations. A match that has a parent reports the parent,
                                    // while the distance stays that of the child.
                                    if (distance < nearestDistance) {
                                        nearestLocationData = locationData.getParent() != null ? locationData.getParent() : locationData;
                                        if (VelvetroApplication.DEBUG) {
                                            Logger.d(TAG, "Searching nearest location... " + nearestLocationData.getName() + " (" + nearestLocationCoordinates[0] + ", " + nearestLocationCoordinates[1] + ") distance: " + distance);
                                        }
                                        nearestDistance = distance;
                                    }
                                }
                            }
                        }

                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, String.format(selection, args));
                        }

                        joinItem(cursor, Location.fromRealm(nearestLocationData, indexTables.getReverse()));
                    } else if (TextUtils.equals(selection, "SELECT AREAS WHERE COORDINATES = %s")) {

                        if (args.length >= 2) {
                            double lattitude = SimpleTypeParser.tryParseDouble(args[0]);
                            double longitude = SimpleTypeParser.tryParseDouble(args[1]);

                            List<Location> result = closestLocations(lattitude, longitude, indexTables, db);
                            for (Location location : result) {
                                joinItem(cursor, location);
                            }
                        }

                    } else if (TextUtils.equals(selection, "SELECT SUBAREAS WHERE ID = %s")) {
                        String id = null;
                        if ((args != null) && (args.length > 0)) {
                            id = args[0];
                        }
                        // Same index-to-_id translation as the single-area selection. The parent
                        // row is looked up only among locations, so a state or continent id gives
                        // a null parent.
                        id = indexTables.getOriginal().get(SimpleTypeParser.tryParseInt(id));
                        joinSublocations(cursor,
                                Location.fromRealm(rlmLocationById(id, db), indexTables.getReverse()),
                                sublocationsById(id, indexTables, db));
                    } else if (TextUtils.equals(selection, "SELECT SUBAREAS WHERE LINK = %s")) {
                        String link = null;
                        if ((args != null) && (args.length > 0)) {
                            link = args[0];
                        }

                        // The link is used directly as the href value, with no index translation.
                        joinSublocations(cursor,
                                Location.fromRealm(rlmLocationByLink(link, db), indexTables.getReverse()),
                                sublocationsByLink(link, indexTables, db));

                    } else if (TextUtils.equals(selection, "SELECT AREAS WHERE NAME = %s")) {
                        String name = null;
                        if ((args != null) && (args.length > 0)) {
                            name = args[0];
                        }

                        if (!TextUtils.isEmpty(name)) {

                            if (VelvetroApplication.DEBUG) {
                                Logger.d(TAG, String.format(selection, args));
                            }

                            // Skipped entirely for an empty name, which leaves an empty cursor.
                            List<Location> foundLocations = locationsByName(name, indexTables, db);
                            for (Location location : foundLocations) {
                                joinItem(cursor, location);
                            }
                        }
                    } else if (TextUtils.equals(selection, "SELECT AREA WHERE LINK = %s")) {
                        String link = null;
                        if ((args != null) && (args.length > 0)) {
                            link = args[0];
                        }

                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, String.format(selection, args));
                        }

                        joinItem(cursor, locationByLink(link, indexTables, db));
                    } else {
                        return null;
                    }
                }
                break;
            }
            // Lets observers of this URI be notified, for example through onFileObserverEvent.
            cursor.setNotificationUri(this.getContentResolver(), uri);
            return cursor;
        } finally {
            rlmClose(db);
            LOCATIONS_OPENED_DB_INSTANCES_COUNT.decrementAndGet();
        }
    }

    /**
     * Adds header rows and a whole-area row only when the first child is a SUBAREA, meaning the
     * children came from a location's sublocations. The whole-area row is a SUBAREAS clone of the
     * parent, carrying how many children are currently selected. All children follow in order. An
     * empty list adds nothing.
     */
    private void joinSublocations(MatrixCursor cursor, Location parent, List<Location> sublocations) {
        if (sublocations.size() > 0) {
            if (sublocations.get(0).getAreaType() == Location.AreaType.SUBAREA) {
                LocationHeader headerChooseWholeCity = new LocationHeader(0, ResourcesManager.getInstance().getString(R.string.fragment_locations_choose_whole_city));
                headerChooseWholeCity.setUppercase(true);
                headerChooseWholeCity.setGravity(Gravity.CENTER);

                joinItem(cursor, headerChooseWholeCity);

                // Relies on parent being non-null whenever the children are subareas.
                Location wholeSubareasLocation = parent.clone();
                wholeSubareasLocation.setAreaType(Location.AreaType.SUBAREAS);

                int selectedSubareasCount = 0;

                // The currently selected locations, read from the helper. A null array leaves the
                // count at 0.
                Location[] flocations = ContentProvidersHelper.flocations().get();
                if (flocations != null) {
                    for (Location sublocation : sublocations) {
                        for (Location selectedLocation : flocations) {
                            // Counts every matching pair, so a duplicated selected id counts
                            // twice. With 3 children and 2 of them selected once each, the count
                            // is 2.
                            if (selectedLocation.getId() == sublocation.getId()) {
                                selectedSubareasCount++;
                            }
                        }
                    }
                }
                wholeSubareasLocation.setSelectedSubareasCount(selectedSubareasCount);


                joinItem(cursor, wholeSubareasLocation);

                LocationHeader headerSelectMultipleAreas = new LocationHeader(0, ResourcesManager.getInstance().getString(R.string.fragment_locations_select_one_or_more_areas));
                headerSelectMultipleAreas.setUppercase(true);
                headerSelectMultipleAreas.setGravity(Gravity.CENTER);

                joinItem(cursor, headerSelectMultipleAreas);
            }

            for (Location sublocation : sublocations) {
                joinItem(cursor, sublocation);
            }
        }
    }

    public void onFileObserverEvent(Object sender, Integer event, String filename, String fullPath) {
        if (fullPath != null) {
            // Reacts only to finished writes or moves into place of paths containing
            // locations_tree. Other events and a null path are ignored.
            if (fullPath.contains("locations_tree") && (event == FileObserver.CLOSE_WRITE || event == FileObserver.MOVED_TO)) {
                if (VelvetroApplication.DEBUG) {
                    Logger.d("DataMapsFileObserver", filename + " has changed");
                }
                LocalLoaderManager.notifyContentResolver(Contract.Location.contentUri, null);
            }
        }
    }

    /**
     * Pairs a location with its distance from the query point so the list can be sorted ascending.
     */
    private class CCRLMLocationDataWithDistance implements Comparable<CCRLMLocationDataWithDistance> {
        final CCRLMLocationData locationData;
        final double distanceFromCurrent;

        public CCRLMLocationDataWithDistance(CCRLMLocationData locationData, double distanceFromCurrent) {
            this.locationData = locationData;
            this.distanceFromCurrent = distanceFromCurrent;
        }

        @Override
        public int compareTo(CCRLMLocationDataWithDistance another) {
            // NaN distances fail both tests and compare as equal to everything.
            if (this.distanceFromCurrent < another.distanceFromCurrent) {
                return -1;
            } else if (this.distanceFromCurrent > another.distanceFromCurrent) {
                return 1;
            }
            return 0;
        }
    }
}
