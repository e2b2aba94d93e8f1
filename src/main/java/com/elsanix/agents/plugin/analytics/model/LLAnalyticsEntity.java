/*
 * Holds a flat set of optional string attributes for an analytics event and turns the ones that
 * were set into a key-value map. Callers fill a Builder through chained setters and call build(),
 * whose private constructor copies every builder field into the matching entity field; the entity
 * has no setters, so its values are fixed once built. toMap() then walks the entity's declared
 * fields by reflection, takes each key from a Gson SerializedName annotation when one is present
 * or from the Java field name otherwise, and keeps only non-null values. A new attribute needs
 * matching fields in both classes, a setter and a constructor assignment, or it never reaches the
 * map.
 */
package com.elsanix.agents.plugin.analytics.model;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Analytics Entity
 */
public class LLAnalyticsEntity {
    /**
     * Ad type
     */
    @SerializedName(value = "ad_type")
    private String adType;

    /**
     * Ad unit id
     */
    @SerializedName(value = "ad_unit_id")
    private String adUnitId;

    /**
     * Ad view class name
     */
    @SerializedName(value = "ad_view_class")
    private String adViewClass;

    /**
     * Application version name
     */
    @SerializedName(value = "app_ver")
    private String appVer;

    /**
     * Auto make and model
     */
    private String autoMakeModel;

    /**
     * Set only through Builder.autoMaxYear() and independent of maxAutoYear, so the map carries
     * whichever of the two keys the caller filled, or both with different values if both setters
     * were called.
     */
    private String autoMaxYear;

    /**
     * Nothing copies this value into maxAutoMiles or minAutoMiles or back; each of these mileage
     * fields reaches the map only under its own key and only when its own setter was called.
     */
    private String autoMilesMax;

    private String autoMilesMin;

    private String autoMinYear;

    @SerializedName(value = "auto_bodytype")
    private String autoBodytype;

    @SerializedName(value = "auto_cylinders")
    private String autoCylinders;

    @SerializedName(value = "auto_drivetrain")
    private String autoDrivetrain;

    @SerializedName(value = "auto_fuel_type")
    private String autoFuelType;

    /**
     * Held apart from autoMakeModel; each has its own builder setter, neither is copied into the
     * other when the entity is built, and toMap emits each under its own field-name key only when
     * that one is non-null.
     */
    private String auto_make_model;

    @SerializedName(value = "auto_paint")
    private String autoPaint;

    @SerializedName(value = "auto_size")
    private String autoSize;

    @SerializedName(value = "auto_title_status")
    private String autoTitleStatus;

    @SerializedName(value = "auto_transmission")
    private String autoTransmission;

    private String availabilityMode;

    private String bathrooms;

    private String bedrooms;

    @SerializedName(value = "boat_propulsion_type")
    private String boatPropulsionType;

    private String bundleDuplicates;

    @SerializedName(value = "bundle_id")
    private String bundleId;

    /**
     * Without an annotation this is keyed "cat", which cannot clash with the annotated catAbbr
     * because that one is keyed "cat_abbr".
     */
    private String cat;

    /**
     * Category abbreviated name
     */
    @SerializedName(value = "cat_abbr")
    private String catAbbr;

    /**
     * Client ID
     */
    @SerializedName(value = "client_id")
    private String clientId;

    private String condition;

    private String configuration;

    private String content;

    /**
     * Device ID
     */
    @SerializedName(value = "device_id")
    private String deviceId;

    /**
     * Type of the device ID
     */
    @SerializedName(value = "device_id_type")
    private String deviceIdType;

    @SerializedName(value = "employment_type")
    private String employmentType;

    @SerializedName(value = "error_code")
    private String errorCode;

    @SerializedName(value = "error_description")
    private String errorDescription;

    @SerializedName(value = "error_domain")
    private String errorDomain;

    @SerializedName(value = "error_recovery")
    private String errorRecovery;

