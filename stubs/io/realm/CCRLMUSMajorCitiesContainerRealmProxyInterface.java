// Stands in for the interface that Realm's annotation processor generates for CCRLMUSMajorCitiesContainer (Realm is not served for a JVM).
package io.realm;

import com.elsanix.library.model.realm.*;

public interface CCRLMUSMajorCitiesContainerRealmProxyInterface {
    RealmList<CCRLMLocationData> realmGet$locations();
    void realmSet$locations(RealmList<CCRLMLocationData> locations);
}
