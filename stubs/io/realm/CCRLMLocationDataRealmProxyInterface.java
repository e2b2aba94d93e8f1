// Stands in for the interface that Realm's annotation processor generates for CCRLMLocationData (Realm is not served for a JVM).
package io.realm;

import com.elsanix.library.model.realm.*;

public interface CCRLMLocationDataRealmProxyInterface {
    String realmGet$_id();
    void realmSet$_id(String _id);
    String realmGet$name();
    void realmSet$name(String name);
    CCRLMStateData realmGet$state();
    void realmSet$state(CCRLMStateData state);
    String realmGet$href();
    void realmSet$href(String href);
    String realmGet$url();
    void realmSet$url(String url);
    String realmGet$areaID();
    void realmSet$areaID(String areaID);
    String realmGet$postalCode();
    void realmSet$postalCode(String postalCode);
    double realmGet$fLatitude();
    void realmSet$fLatitude(double fLatitude);
    double realmGet$fLongitude();
    void realmSet$fLongitude(double fLongitude);
    CCRLMLocationData realmGet$parent();
    void realmSet$parent(CCRLMLocationData parent);
    String realmGet$postLink();
    void realmSet$postLink(String postLink);
    RealmList<CCRLMLocationData> realmGet$sublocations();
    void realmSet$sublocations(RealmList<CCRLMLocationData> sublocations);
    String realmGet$neighborhoodsJSONString();
    void realmSet$neighborhoodsJSONString(String neighborhoodsJSONString);
    String realmGet$nearbyJSONString();
    void realmSet$nearbyJSONString(String nearbyJSONString);
}