    @SerializedName(value = "failing_url")
    private String failingUrl;

    /**
     * Flag-like fields such as hasPic, isPaid and noSmoking are plain strings, so the map holds
     * exactly the text the caller passed, for example "1" or "true", with no normalising or
     * validation.
     */
    private String hasPic;

    @SerializedName(value = "housing_type")
    private String housingType;

    @SerializedName(value = "http_status_code")
    private String httpStatusCode;

    /**
     * Keyed "id" as written; like every field here it is optional, so an entity built without
     * calling Builder.id() has no "id" entry at all rather than one mapped to null.
     */
    private String id;

    private String index;

    /**
     * Is furnished
     */
    @SerializedName(value = "is_furnished")
    private String isFurnished;

    @SerializedName(value = "is_internship")
    private String isInternship;

    @SerializedName(value = "is_local")
    private String isLocal;

    @SerializedName(value = "is_paid")
    private String isPaid;

    /**
     * Is part-time employment
     */
    @SerializedName(value = "is_parttime")
    private String isParttime;

    @SerializedName(value = "is_telecommuting")
    private String isTelecommuting;

    private String keyword;

    @SerializedName(value = "launch_reason")
    private String launchReason;

    private String laundry;

    @SerializedName(value = "lost_and_found_type")
    private String lostAndFoundType;

    /**
     * One of three separate maximum fields, with maxPrice and priceMax, keyed "maxAsk",
     * "max_price" and "priceMax"; the code does not derive any of them from another or compare
     * them with their minimum counterparts.
     */
    private String maxAsk;

    private String maxSqft;

    @SerializedName(value = "max_auto_miles")
    private String maxAutoMiles;

    @SerializedName(value = "max_auto_year")
    private String maxAutoYear;

    @SerializedName(value = "max_boat_length_overall")
    private String maxBoatLengthOverall;

    @SerializedName(value = "max_engine_displacement_cc")
    private String maxEngineDisplacementCc;

    @SerializedName(value = "max_pers_age")
    private String maxPersAge;

    @SerializedName(value = "max_price")
    private String maxPrice;

    @SerializedName(value = "max_year_manufactured")
    private String maxYearManufactured;

    private String mediator;

    /**
     * Stored as text like every field, so no numeric range check applies; a minAsk larger than
     * maxAsk is passed through to the map unchanged.
     */
    private String minAsk;

    private String minSqft;

    @SerializedName(value = "min_auto_miles")
    private String minAutoMiles;

    @SerializedName(value = "min_auto_year")
    private String minAutoYear;

    @SerializedName(value = "min_boat_length_overall")
    private String minBoatLengthOverall;

    @SerializedName(value = "min_engine_displacement_cc")
    private String minEngineDisplacementCc;

    @SerializedName(value = "min_pers_age")
    private String minPersAge;

    @SerializedName(value = "min_price")
    private String minPrice;

    @SerializedName(value = "min_year_manufactured")
    private String minYearManufactured;

    /**
     * Mobile OS
     */
    @SerializedName(value = "mobile_os")
    private String mobileOs;

    /**
     * Nearby area
     */
    private String nearbyArea;

    private String nh;

    @SerializedName(value = "no_rows_in_section")
    private String noRowsInSection;

    @SerializedName(value = "no_smoking")
    private String noSmoking;

    @SerializedName(value = "number_of_amazon_listings")
    private String numberOfAmazonListings;

    @SerializedName(value = "number_of_eBay_listings")
    private String numberOfEbayListings;

    /**
     * Package name
     */
    @SerializedName(value = "package_name")
    private String packageName;

    private String parking;

    private String petsAccepted;

    @SerializedName(value = "pets_cat")
    private String petsCat;

    @SerializedName(value = "pets_dog")
    private String petsDog;

    private String placement;

    /**
     * Postal
     */
    private String postal;

    private String postedToday;

    /**
     * Maximum price
     */
    private String priceMax;

    /**
     * Minimum price
     */
    private String priceMin;

