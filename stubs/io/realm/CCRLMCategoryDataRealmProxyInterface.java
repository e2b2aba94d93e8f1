// Stands in for the interface that Realm's annotation processor generates for CCRLMCategoryData (Realm is not served for a JVM).
package io.realm;

import com.elsanix.library.model.realm.*;

public interface CCRLMCategoryDataRealmProxyInterface {
    String realmGet$_id();
    void realmSet$_id(String _id);
    String realmGet$abbr();
    void realmSet$abbr(String abbr);
    String realmGet$params();
    void realmSet$params(String params);
    String realmGet$href();
    void realmSet$href(String href);
    String realmGet$name();
    void realmSet$name(String name);
    CCRLMCategoryData realmGet$parent();
    void realmSet$parent(CCRLMCategoryData parent);
    RealmList<CCRLMCategoryData> realmGet$subcategories();
    void realmSet$subcategories(RealmList<CCRLMCategoryData> subcategories);
    int realmGet$byOwnerByDealerType();
    void realmSet$byOwnerByDealerType(int byOwnerByDealerType);
    boolean realmGet$isBestOf();
    void realmSet$isBestOf(boolean isBestOf);
    int realmGet$sequence();
    void realmSet$sequence(int sequence);
    String realmGet$exceptLocationsContainingJSONString();
    void realmSet$exceptLocationsContainingJSONString(String exceptLocationsContainingJSONString);
    String realmGet$onlyForLocationsContainingJSONString();
    void realmSet$onlyForLocationsContainingJSONString(String onlyForLocationsContainingJSONString);
}
