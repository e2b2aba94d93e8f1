/*
 * Shows the terms of use and, on acceptance, records that they need not be shown again and hands
 * off to the main screen. onCreate calls setupContentView and then setupActionBar, and each body
 * only passes a join point with this activity to NotificationsAspect, whose receivers build the
 * screen. The subclass fills openPayload and acceptButton, and its view binding calls onInitViews,
 * which wires the button to accept.
 */
package com.elsanix.library.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.model.OpenPayload;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AActivityTheme;
import com.velvetro.aspects.annotations.ANotify;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Terms of use shown on the first session: accepting clears showTermsOfUse and opens the main
 * screen with the payload the launcher built.
 */
@AActivityTheme(vvalue = "material_theme")
public class TermsOfUseActivity extends BaseActivity {

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // Each static part names one advised method, so makeJP can pair it with this activity and
        // the call's argument when the method runs.
        Factory factory = new Factory("TermsOfUseActivity.java", TermsOfUseActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setupContentView", "com.elsanix.library.activity.TermsOfUseActivity", "android.app.Activity", "activity", "", "void"), 50);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setupActionBar", "com.elsanix.library.activity.TermsOfUseActivity", "android.app.Activity", "activity", "", "void"), 55);
    }

    protected OpenPayload openPayload;

    protected Button acceptButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SetupLayout sets activity_terms_of_use and its toolbar; binding the views calls onInitViews
        setupContentView(this);
        setupActionBar(this);
    }

    @ANotify(vvalue = R.string.receiver_setup_layout)
    public void setupContentView(Activity activity) {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_0, this, this, activity));
    }

    @ANotify(vvalue = R.string.receiver_setup_actionbar)
    public void setupActionBar(Activity activity) {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_1, this, this, activity));
    }

    /**
     * When acceptButton is null no listener is set, and nothing here throws for its absence.
     */
    protected void onInitViews() {
        if (acceptButton != null) {
            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    accept();
                }
            });
        }
    }

    protected void accept() {
        // The flag is written before the main screen starts; finish then takes this screen off the
        // task, so Back from the main screen does not come back to the terms.
        Prefs.getInstance().getUserPreferences().showTermsOfUse().put(false);
        // openPayload is forwarded exactly as the launcher left it, null included.
        MaterialMainActivity_.intent(this)
                .openPayload(openPayload)
                .start();
        finish();
    }

    /**
     * Left empty, so this screen binds no page toolbar.
     */
    @Override
    protected void bindToolbar(Fragment fragment) {
    }
}
