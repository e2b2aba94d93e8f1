/*
 * Realm object that wraps a single persisted list of CCRLMLocationData, so the list can be stored
 * and loaded as one record. getLocations and setLocations forward to realmGet$/realmSet$
 * accessors, which the generated proxy overrides for managed objects.
 */
package com.elsanix.library.model.realm;

import io.realm.CCRLMUSMajorCitiesContainerRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class CCRLMUSMajorCitiesContainer extends RealmObject implements CCRLMUSMajorCitiesContainerRealmProxyInterface {

    /**
     * Null on a new unmanaged container until setLocations is called.
     */
    private RealmList<CCRLMLocationData> locations; //Persistent

    public CCRLMUSMajorCitiesContainer() {
        // Realm proxies need their object context set up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }



    //Getters

    public RealmList<CCRLMLocationData> getLocations() {
        return realmGet$locations();
    }


    //Setters

    public void setLocations(RealmList<CCRLMLocationData> locations) {
        realmSet$locations(locations);
    }



    //Accessors

    @Override
    public RealmList<CCRLMLocationData> realmGet$locations() {
        // Unmanaged instances read this field directly; managed ones go through the proxy.
        return this.locations;
    }

    @Override
    public void realmSet$locations(RealmList<CCRLMLocationData> locations) {
        this.locations = locations;
    }



}
