/*
 * Declares fields keyed by string resource ids, pairing @AFieldAccessor fields with
 * @AFieldDefValue fields under the same key, each default being an Object built by a field
 * initializer. Java runs those initializers before the constructor body, so every default is
 * assigned before the constructor passes the instance to FieldAccessorAspect's after advice. A
 * static join point describing the constructor is built once at class load, before any instance
 * exists.
 */
package com.elsanix.library.configs;

import android.text.TextUtils;

import com.elsanix.library.R;
import com.elsanix.library.fragment.AccountsPageType;
import com.elsanix.library.fragment.PageType;
import com.elsanix.library.model.ContentSourceTaskStatus;
import com.elsanix.library.model.hacks.StringHolder;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFieldDefValue;
import com.velvetro.aspects.classes.AdUnitType;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.HashMap;

import com.velvetro.aspects.FieldAccessorAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Fields backed by the field accessor aspect; each *Def field holds the default for the same resource key.
public class FieldsConfig {
    @AFieldDefValue(vvalue = R.string.field_map_was_loaded_hashmap)
    private Object mapWasLoadedHashMapDef = new HashMap<>();

    @AFieldAccessor(vvalue = R.string.field_main_abh_favorite_locations)
    private Object fieldFavoriteLocations;
    @AFieldDefValue(vvalue = R.string.field_main_abh_favorite_locations)
    private Object fieldFavoriteLocationsDef = new StringHolder();

    @AFieldAccessor(vvalue = R.string.field_main_abh_title)
    private Object savedTitle;
    @AFieldDefValue(vvalue = R.string.field_main_abh_title)
    private Object savedTitleDef = new StringHolder(TextUtils.isEmpty(ResourcesManager.getInstance().getString(R.string.common_daily_craigslist)) ? null : ResourcesManager.getInstance().getString(R.string.common_daily_craigslist).toUpperCase());

    @AFieldAccessor(vvalue = R.string.field_is_favorite_locations_changed)
    private Object favoriteLocationsChanged;
    /**
     * Autoboxed to Boolean.FALSE because the field is typed Object.
     */
    @AFieldDefValue(vvalue = R.string.field_is_favorite_locations_changed)
    private Object favoriteLocationsChangedDef = false;

    @AFieldAccessor(vvalue = R.string.field_can_restore_ads_list)
    private Object canRestoreAdsList;
    @AFieldDefValue(vvalue = R.string.field_can_restore_ads_list)
    private Object canRestoreAdsListDef = false;

    /**
     * Sets weakReference = false, as do four of the other accessors; the three that omit the
     * attribute keep its annotation default.
     */
    @AFieldAccessor(vvalue = R.string.field_favorite_locations_snapshot, weakReference = false)
    private Object favoriteLocationsSnapshot;
    @AFieldDefValue(vvalue = R.string.field_favorite_locations_snapshot)
    private Object favoriteLocationsSnapshotDef = null;

    /**
     * Only a default for this key, with no accessor field in this class, like the map-loaded key
     * above.
     */
    @AFieldDefValue(vvalue = R.string.field_current_page_name)
    private Object lastPageTypeDef = PageType.unknown;

    /**
     * One of the two accessors marked persistent; manageAccountPageId below is the other.
     */
    @AFieldAccessor(vvalue = R.string.field_accounts_page_type, persistent = true, weakReference = false)
    private Object accountsPageType;
    @AFieldDefValue(vvalue = R.string.field_accounts_page_type)
    private Object accountsPageTypeDef = AccountsPageType.UNKNOWN;

    @AFieldAccessor(vvalue = R.string.field_craigs_mopub_local_params, weakReference = false)
    private Object craigsMoPubLocalParams;
    @AFieldDefValue(vvalue = R.string.field_craigs_mopub_local_params)
    private Object craigsMoPubLocalParamsDef = new HashMap<String, String>();

    @AFieldAccessor(vvalue = R.string.field_page_id)
    private Object pageId;
    /**
     * The default is the int resource id itself, not the string it names.
     */
    @AFieldDefValue(vvalue = R.string.field_page_id)
    private Object pageIdDef = R.string.page_material_categories;

    @AFieldAccessor(vvalue = R.string.field_manage_account_page_id, persistent = true, weakReference = false)
    private Object manageAccountPageId;
    @AFieldDefValue(vvalue = R.string.field_manage_account_page_id)
    private Object manageAccountPageIdDef = 0;

    @AFieldAccessor(vvalue = R.string.field_content_source_task_status, weakReference = false)
    private Object contentSourceTaskStatus;
    @AFieldDefValue(vvalue = R.string.field_content_source_task_status)
    private Object contentSourceTaskStatusDef = ContentSourceTaskStatus.UNKNOWN;

    /**
     * Only a default for this key; it starts at MOPUB_REGULAR, the same type
     * MoPubConfigs.changeAdUnitRegular passes.
     */
    @AFieldDefValue(vvalue = R.string.field_proxy_banner_type)
    private Object adUnitTypeDef = AdUnitType.MOPUB_REGULAR;

    /**
     * Assigned in the static initializer, so it is non-null before any constructor builds a join
     * point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    // After construction the field accessor aspect takes the @AFieldDefValue fields as defaults.
    public FieldsConfig() {
        // Both the executing object and the target are this, because the join point is the
        // execution of this constructor.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        FieldAccessorAspect.aspectOf().ajc$after$com_velvetro_aspects_FieldAccessorAspect$1$6273eeff(joinPoint);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FieldsConfig.java", FieldsConfig.class);
        // Describes a public no-argument constructor of FieldsConfig: the modifier string "1" is
        // Modifier.PUBLIC, and the parameter and exception lists are empty.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.configs.FieldsConfig", "", "", ""), 1);
    }
}
