/*
 * Exercises the app's annotation-driven mechanisms through the screens that use them, each test
 * starting from AppRunner. Each result is read from a visible effect: a layout that has been set,
 * a stored count carried into a static, a fragment switch, a header colour, and the threads that
 * splash work runs on. The nested Splash subclass records which thread starts the next screen and
 * how often, so the thread and pit-stop tests can observe the splash screen from outside.
 */
package com.velvetro.aspects;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.activity.SplashActivity;
import com.elsanix.library.activity.TermsOfUseActivity;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.adapter.JSONValuesAdapter;
import com.elsanix.library.fragment.material.MaterialFavoriteLocationsFragment;
import com.elsanix.library.interfaces.ObjectChecker;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.JSONValueHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The com.velvetro mechanisms, each through a real caller of the app, from its start. */
@RunWith(RobolectricTestRunner.class)
public class AspectsInAppTest {

    // Terms of use: its @ANotify setupContentView reaches the SetupLayout receiver, which sets the layout.
    @Test public void notifyReachesReceiver() throws Exception {
        Activity terms = AppRunner.start(null, false);
        assertTrue(terms instanceof TermsOfUseActivity);
        // The accept button exists only after the layout has been set, so finding it shows that
        // the setup call reached its receiver.
        assertNotNull(terms.findViewById(R.id.accept_button));
    }

    // Session number: written by the Application when the session starts, read by SplashActivity.
    @Test public void fieldWrittenInOneClassReadInAnother() throws Exception {
        // Seeds the stored session number with 41; starting the app is expected to raise it by
        // one, giving the 42 that SplashActivity reports.
        RuntimeEnvironment.getApplication().getSharedPreferences("sessions", 0).edit().putInt("session_number", 41).commit();
        AppRunner.start(null, false);
        assertEquals(Integer.valueOf(42), SplashActivity.getSessionNumber());
    }

    // The main activity's @AFragmentsTransition showFavoriteLocationsPage switches its page.
    @Test public void transitionSwitchesPage() throws Exception {
        MaterialMainActivity main = (MaterialMainActivity) AppRunner.start(null);
        main.showFavoriteLocationsPage();
        AppRunner.settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.detailed_view_fragment_holder) instanceof MaterialFavoriteLocationsFragment);
    }

    // A themed colour: the search values list header takes the theme's dialog header colour.
    @Test public void themedColourFromTheme() throws Exception {
        Activity terms = AppRunner.start(null, false);
        JSONValuesAdapter adapter = new JSONValuesAdapter(terms);
        adapter.setItems(new JSONValue[]{new JSONValueHeader("Type")});
        // Position 0 holds the only item, the header, so getView returns the header row; a new
        // ListView serves as its parent.
        View header = adapter.getView(0, null, new ListView(terms));
        // The header background must be a ColorDrawable that holds the theme's primary colour.
        assertEquals(terms.getResources().getColor(R.color.velvetro_theme_primary), ((ColorDrawable) header.getBackground()).getColor());
    }

    /** SplashActivity as the app runs it; it notes the thread that opens the next screen. */
    public static class Splash extends SplashActivity {
        /**
         * Set to the thread on which startActivityForResult runs, which is where the next screen
         * is opened.
         */
        final AtomicReference<Thread> opener = new AtomicReference<>();
        /**
         * Counts openings of the next screen: the pit-stop test expects 0 before its checker is
         * ready and 1 after.
         */
        final AtomicInteger opened = new AtomicInteger();
        @Override public void startActivityForResult(Intent intent, int code, Bundle options) {
            opener.set(Thread.currentThread());
            opened.incrementAndGet();
            // Still starts the activity, so the splash flow continues as it does in the app.
            super.startActivityForResult(intent, code, options);
        }
    }

    // Splash: @ABackground handleIntent reads the launch intent off the main thread, @AMainThread openWithPayload opens on it.
    @Test public void backgroundAndMainThreadBodies() throws Exception {
        AppRunner.servers();
        final AtomicReference<Thread> reader = new AtomicReference<>();
        // Records which thread asks whether the widget-data extra is present, which is taken as
        // the moment the launch intent is read.
        Intent launch = new Intent(Intent.ACTION_MAIN) {
            @Override public boolean hasExtra(String name) {
                if ("EXTRA_GOOGLE_WIDGET_DATA".equals(name)) reader.set(Thread.currentThread());
                return super.hasExtra(name);
            }
        };
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        AppRunner.settle(true);
        assertNotNull(reader.get());
        // Reading must happen off the main thread and opening on it; both are checked against the
        // main looper's thread.
        assertNotSame(Looper.getMainLooper().getThread(), reader.get());
        assertSame(Looper.getMainLooper().getThread(), splash.opener.get());
    }

    // Splash's waitForSessionNumber (@APitStop, WaitForObject) proceeds only once its checker finds the object.
    @Test public void pitStopProceedsWhenTargetLets() throws Exception {
        AppRunner.start(null, false); // a session is running, as the payload opening needs
        // Built with get() and no setup(), so no lifecycle runs and only the direct
        // waitForSessionNumber call below can open the next screen.
        Splash splash = Robolectric.buildActivity(Splash.class).get();
        final AtomicBoolean ready = new AtomicBoolean();
        splash.waitForSessionNumber(new ObjectChecker() {
            // While this returns false the wait must not go on.
            @Override public boolean exist() { return ready.get(); }
        });
        AppRunner.settle();
        assertEquals(0, splash.opened.get());
        ready.set(true);
        AppRunner.settle(true);
        // Exactly one opening once the checker turns true, so the step is neither skipped nor
        // repeated.
        assertEquals(1, splash.opened.get());
    }
}
