// Stands in for the interface that Realm's annotation processor generates for CCRLMTopCategoriesContainer (Realm is not served for a JVM).
package io.realm;

import com.elsanix.library.model.realm.*;

public interface CCRLMTopCategoriesContainerRealmProxyInterface {
    RealmList<CCRLMCategoryData> realmGet$categories();
    void realmSet$categories(RealmList<CCRLMCategoryData> categories);
}