    @SerializedName(value = "private_bath")
    private String privateBath;

    @SerializedName(value = "private_room")
    private String privateRoom;

    /**
     * Keyed "q" and kept separate from query; setting one through the builder leaves the other
     * null, so only the set one appears in the map.
     */
    private String q;

    private String query;

    @SerializedName(value = "response_code")
    private String responseCode;

    /**
     * Rideshare type
     */
    @SerializedName(value = "rideshare_type")
    private String rideshareType;

    private String row;

    @SerializedName(value = "sale_date")
    private String saleDate;

    private String searchNearby;

    /**
     * Search distance
     */
    @SerializedName(value = "search_distance")
    private String searchDistance;

    private String section;

    private String site;

    /**
     * Sort
     */
    private String sort;

    private String srchType;

    /**
     * Sub category name
     */
    private String subcat;

    private String test;

    private String title;

    private String url;

    /**
     * User ID
     */
    private String userid;

    /**
     * Declaration order has no effect on the output, because toMap stores entries into a HashMap
     * whose iteration order is unrelated to the order of these fields.
     */
    private String wheelchaccess;

    /**
     * Hide constructor
     */
    private LLAnalyticsEntity() {

    }

    /**
     * Builder
     */
    private LLAnalyticsEntity(Builder builder) {
        // Copies every builder field one-to-one into the entity field of the same name; a field
        // that exists in both classes but is missing from this list stays null and is silently
        // dropped by toMap.
        adType = builder.adType;
        adUnitId = builder.adUnitId;
        adViewClass = builder.adViewClass;
        appVer = builder.appVer;
        autoMakeModel = builder.autoMakeModel;
        // The fields autoMaxYear, autoMilesMax, autoMilesMin and autoMinYear carry no SerializedName
        // annotation. Their keys are the camel-case names, which differ from max_auto_year,
        // max_auto_miles and the other annotated keys, so both forms can appear in one map.
        autoMaxYear = builder.autoMaxYear;
        autoMilesMax = builder.autoMilesMax;
        autoMilesMin = builder.autoMilesMin;
        autoMinYear = builder.autoMinYear;
        autoBodytype = builder.autoBodytype;
        autoCylinders = builder.autoCylinders;
        autoDrivetrain = builder.autoDrivetrain;
        autoFuelType = builder.autoFuelType;
        auto_make_model = builder.auto_make_model;
        autoPaint = builder.autoPaint;
        autoSize = builder.autoSize;
        autoTitleStatus = builder.autoTitleStatus;
        autoTransmission = builder.autoTransmission;
        availabilityMode = builder.availabilityMode;
        bathrooms = builder.bathrooms;
        bedrooms = builder.bedrooms;
        boatPropulsionType = builder.boatPropulsionType;
        bundleDuplicates = builder.bundleDuplicates;
        bundleId = builder.bundleId;
        cat = builder.cat;
        catAbbr = builder.catAbbr;
        clientId = builder.clientId;
        condition = builder.condition;
        configuration = builder.configuration;
        content = builder.content;
        deviceId = builder.deviceId;
        deviceIdType = builder.deviceIdType;
        employmentType = builder.employmentType;
        errorCode = builder.errorCode;
        errorDescription = builder.errorDescription;
        errorDomain = builder.errorDomain;
        errorRecovery = builder.errorRecovery;
        failingUrl = builder.failingUrl;
        hasPic = builder.hasPic;
        housingType = builder.housingType;
        httpStatusCode = builder.httpStatusCode;
        id = builder.id;
        index = builder.index;
        isFurnished = builder.isFurnished;
        isInternship = builder.isInternship;
        isLocal = builder.isLocal;
        isPaid = builder.isPaid;
        isParttime = builder.isParttime;
        isTelecommuting = builder.isTelecommuting;
        keyword = builder.keyword;
        launchReason = builder.launchReason;
        laundry = builder.laundry;
        lostAndFoundType = builder.lostAndFoundType;
        maxAsk = builder.maxAsk;
        maxSqft = builder.maxSqft;
        maxAutoMiles = builder.maxAutoMiles;
        maxAutoYear = builder.maxAutoYear;
        maxBoatLengthOverall = builder.maxBoatLengthOverall;
        maxEngineDisplacementCc = builder.maxEngineDisplacementCc;
        maxPersAge = builder.maxPersAge;
        maxPrice = builder.maxPrice;
        maxYearManufactured = builder.maxYearManufactured;
        mediator = builder.mediator;
        minAsk = builder.minAsk;
        minSqft = builder.minSqft;
        minAutoMiles = builder.minAutoMiles;
        minAutoYear = builder.minAutoYear;
        minBoatLengthOverall = builder.minBoatLengthOverall;
        minEngineDisplacementCc = builder.minEngineDisplacementCc;
        minPersAge = builder.minPersAge;
        minPrice = builder.minPrice;
        minYearManufactured = builder.minYearManufactured;
        mobileOs = builder.mobileOs;
        nearbyArea = builder.nearbyArea;
        nh = builder.nh;
        noRowsInSection = builder.noRowsInSection;
        noSmoking = builder.noSmoking;
        numberOfAmazonListings = builder.numberOfAmazonListings;
        numberOfEbayListings = builder.numberOfEbayListings;
        packageName = builder.packageName;
        parking = builder.parking;
        petsAccepted = builder.petsAccepted;
        petsCat = builder.petsCat;
        petsDog = builder.petsDog;
        placement = builder.placement;
        postal = builder.postal;
        postedToday = builder.postedToday;
        priceMax = builder.priceMax;
        priceMin = builder.priceMin;
        privateBath = builder.privateBath;
        privateRoom = builder.privateRoom;
        q = builder.q;
        query = builder.query;
        responseCode = builder.responseCode;
        rideshareType = builder.rideshareType;
        row = builder.row;
        saleDate = builder.saleDate;
        searchNearby = builder.searchNearby;
        searchDistance = builder.searchDistance;
        section = builder.section;
        site = builder.site;
        sort = builder.sort;
        srchType = builder.srchType;
        subcat = builder.subcat;
        test = builder.test;
        title = builder.title;
        url = builder.url;
        userid = builder.userid;
        wheelchaccess = builder.wheelchaccess;
    }

