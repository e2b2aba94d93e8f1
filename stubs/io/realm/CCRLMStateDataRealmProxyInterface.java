// Stands in for the interface that Realm's annotation processor generates for CCRLMStateData (Realm is not served for a JVM).
package io.realm;

import com.elsanix.library.model.realm.*;

public interface CCRLMStateDataRealmProxyInterface {
    String realmGet$_id();
    void realmSet$_id(String _id);
    RealmList<CCRLMLocationData> realmGet$locations();
    void realmSet$locations(RealmList<CCRLMLocationData> locations);
    CCRLMContinentData realmGet$continent();
    void realmSet$continent(CCRLMContinentData continent);
    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$href();
    void realmSet$href(String href);
}
