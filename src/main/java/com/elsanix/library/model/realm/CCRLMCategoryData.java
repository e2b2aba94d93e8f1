/*
 * Realm model for one category node. It holds an id, name, abbr, href and params strings, an
 * owner/dealer type number, a best-of flag, a sequence number, and two location filters kept as
 * raw JSON text. Categories link to each other through the parent reference and the subcategories
 * list. The public getters and setters do no work themselves; each forwards to its realmGet$ or
 * realmSet$ accessor, which Realm's generated proxy overrides for managed objects, while the field
 * bodies here serve unmanaged instances.
 */
package com.elsanix.library.model.realm;

import io.realm.CCRLMCategoryDataRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * The proxy interface fixes the realmGet$/realmSet$ names, so adding, renaming or retyping a field
 * means keeping the field, its accessor pair, its public getter and setter, and the Realm schema
 * in step.
 */
public class CCRLMCategoryData extends RealmObject implements CCRLMCategoryDataRealmProxyInterface {

    private String _id;
    private String abbr;
    private String params;
    private String href;
    private String name;
    /**
     * parent and subcategories are stored independently: setting a parent does not add this object
     * to that parent's subcategories, and the reverse is also true, so callers must update both
     * sides.
     */
    private CCRLMCategoryData parent;
    private RealmList<CCRLMCategoryData> subcategories;
    /**
     * Primitive fields default to 0 or false on a new unmanaged object, so an unset value looks
     * the same as a stored zero or false.
     */
    private int byOwnerByDealerType;
    private boolean isBestOf;
    private int sequence;
    /**
     * Both location filters are stored as JSON text; nothing in this class parses or checks them,
     * so a malformed string is kept as it is.
     */
    private String exceptLocationsContainingJSONString;
    private String onlyForLocationsContainingJSONString;


    public CCRLMCategoryData() {
        // Realm proxies need their object context set up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }



    //Getters

    public String get_id() {
        return realmGet$_id();
    }

    public String getAbbr() {
        return realmGet$abbr();
    }

    public String getParams() {
        return realmGet$params();
    }

    public String getHref() {
        return realmGet$href();
    }

    public String getName() {
        return realmGet$name();
    }
    public CCRLMCategoryData getParent() {
        return realmGet$parent();
    }
    /**
     * For an unmanaged object this returns the field itself, which stays null until
     * setSubcategories is called; for a managed one it is a live Realm list.
     */
    public RealmList<CCRLMCategoryData> getSubcategories() {
        return realmGet$subcategories();
    }

    public int getByOwnerByDealerType() {
        return realmGet$byOwnerByDealerType();
    }

    public boolean isBestOf() {
        return realmGet$isBestOf();
    }

    public int getSequence() {
        return realmGet$sequence();
    }

    public String getExceptLocationsContainingJSONString() {
        return realmGet$exceptLocationsContainingJSONString();
    }

    public String getOnlyForLocationsContainingJSONString() {
        return realmGet$onlyForLocationsContainingJSONString();
    }


    //Setters

    public void set_id(String _id) {
        // Setters go through realmSet$ so that on a managed object the write reaches Realm, and
        // Realm requires such writes to happen inside a write transaction.
        this.realmSet$_id(_id);
    }

    public void setAbbr(String abbr) {
        this.realmSet$abbr(abbr);
    }

    public void setParams(String params) {
        this.realmSet$params(params);
    }

    public void setHref(String href) {
        this.realmSet$href(href);
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }
    public void setParent(CCRLMCategoryData parent) {
        this.realmSet$parent(parent);
    }
    public void setSubcategories(RealmList<CCRLMCategoryData> subcategories) {
        this.realmSet$subcategories(subcategories);
    }

    public void setByOwnerByDealerType(int byOwnerByDealerType) {
        this.realmSet$byOwnerByDealerType(byOwnerByDealerType);
    }

    public void setIsBestOf(boolean isBestOf) {
        this.realmSet$isBestOf(isBestOf);
    }

    public void setSequence(int sequence) {
        this.realmSet$sequence(sequence);
    }

    public void setExceptLocationsContainingJSONString(String exceptLocationsContainingJSONString) {
        this.realmSet$exceptLocationsContainingJSONString(exceptLocationsContainingJSONString);
    }

    public void setOnlyForLocationsContainingJSONString(String onlyForLocationsContainingJSONString) {
        this.realmSet$onlyForLocationsContainingJSONString(onlyForLocationsContainingJSONString);
    }



    //Accessors

    @Override
    public String realmGet$_id() {
        // These bodies read and write the plain fields and are used only while the object is
        // unmanaged; a managed proxy overrides them.
        return this._id;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public String realmGet$abbr() {
        return this.abbr;
    }

    @Override
    public void realmSet$abbr(String abbr) {
        this.abbr = abbr;
    }

    @Override
    public String realmGet$params() {
        return this.params;
    }

    @Override
    public void realmSet$params(String params) {
        this.params = params;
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
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public CCRLMCategoryData realmGet$parent() {
        return this.parent;
    }

    @Override
    public void realmSet$parent(CCRLMCategoryData parent) {
        this.parent = parent;
    }

    @Override
    public RealmList<CCRLMCategoryData> realmGet$subcategories() {
        return this.subcategories;
    }

    @Override
    public void realmSet$subcategories(RealmList<CCRLMCategoryData> subcategories) {
        this.subcategories = subcategories;
    }

    @Override
    public int realmGet$byOwnerByDealerType() {
        return this.byOwnerByDealerType;
    }

    @Override
    public void realmSet$byOwnerByDealerType(int byOwnerByDealerType) {
        this.byOwnerByDealerType = byOwnerByDealerType;
    }

    @Override
    public boolean realmGet$isBestOf() {
        return this.isBestOf;
    }

    @Override
    public void realmSet$isBestOf(boolean isBestOf) {
        this.isBestOf = isBestOf;
    }

    @Override
    public int realmGet$sequence() {
        return this.sequence;
    }

    @Override
    public void realmSet$sequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public String realmGet$exceptLocationsContainingJSONString() {
        return this.exceptLocationsContainingJSONString;
    }

    @Override
    public void realmSet$exceptLocationsContainingJSONString(String exceptLocationsContainingJSONString) {
        this.exceptLocationsContainingJSONString = exceptLocationsContainingJSONString;
    }

    @Override
    public String realmGet$onlyForLocationsContainingJSONString() {
        return this.onlyForLocationsContainingJSONString;
    }

    @Override
    public void realmSet$onlyForLocationsContainingJSONString(String onlyForLocationsContainingJSONString) {
        // Like every accessor here, this assigns without checks and accepts null for any reference
        // field.
        this.onlyForLocationsContainingJSONString = onlyForLocationsContainingJSONString;
    }



}