    /**
     * Map non-null fields of Java object to Map structure, keyed by serialized name
     *
     * @return map of fields
     */
    public Map<String, Object> toMap() {
        // A fresh map is created on every call, so the caller owns the result and changes to it do
        // not touch the entity or later calls.
        Map<String, Object> map = new HashMap<>();

        // getDeclaredFields returns every field declared in the runtime class, private ones
        // included but inherited ones not, and static fields too, so a static field added here
        // later would also be read and put into the map.
        Field[] declaredFields = this.getClass().getDeclaredFields();

        // Each declared field is visited once; since every field here is a String, each value
        // placed in the map is a String even though the map is typed as Object.
        for (Field field : declaredFields) {
            // Without a SerializedName annotation the Java field name is the key as written. For example
            // autoMakeModel is sent as "autoMakeModel", while auto_make_model is sent as
            // "auto_make_model".
            String name = field.getName();

            // SerializedName is kept at runtime, which is why Gson can read it and why it shows up
            // in this array; other annotations are simply passed over by the loop below.
            Annotation[] annotations = field.getAnnotations();

            // When a SerializedName annotation is present, its value() replaces the field name. For example
            // numberOfEbayListings is keyed "number_of_eBay_listings".
            for (Annotation annotation : annotations) {
                // Only value() is read, so any other attribute of the annotation has no effect on
                // the key chosen here.
                if (annotation instanceof SerializedName) {
                    name = ((SerializedName) annotation).value();
                }
            }

            // Reset for each field so that a failed read below leaves null and the field is
            // skipped, instead of reusing the previous field's value.
            Object value = null;

            try {
                // This call runs inside the class that declares these private fields, so Java's
                // reflective access check lets it read them without setAccessible.
                value = field.get(this);
            } catch (IllegalAccessException e) {
            }

            // Fields the builder never set, or set to null, are left out entirely; an empty string
            // is not null, so it is still included.
            if (value != null) {
                // put replaces any earlier entry under the same key, and getDeclaredFields gives
                // no fixed order, so if two fields ever resolved to the same key, which value
                // survives would not be defined.
                map.put(name, value);
            }
        }

        // For example, new Builder().adType("banner").site("x").build().toMap() yields exactly two
        // entries, "ad_type" mapped to "banner" and "site" mapped to "x", because adType is
        // annotated and site is not.
        return map;
    }

