/*
 * Shows the open-source licenses screen with an up arrow that closes it. onCreate runs
 * ThemesAspect's before-advice and the parent onCreate, then calls setupContentView and
 * setupActionBar. Both of these only pass a join point to NotificationsAspect, tagged with an
 * @ANotify string resource. onCreate then sets a back-arrow up indicator produced from
 * regularToolbar. Search requests are absorbed, and home closes the activity.
 */
package com.elsanix.library.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.elsanix.library.R;
import com.elsanix.library.view.extra.material.ToolbarUpIndicatorProducer;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AActivityTheme;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.analytics.SwrveActivityOnLowMemory;
import com.velvetro.aspects.annotations.analytics.SwrveActivityOnNewIntent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AActivityTheme(vvalue = "material_light_theme_without_actionbar")
public class OpenSourceLicensesActivity extends AppCompatActivity {

    /**
     * Nothing in this class assigns it, and OpenSourceLicensesActivity_ binds it in onViewChanged
     * after a layout is set.
     */
    protected Toolbar regularToolbar;

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        // tjp_0 describes onCreate, tjp_1 setupActionBar and tjp_2 setupContentView. The index
        // does not follow call order, so pairing a method with the wrong descriptor would report
        // the wrong signature to the aspect.
        Factory factory = new Factory("OpenSourceLicensesActivity.java", OpenSourceLicensesActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.elsanix.library.activity.OpenSourceLicensesActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 34);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setupActionBar", "com.elsanix.library.activity.OpenSourceLicensesActivity", "android.app.Activity", "activity", "", "void"), 42);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setupContentView", "com.elsanix.library.activity.OpenSourceLicensesActivity", "android.app.Activity", "activity", "", "void"), 45);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        // The theme advice runs before super.onCreate, ahead of any window or layout setup.
        ThemesAspect.aspectOf().ajc$before$com_velvetro_aspects_ThemesAspect$3$6aecdba4(joinPoint);
        super.onCreate(savedInstanceState);
        // Content setup comes first so regularToolbar can be bound, and action-bar setup comes
        // next because getSupportActionBar() is dereferenced right after and returns null if no
        // action bar is set.
        setupContentView(this);
        setupActionBar(this);
        getSupportActionBar().setHomeAsUpIndicator(ToolbarUpIndicatorProducer.backArrow(regularToolbar));
    }

    @ANotify(vvalue = R.string.receiver_setup_layout)
    public void setupContentView(Activity aThis) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, aThis);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_setup_actionbar)
    public void setupActionBar(Activity aThis) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, aThis);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item goes straight to the superclass without calling getItemId.
        if (item == null) {
            return super.onOptionsItemSelected(item);
        }
        int id = item.getItemId();
        // Home, the up arrow, finishes the activity and returns true to mark the item as consumed.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSearchRequested() {
        // The search request is reported as handled without starting any search UI.
        return true;
    }

    @Override
    @SwrveActivityOnLowMemory
    public void onLowMemory() {
        // The annotations mark these lifecycle callbacks, and the bodies only defer to the
        // superclass.
        super.onLowMemory();
    }

    @Override
    @SwrveActivityOnNewIntent
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
