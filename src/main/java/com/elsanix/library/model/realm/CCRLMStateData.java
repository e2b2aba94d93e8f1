/*
 * Realm model for a state, with an id, name, href, its continent, and the list of its locations.
 * It follows the same accessor pattern as the other models here: public getters and setters
 * forward to realmGet$/realmSet$, which the proxy overrides for managed objects.
 */
package com.elsanix.library.model.realm;

import io.realm.CCRLMStateDataRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class CCRLMStateData extends RealmObject implements CCRLMStateDataRealmProxyInterface {

    private String _id;
    /**
     * locations and continent are plain references with no back-link upkeep: adding a location
     * here does not set that location's state, and setting continent does not add this state to
     * that continent's list.
     */
    private RealmList<CCRLMLocationData> locations;
    private CCRLMContinentData continent;
    private String name;
    private String href;

    public CCRLMStateData() {
        // Realm proxies need their object context set up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }



    //Getters

    public String get_id() {
        return realmGet$_id();
    }

    /**
     * Null for an unmanaged object until setLocations is called.
     */
    public RealmList<CCRLMLocationData> getLocations() {
        return realmGet$locations();
    }

    public CCRLMContinentData getContinent() {
        return realmGet$continent();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getHref() {
        return realmGet$href();
    }



    //Setters

    public void set_id(String _id) {
        realmSet$_id(_id);
    }

    /**
     * Replaces the whole list reference; on a managed object this must run inside a Realm write
     * transaction.
     */
    public void setLocations(RealmList<CCRLMLocationData> locations) {
        realmSet$locations(locations);
    }

    public void setContinent(CCRLMContinentData continent) {
        realmSet$continent(continent);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setHref(String href) {
        realmSet$href(href);
    }


    //Accessors

    @Override
    public String realmGet$_id() {
        return this._id;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public RealmList<CCRLMLocationData> realmGet$locations() {
        return this.locations;
    }

    @Override
    public void realmSet$locations(RealmList<CCRLMLocationData> locations) {
        this.locations = locations;
    }

    @Override
    public CCRLMContinentData realmGet$continent() {
        return this.continent;
    }

    @Override
    public void realmSet$continent(CCRLMContinentData continent) {
        this.continent = continent;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$href() {
        return this.href;
    }

    @Override
    public void realmSet$href(String href) {
        // Assigns without checks, so passing null clears the href.
        this.href = href;
    }



}