    //========================================================================
    // Builder
    //========================================================================

    /**
     * Builder for {@link LLAnalyticsEntity}
     */
    public static final class Builder {
        /**
         * The builder keeps its own copy of every entity field, all starting null; a field left
         * unset stays null through build() and is then omitted by toMap.
         */
        private String adType;
        private String adUnitId;
        private String adViewClass;
        private String appVer;
        private String autoMakeModel;
        private String autoMaxYear;
        private String autoMilesMax;
        private String autoMilesMin;
        private String autoMinYear;
        private String autoBodytype;
        private String autoCylinders;
        private String autoDrivetrain;
        private String autoFuelType;
        private String auto_make_model;
        private String autoPaint;
        private String autoSize;
        private String autoTitleStatus;
        private String autoTransmission;
        private String availabilityMode;
        private String bathrooms;
        private String bedrooms;
        private String boatPropulsionType;
        private String bundleDuplicates;
        private String bundleId;
        private String cat;
        private String catAbbr;
        private String clientId;
        private String condition;
        private String configuration;
        private String content;
        private String deviceId;
        private String deviceIdType;
        private String employmentType;
        private String errorCode;
        private String errorDescription;
        private String errorDomain;
        private String errorRecovery;
        private String failingUrl;
        private String hasPic;
        private String housingType;
        private String httpStatusCode;
        private String id;
        private String index;
        private String isFurnished;
        private String isInternship;
        private String isLocal;
        private String isPaid;
        private String isParttime;
        private String isTelecommuting;
        private String keyword;
        private String launchReason;
        private String laundry;
        private String lostAndFoundType;
        private String maxAsk;
        private String maxSqft;
        private String maxAutoMiles;
        private String maxAutoYear;
        private String maxBoatLengthOverall;
        private String maxEngineDisplacementCc;
        private String maxPersAge;
        private String maxPrice;
        private String maxYearManufactured;
        private String mediator;
        private String minAsk;
        private String minSqft;
        private String minAutoMiles;
        private String minAutoYear;
        private String minBoatLengthOverall;
        private String minEngineDisplacementCc;
        private String minPersAge;
        private String minPrice;
        private String minYearManufactured;
        private String mobileOs;
        private String nearbyArea;
        private String nh;
        private String noRowsInSection;
        private String noSmoking;
        private String numberOfAmazonListings;
        private String numberOfEbayListings;
        private String packageName;
        private String parking;
        private String petsAccepted;
        private String petsCat;
        private String petsDog;
        private String placement;
        private String postal;
        private String postedToday;
        private String priceMax;
        private String priceMin;
        private String privateBath;
        private String privateRoom;
        private String q;
        private String query;
        private String responseCode;
        private String rideshareType;
        private String row;
        private String saleDate;
        private String searchNearby;
        private String searchDistance;
        private String section;
        private String site;
        private String sort;
        private String srchType;
        private String subcat;
        private String test;
        private String title;
        private String url;
        private String userid;
        private String wheelchaccess;

        /**
         * Each setter stores its argument as given and returns this builder so calls chain;
         * calling a setter again replaces the earlier value, and passing null clears it so the key
         * disappears from the map.
         */
        public Builder adType(String val) {
            adType = val;

            return this;
        }

