/*
 * Realm model for one location. It holds an id, name, href, url, area id, postal code, post link,
 * latitude and longitude, plus neighborhoods and nearby data kept as JSON text. It refers to a
 * state, to a parent location, and to a list of sublocations. Public getters and setters forward
 * to realmGet$/realmSet$ accessors; Realm's generated proxy overrides those for managed objects,
 * and the fields here back unmanaged ones.
 */
package com.elsanix.library.model.realm;

import io.realm.CCRLMLocationDataRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class CCRLMLocationData extends RealmObject implements CCRLMLocationDataRealmProxyInterface {

    private String _id;
    private String name;
    /**
     * state, parent and sublocations are independent references: setting parent does not add this
     * object to the parent's sublocations, and setting state does not add it to that state's
     * locations.
     */
    private CCRLMStateData state;
    private String href;
    private String areaID;
    private String postalCode;
    /**
     * Coordinates are doubles that read 0.0 on a new unmanaged object, so a location whose
     * coordinates were never set reports 0.0, 0.0.
     */
    private double fLatitude;
    private double fLongitude;
    private String url;
    private CCRLMLocationData parent;
    private String postLink;
    private RealmList<CCRLMLocationData> sublocations;
    /**
     * Both JSON fields are stored as raw text; nothing here parses or checks them.
     */
    private String neighborhoodsJSONString;
    private String nearbyJSONString;


    public CCRLMLocationData() {
        // Realm proxies need their object context set up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }



    //Getters

    public String get_id() {
        return realmGet$_id();
    }

    public String getName() {
        return realmGet$name();
    }

    public CCRLMStateData getState() {
        return realmGet$state();
    }

    public String getHref() {
        return realmGet$href();
    }

    public String getUrl() {
        return realmGet$url();
    }

    public String getAreaID() {
        return realmGet$areaID();
    }

    public CCRLMLocationData getParent() {
        return realmGet$parent();
    }

    public String getPostLink() {
        return realmGet$postLink();
    }

    public double getfLatitude() {
        return realmGet$fLatitude();
    }

    public double getfLongitude() {
        return realmGet$fLongitude();
    }

    public String getPostalCode() {
        return realmGet$postalCode();
    }

    /**
     * For an unmanaged object this is null until setSublocations runs; for a managed one it is a
     * live Realm list.
     */
    public RealmList<CCRLMLocationData> getSublocations() {
        return realmGet$sublocations();
    }

    public String getNeighborhoodsJSONString() {
        return realmGet$neighborhoodsJSONString();
    }

    public String getNearbyJSONString() {
        return realmGet$nearbyJSONString();
    }


    //Setters

    public void set_id(String _id) {
        // On a managed object, setters must run inside a Realm write transaction; on an unmanaged
        // one they only assign the field.
        realmSet$_id(_id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setState(CCRLMStateData state) {
        realmSet$state(state);
    }

    public void setHref(String href) {
        realmSet$href(href);
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public void setAreaID(String areaID) {
        realmSet$areaID(areaID);
    }

    public void setParent(CCRLMLocationData parent) {
        realmSet$parent(parent);
    }

    public void setPostLink(String postLink) {
        realmSet$postLink(postLink);
    }

    public void setfLatitude(double fLatitude) {
        realmSet$fLatitude(fLatitude);
    }

    public void setfLongitude(double fLongitude) {
        realmSet$fLongitude(fLongitude);
    }

    public void setPostalCode(String postalCode) {
        realmSet$postalCode(postalCode);
    }

    public void setSublocations(RealmList<CCRLMLocationData> sublocations) {
        realmSet$sublocations(sublocations);
    }

    public void setNeighborhoodsJSONString(String neighborhoodsJSONString) {
        realmSet$neighborhoodsJSONString(neighborhoodsJSONString);
    }

    public void setNearbyJSONString(String nearbyJSONString) {
        realmSet$nearbyJSONString(nearbyJSONString);
    }


    //Accessors

    @Override
    public String realmGet$_id() {
        // Plain field reads and writes serve unmanaged instances; renaming a field also means
        // renaming its realmGet$/realmSet$ pair to match the generated proxy interface.
        return this._id;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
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
    public CCRLMStateData realmGet$state() {
        return this.state;
    }

    @Override
    public void realmSet$state(CCRLMStateData state) {
        this.state = state;
    }

    @Override
    public String realmGet$href() {
        return this.href;
    }

    @Override
    public void realmSet$href(String href) {
        this.href = href;
    }

    @Override
    public String realmGet$url() {
        return this.url;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public String realmGet$areaID() {
        return this.areaID;
    }

    @Override
    public void realmSet$areaID(String areaID) {
        this.areaID = areaID;
    }

    @Override
    public String realmGet$postalCode() {
        return this.postalCode;
    }

    @Override
    public void realmSet$postalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    @Override
    public double realmGet$fLatitude() {
        return this.fLatitude;
    }

    @Override
    public void realmSet$fLatitude(double fLatitude) {
        this.fLatitude = fLatitude;
    }

    @Override
    public double realmGet$fLongitude() {
        return this.fLongitude;
    }

    @Override
    public void realmSet$fLongitude(double fLongitude) {
        this.fLongitude = fLongitude;
    }

    @Override
    public CCRLMLocationData realmGet$parent() {
        return this.parent;
    }

    @Override
    public void realmSet$parent(CCRLMLocationData parent) {
        // Nothing here stops a location from being its own parent or from forming a loop through
        // parents, so code that walks parents must not assume the chain ends.
        this.parent = parent;
    }

    @Override
    public String realmGet$postLink() {
        return this.postLink;
    }

    @Override
    public void realmSet$postLink(String postLink) {
        this.postLink = postLink;
    }

    @Override
    public RealmList<CCRLMLocationData> realmGet$sublocations() {
        return this.sublocations;
    }

    @Override
    public void realmSet$sublocations(RealmList<CCRLMLocationData> sublocations) {
        this.sublocations = sublocations;
    }

    @Override
    public String realmGet$neighborhoodsJSONString() {
        return this.neighborhoodsJSONString;
    }

    @Override
    public void realmSet$neighborhoodsJSONString(String neighborhoodsJSONString) {
        this.neighborhoodsJSONString = neighborhoodsJSONString;
    }

    @Override
    public String realmGet$nearbyJSONString() {
        return this.nearbyJSONString;
    }

    @Override
    public void realmSet$nearbyJSONString(String nearbyJSONString) {
        // Any field added to this class needs a matching accessor pair here and in the proxy
        // interface.
        this.nearbyJSONString = nearbyJSONString;
    }


}
