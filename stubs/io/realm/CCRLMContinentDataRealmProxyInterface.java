// Stands in for the interface that Realm's annotation processor generates for CCRLMContinentData (Realm is not served for a JVM).
package io.realm;

import com.elsanix.library.model.realm.*;

public interface CCRLMContinentDataRealmProxyInterface {
    String realmGet$_id();
    void realmSet$_id(String _id);
    RealmList<CCRLMStateData> realmGet$states();
    void realmSet$states(RealmList<CCRLMStateData> states);
    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$href();
    void realmSet$href(String href);
    int realmGet$sequence();
    void realmSet$sequence(int sequence);
}