        public Builder adUnitId(String val) {
            adUnitId = val;

            return this;
        }

        public Builder adViewClass(String val) {
            adViewClass = val;

            return this;
        }

        public Builder appVer(String val) {
            appVer = val;

            return this;
        }

        public Builder autoMakeModel(String val) {
            autoMakeModel = val;

            return this;
        }

        /**
         * Fills the unannotated autoMaxYear, not maxAutoYear; calling only this setter puts an
         * "autoMaxYear" key in the map and no "max_auto_year" key.
         */
        public Builder autoMaxYear(String val) {
            autoMaxYear = val;

            return this;
        }

        public Builder autoMilesMax(String val) {
            autoMilesMax = val;

            return this;
        }

        public Builder autoMilesMin(String val) {
            autoMilesMin = val;

            return this;
        }

        public Builder autoMinYear(String val) {
            autoMinYear = val;

            return this;
        }

        public Builder autoBodytype(String val) {
            autoBodytype = val;

            return this;
        }

        public Builder autoCylinders(String val) {
            autoCylinders = val;

            return this;
        }

        public Builder autoDrivetrain(String val) {
            autoDrivetrain = val;

            return this;
        }

        public Builder autoFuelType(String val) {
            autoFuelType = val;

            return this;
        }

        /**
         * Sets the underscore-named field, keyed "auto_make_model", while autoMakeModel() sets the
         * other field, keyed "autoMakeModel"; choose the setter by the key the consumer of the map
         * expects.
         */
        public Builder auto_make_model(String val) {
            auto_make_model = val;

            return this;
        }

        public Builder autoPaint(String val) {
            autoPaint = val;

            return this;
        }

        public Builder autoSize(String val) {
            autoSize = val;

            return this;
        }

        public Builder autoTitleStatus(String val) {
            autoTitleStatus = val;

            return this;
        }

        public Builder autoTransmission(String val) {
            autoTransmission = val;

            return this;
        }

        public Builder availabilityMode(String val) {
            availabilityMode = val;

            return this;
        }

        public Builder bathrooms(String val) {
            bathrooms = val;

            return this;
        }

        public Builder bedrooms(String val) {
            bedrooms = val;

            return this;
        }

        public Builder boatPropulsionType(String val) {
            boatPropulsionType = val;

            return this;
        }

        public Builder bundleDuplicates(String val) {
            bundleDuplicates = val;

            return this;
        }

        public Builder bundleId(String val) {
            bundleId = val;

            return this;
        }

        public Builder cat(String val) {
            cat = val;

            return this;
        }

        public Builder catAbbr(String val) {
            catAbbr = val;

            return this;
        }

        public Builder clientId(String val) {
            clientId = val;

            return this;
        }

        public Builder condition(String val) {
            condition = val;

            return this;
        }

        public Builder configuration(String val) {
            configuration = val;

            return this;
        }

        public Builder content(String val) {
            content = val;

            return this;
        }

        /**
         * No pairing is enforced between deviceId and deviceIdType; either can be set without the
         * other and then appears in the map alone.
         */
        public Builder deviceId(String val) {
            deviceId = val;

            return this;
        }

        public Builder deviceIdType(String val) {
            deviceIdType = val;

            return this;
        }

        public Builder employmentType(String val) {
            employmentType = val;

            return this;
        }

        /**
         * The error fields are set one by one with no grouping or check, so any subset of
         * "error_code", "error_description", "error_domain", "error_recovery" and "failing_url"
         * can appear in one map.
         */
        public Builder errorCode(String val) {
            errorCode = val;

            return this;
        }

        public Builder errorDescription(String val) {
            errorDescription = val;

            return this;
        }

        public Builder errorDomain(String val) {
            errorDomain = val;

            return this;
        }

        public Builder errorRecovery(String val) {
            errorRecovery = val;

            return this;
        }

