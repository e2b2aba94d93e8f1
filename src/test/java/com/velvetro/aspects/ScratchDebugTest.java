package com.velvetro.aspects;

import com.elsanix.library.AppRunner;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.PIUtilCore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScratchDebugTest {
    @Test public void explore() throws Exception {
        ShadowLog.stream = System.out;
        VelvetroApplication.DEBUG = true; PIUtilCore.DEBUG = true;
        MaterialMainActivity m = (MaterialMainActivity) AppRunner.start(null);
        System.out.println("=== main up");
        m.showFavoriteLocationsPage(); AppRunner.settle();
        System.out.println("=== favlocs");
        m.showSavedSearchesPage(); AppRunner.settle();
        System.out.println("=== saved searches");
        m.showFavoriteAdsPage(); AppRunner.settle();
        System.out.println("=== fav ads");
        m.onBackPressed(); AppRunner.settle();
        System.out.println("=== back");
    }
}
