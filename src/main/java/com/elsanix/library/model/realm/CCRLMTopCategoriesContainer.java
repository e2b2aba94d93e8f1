/*
 * Realm object that wraps a single persisted list of CCRLMCategoryData, so the list can be stored
 * and loaded as one record. getCategories and setCategories forward to realmGet$/realmSet$
 * accessors, which the generated proxy overrides for managed objects.
 */
package com.elsanix.library.model.realm;

import io.realm.CCRLMTopCategoriesContainerRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class CCRLMTopCategoriesContainer extends RealmObject implements CCRLMTopCategoriesContainerRealmProxyInterface {

    /**
     * Null on a new unmanaged container until setCategories is called.
     */
    private RealmList<CCRLMCategoryData> categories; //Persistent

    public CCRLMTopCategoriesContainer() {
        // Realm proxies need their object context set up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }



    //Getters

    public RealmList<CCRLMCategoryData> getCategories() {
        return realmGet$categories();
    }


    //Setters

    public void setCategories(RealmList<CCRLMCategoryData> categories) {
        realmSet$categories(categories);
    }



    //Accessors

    @Override
    public RealmList<CCRLMCategoryData> realmGet$categories() {
        // Unmanaged instances read this field directly; managed ones go through the proxy.
        return this.categories;
    }

    @Override
    public void realmSet$categories(RealmList<CCRLMCategoryData> categories) {
        this.categories = categories;
    }



}