        public Builder failingUrl(String val) {
            failingUrl = val;

            return this;
        }

        public Builder hasPic(String val) {
            hasPic = val;

            return this;
        }

        public Builder housingType(String val) {
            housingType = val;

            return this;
        }

        /**
         * Takes the status as a String, so a numeric status must be turned into text by the
         * caller; it is keyed "http_status_code" and is independent of responseCode, keyed
         * "response_code".
         */
        public Builder httpStatusCode(String val) {
            httpStatusCode = val;

            return this;
        }

        public Builder id(String val) {
            id = val;

            return this;
        }

        public Builder index(String val) {
            index = val;

            return this;
        }

        public Builder isFurnished(String val) {
            isFurnished = val;

            return this;
        }

        public Builder isInternship(String val) {
            isInternship = val;

            return this;
        }

        public Builder isLocal(String val) {
            isLocal = val;

            return this;
        }

        public Builder isPaid(String val) {
            isPaid = val;

            return this;
        }

        public Builder isParttime(String val) {
            isParttime = val;

            return this;
        }

        public Builder isTelecommuting(String val) {
            isTelecommuting = val;

            return this;
        }

        public Builder keyword(String val) {
            keyword = val;

            return this;
        }

        public Builder launchReason(String val) {
            launchReason = val;

            return this;
        }

        public Builder laundry(String val) {
            laundry = val;

            return this;
        }

        public Builder lostAndFoundType(String val) {
            lostAndFoundType = val;

            return this;
        }

        /**
         * Sets only "maxAsk"; maxPrice() and priceMax() fill the other two maximum fields, so a
         * caller wanting the same limit under several keys must call each setter.
         */
        public Builder maxAsk(String val) {
            maxAsk = val;

            return this;
        }

        public Builder maxSqft(String val) {
            maxSqft = val;

            return this;
        }

        public Builder maxAutoMiles(String val) {
            maxAutoMiles = val;

            return this;
        }

        public Builder maxAutoYear(String val) {
            maxAutoYear = val;

            return this;
        }

        public Builder maxBoatLengthOverall(String val) {
            maxBoatLengthOverall = val;

            return this;
        }

        public Builder maxEngineDisplacementCc(String val) {
            maxEngineDisplacementCc = val;

            return this;
        }

        public Builder maxPersAge(String val) {
            maxPersAge = val;

            return this;
        }

        /**
         * Fills the annotated field keyed "max_price", not priceMax; for example, maxPrice("500")
         * alone gives a "max_price" entry and no "priceMax" entry.
         */
        public Builder maxPrice(String val) {
            maxPrice = val;

            return this;
        }

        public Builder maxYearManufactured(String val) {
            maxYearManufactured = val;

            return this;
        }

        public Builder mediator(String val) {
            mediator = val;

            return this;
        }

        public Builder minAsk(String val) {
            minAsk = val;

            return this;
        }

        public Builder minSqft(String val) {
            minSqft = val;

            return this;
        }

        /**
         * Fills "min_auto_miles"; the unannotated autoMilesMin, keyed "autoMilesMin", is set only
         * through autoMilesMin() and is not touched here.
         */
        public Builder minAutoMiles(String val) {
            minAutoMiles = val;

            return this;
        }

        public Builder minAutoYear(String val) {
            minAutoYear = val;

            return this;
        }

        public Builder minBoatLengthOverall(String val) {
            minBoatLengthOverall = val;

            return this;
        }

        public Builder minEngineDisplacementCc(String val) {
            minEngineDisplacementCc = val;

            return this;
        }

        public Builder minPersAge(String val) {
            minPersAge = val;

            return this;
        }

        public Builder minPrice(String val) {
            minPrice = val;

            return this;
        }

        public Builder minYearManufactured(String val) {
            minYearManufactured = val;

            return this;
        }

        public Builder mobileOs(String val) {
            mobileOs = val;

            return this;
        }

