package com.elsanix.library.model;

import com.elsanix.library.R;
import com.velvetro.utils.common.managers.ResourcesManager;

/**
 * A Location preset for automatic location. It takes its id from a string resource, uses the
 * LOCATION area type, and reads its link and name from resources. setCoordinates stores the
 * latitude and longitude.
 */
public final class AutoLocation extends Location {

  public AutoLocation() {
    super(R.string.id_locations_auto);
    setAreaType(AreaType.LOCATION);
    setLink(ResourcesManager.getInstance().getString(R.string.link_auto_location));
    setName(ResourcesManager.getInstance().getString(R.string.fragment_material_fav_auto_location));
  }

  /**
   * Sets coordinates
   *
   * @param lat
   * @param lng
   */
  public void setCoordinates(double lat, double lng) {
    LocationGeocodingInfo geoInfo = getGeocodingInfo();
    // The existing geocoding info is reused, so its other values are kept, and a new one is made
    // only when none is set.
    if (geoInfo == null) {
      geoInfo = new LocationGeocodingInfo();
    }
    geoInfo.setLat(lat);
    geoInfo.setLng(lng);
    setGeocodingInfo(geoInfo);
  }
}
