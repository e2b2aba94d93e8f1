/*
 * Realm model for a continent, holding an id, name, href, a sequence number and the list of its
 * states. Its getters and setters forward to realmGet$/realmSet$ accessors, so a Realm-generated
 * proxy can serve managed objects while the plain fields back unmanaged ones.
 */
package com.elsanix.library.model.realm;

import io.realm.CCRLMContinentDataRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class CCRLMContinentData extends RealmObject implements CCRLMContinentDataRealmProxyInterface {

    private String _id;
    /**
     * States are linked downward only through this list; CCRLMStateData keeps its own continent
     * field, and setting either side does not update the other.
     */
    private RealmList<CCRLMStateData> states;
    private String name;
    private String href;
    /**
     * An int that reads 0 on a new unmanaged object until setSequence is called.
     */
    private int sequence;

    public CCRLMContinentData() {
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
     * For an unmanaged object this returns the field itself, null until setStates runs, and
     * changes to the returned list change this object.
     */
    public RealmList<CCRLMStateData> getStates() {
        return realmGet$states();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getHref() {
        return realmGet$href();
    }

    public int getSequence() {
        return realmGet$sequence();
    }



    //Setters

    public void set_id(String _id) {
       realmSet$_id(_id);
    }

    public void setStates(RealmList<CCRLMStateData> states) {
        realmSet$states(states);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setHref(String href) {
        realmSet$href(href);
    }

    public void setSequence(int sequence) {
        realmSet$sequence(sequence);
    }



    //Accessors

    @Override
    public String realmGet$_id() {
        // Plain field access for unmanaged instances; once the object is managed, the proxy's
        // override takes over.
        return this._id;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public RealmList<CCRLMStateData> realmGet$states() {
        return this.states;
    }

    @Override
    public void realmSet$states(RealmList<CCRLMStateData> states) {
        this.states = states;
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
        this.href = href;
    }

    @Override
    public int realmGet$sequence() {
        return this.sequence;
    }

    @Override
    public void realmSet$sequence(int sequence) {
        this.sequence = sequence;
    }



}
