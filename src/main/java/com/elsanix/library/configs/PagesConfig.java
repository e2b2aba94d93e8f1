/*
 * Lists every page class in one @PagesConfiguration annotation and hands it to the fragments
 * navigator aspect when the class is initialized. Because a static initializer runs once per class
 * loader, registration happens exactly once, and only after code first uses PagesConfig. A page
 * left out of this list is unknown to the navigator, so adding a fragment page means adding an
 * @APageInit entry here. The order of the entries is only the listing order; nothing in this class
 * depends on it.
 */
package com.elsanix.library.configs;

import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.annotations.APageInit;
import com.velvetro.aspects.annotations.configuration.PagesConfiguration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Every fragment page of the app (the classes annotated @AFragmentPage); the navigator creates the
 * generated Foo_ subclass when it exists. Registered with the navigator aspect when the class is
 * initialized, as the application creates it.
 */
@PagesConfiguration(vvalue = {
        @APageInit(vvalue = com.elsanix.library.fragment.AccountsFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.AddAccountFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.EditReplyTemplateFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.GalleryFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.GoogleMapFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.PostConfirmFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.PostFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.PostImageUploadFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.PostLoginFormFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.PostPersonalsSeekingTypeFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.PostWebFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.ReplyTemplateChooserFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.ReplyTemplatesListFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.WebViewFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.material.MaterialAdFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.material.MaterialAdsFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.material.MaterialCategoriesFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.material.MaterialCategoryAdsFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.material.MaterialFavoriteAdsFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.material.MaterialFavoriteLocationsFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.material.MaterialInAppBrowserFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.material.MaterialManageAccountDraftsFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.material.MaterialManageAccountFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.material.MaterialManageAccountSettingsFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.material.MaterialPostCategoriesFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.material.MaterialPostFormFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.material.MaterialPostLocationsFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.material.MaterialSavedSearchAdsFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.material.MaterialSavedSearchesFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.material.MaterialSearchFiltersFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.material.MaterialSubCategoriesFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.material.MaterialSubSubCategoriesFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.material.MaterialUniversalCategoriesFragment.class),
        @APageInit(vvalue = com.elsanix.library.fragment.material.MaterialUniversalPostFragment.class)
})
public class PagesConfig {
    // The static part of this class's initialization join point. Through it the navigator advice
    // reaches PagesConfig and so its @PagesConfiguration.
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Must come before the advice call, which would otherwise receive a null join point.
        ajc$preClinit();
        // The only advice on this class. If it throws, class initialization fails with
        // ExceptionInInitializerError, and later uses of PagesConfig fail with
        // NoClassDefFoundError rather than running the registration again.
        FragmentsNavigatorAspect.aspectOf().beforeAnnotatedWithPagesConfiguration(ajc$tjp_0);
    }

    // Builds the join point once, in the static block, before the advice needs it.
    private static void ajc$preClinit() {
        // The Factory is built on PagesConfig.class, so the join point's signature names this
        // class as its declaring type.
        Factory factory = new Factory("PagesConfig.java", PagesConfig.class);
        // The kind must be staticinitialization to match the point at which the static block calls
        // the advice, and the signature names this class by its full name.
        ajc$tjp_0 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.configs.PagesConfig"), 1);
    }
}