        public Builder nearbyArea(String val) {
            nearbyArea = val;

            return this;
        }

        public Builder nh(String val) {
            nh = val;

            return this;
        }

        public Builder noRowsInSection(String val) {
            noRowsInSection = val;

            return this;
        }

        public Builder noSmoking(String val) {
            noSmoking = val;

            return this;
        }

        public Builder numberOfAmazonListings(String val) {
            numberOfAmazonListings = val;

            return this;
        }

        public Builder numberOfEbayListings(String val) {
            numberOfEbayListings = val;

            return this;
        }

        public Builder packageName(String val) {
            packageName = val;

            return this;
        }

        public Builder parking(String val) {
            parking = val;

            return this;
        }

        public Builder petsAccepted(String val) {
            petsAccepted = val;

            return this;
        }

        public Builder petsCat(String val) {
            petsCat = val;

            return this;
        }

        public Builder petsDog(String val) {
            petsDog = val;

            return this;
        }

        public Builder placement(String val) {
            placement = val;

            return this;
        }

        public Builder postal(String val) {
            postal = val;

            return this;
        }

        public Builder postedToday(String val) {
            postedToday = val;

            return this;
        }

        /**
         * Fills the unannotated priceMax, keyed "priceMax", which is independent of maxPrice and
         * maxAsk.
         */
        public Builder priceMax(String val) {
            priceMax = val;

            return this;
        }

        public Builder priceMin(String val) {
            priceMin = val;

            return this;
        }

        public Builder privateBath(String val) {
            privateBath = val;

            return this;
        }

        public Builder privateRoom(String val) {
            privateRoom = val;

            return this;
        }

        /**
         * Sets only the field keyed "q"; query() must be called separately if the "query" key is
         * also wanted.
         */
        public Builder q(String val) {
            q = val;

            return this;
        }

        public Builder query(String val) {
            query = val;

            return this;
        }

        public Builder responseCode(String val) {
            responseCode = val;

            return this;
        }

        public Builder rideshareType(String val) {
            rideshareType = val;

            return this;
        }

        public Builder row(String val) {
            row = val;

            return this;
        }

        public Builder saleDate(String val) {
            saleDate = val;

            return this;
        }

        /**
         * searchNearby and searchDistance are unrelated fields keyed "searchNearby" and
         * "search_distance"; setting one does not imply or fill the other.
         */
        public Builder searchNearby(String val) {
            searchNearby = val;

            return this;
        }

        public Builder searchDistance(String val) {
            searchDistance = val;

            return this;
        }

        public Builder section(String val) {
            section = val;

            return this;
        }

        public Builder site(String val) {
            site = val;

            return this;
        }

        public Builder sort(String val) {
            sort = val;

            return this;
        }

        public Builder srchType(String val) {
            srchType = val;

            return this;
        }

        public Builder subcat(String val) {
            subcat = val;

            return this;
        }

        /**
         * Keyed "test" in the map; like every setter here it accepts any string, including null,
         * without checking it.
         */
        public Builder test(String val) {
            test = val;

            return this;
        }

        public Builder title(String val) {
            title = val;

            return this;
        }

        public Builder url(String val) {
            url = val;

            return this;
        }

        public Builder userid(String val) {
            userid = val;

            return this;
        }

        /**
         * As the last setter before build(), it follows the same rule as the rest: the value is
         * held in the builder only until build() copies it into a new entity.
         */
        public Builder wheelchaccess(String val) {
            wheelchaccess = val;

            return this;
        }

        /**
         * Each call creates a new entity from the builder's current values, so one builder can
         * produce several entities; setter calls made afterwards do not alter entities already
         * built, since the strings are copied by reference and cannot change.
         */
        public LLAnalyticsEntity build() {
            // Passes this builder to the private constructor, which reads its fields directly; the
            // class's other constructor takes no arguments and leaves every field null.
            return new LLAnalyticsEntity(this);
        }
    }
}
