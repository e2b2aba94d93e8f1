/*
 * Drives Robolectric activity controllers along the app's own navigation. start and startWith
 * start the servers and clear a previous test's activities. They then push each activity the app
 * asks for, settling in between, and tap Accept on the terms screen. STACK mirrors the back stack,
 * and push, cover and uncover keep the pause, stop and destroy order Android uses. settle waits
 * until the main looper and the app's worker pools stay quiet or a new activity is requested, and
 * screen dumps the visible texts for asserts and debugging.
 */
package com.elsanix.library;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.elsanix.agents.common.ExecutorHolder;
import com.elsanix.library.net.image.ImageWorker;
import com.elsanix.stub.agents.AgentsBackendServer;
import com.velvetro.aspects.classes.ThreadPoolHolder;
import com.elsanix.stub.site.ClassifiedsSite;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app the way Android would: the launcher started with the main (or a view) intent, then each activity it starts, until it settles. */
public final class AppRunner {
    /** The activities started and not destroyed, each with its controller, the one on top last. */
    private static final Map<Activity, ActivityController<? extends Activity>> STACK = new LinkedHashMap<>();

    private AppRunner() {
    }

    /** Starts the stand-in servers the app talks to (on 127.0.0.1; the app finds them through system properties). */
    public static void servers() throws Exception {
        ClassifiedsSite.start();
        AgentsBackendServer.start();
    }

    public static Activity start(String link) throws Exception {
        return start(link, true);
    }

    /** Starts the launcher; on the terms of use screen it taps Accept when acceptTerms is set (printing that screen first). */
    public static Activity start(String link, boolean acceptTerms) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent already names its component; a link changes only the action and data,
        // so it still opens the launcher activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (link != null && !link.isEmpty()) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link));
        }
        return startWith(intent, acceptTerms);
    }

    /** Starts the activity the intent resolves to (as a tapped notification's intent does), then each one it starts. */
    public static Activity startWith(Intent intent, boolean acceptTerms) throws Exception {
        servers();
        settle(); // what the test stored before the start (on the app's workers) is in first
        Application app = RuntimeEnvironment.getApplication();
        // If the oldest activity belongs to another Application, the stack is left over from an
        // earlier test, because Robolectric gives each test a new Application.
        if (top() != null && STACK.keySet().iterator().next().getApplication() != app) {
            for (Activity activity : STACK.keySet()) { // a redraw the window had pending went with its sync barrier when Robolectric emptied the main looper's queue after that test
                ViewParent root = activity.getWindow().getDecorView().getParent();
                if (root != null) {
                    ReflectionHelpers.setField(root, "mTraversalScheduled", false);
                }
            }
            top().pause().stop(); // an earlier test's activities end as Android ends them, so that none still takes the app's notifications
            STACK.values().forEach(ActivityController::destroy);
            STACK.clear();
        }
        if (intent.getComponent() == null) {
            // An implicit intent, such as a notification's, is pinned to the activity it resolves
            // to, because push loads the class by name.
            intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        }
        Activity current = null;
        // At most 10 activities are followed per start, so a chain of activities starting one
        // another cannot run forever.
        for (int i = 0; intent != null && i < 10; i++) {
            Activity started = push(intent, top());
            // The first activity is settled until it requests another or the 15 s limit passes,
            // e.g. a splash screen that forwards after its work; later ones settle only until
            // quiet.
            settle(i == 0);
            // A finishing activity becomes current only when nothing is yet, so a splash that
            // starts the main activity and finishes yields the main activity.
            if (!started.isFinishing() || current == null) {
                current = started;
            }
            // Taking the next started intent consumes it, so each one is pushed once.
            intent = shadowOf(app).getNextStartedActivity();
            View accept = current.findViewById(R.id.accept_button);
            // The terms are accepted only when nothing else was started, the button is shown and
            // acceptTerms is set.
            if (intent == null && accept != null && accept.isShown() && acceptTerms) {
                System.out.println(screen(current));
                accept.performClick();
                settle(true);
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        return current;
    }

    /** Starts the activity that the app started last over below (as startWith does) and returns it once the app settles. */
    public static Activity cover(Activity below) throws Exception {
        // The activity's own controller is looked up in STACK and passed to push as the one below.
        Activity top = push(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity(), STACK.get(below));
        settle();
        return top;
    }

    /** After top finished, as Android does: top is paused, the activity below it started again and resumed, then top stopped and destroyed. */
    public static void uncover(Activity top) throws Exception {
        ActivityController<? extends Activity> controller = STACK.remove(top);
        controller.pause();
        if (top() != null) {
            // restart runs the restart and start callbacks before resume, as when returning to an
            // activity.
            top().restart().resume();
        }
        controller.stop().destroy();
        settle();
    }

    /** The activity the intent starts over below, as Android does: below is paused, the new one created, started and resumed, then below stopped (destroyed if it finished). */
    private static Activity push(Intent intent, ActivityController<? extends Activity> below) throws Exception {
        if (below != null) {
            below.pause();
        }
        // asSubclass throws ClassCastException if the component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup creates, starts and resumes the activity and makes it visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Putting it last in the LinkedHashMap makes it the top.
        STACK.put(controller.get(), controller);
        if (below != null) {
            below.stop();
            // An activity below that finished while it was being covered is removed and destroyed.
            if (below.get().isFinishing()) {
                STACK.remove(below.get());
                below.destroy();
            }
        }
        return controller.get();
    }

    /** The controller of the activity on top (the one started last and not destroyed), or null. */
    private static ActivityController<? extends Activity> top() {
        STACK.keySet().removeIf(Activity::isDestroyed); // the ones a test destroyed itself
        ActivityController<? extends Activity> top = null;
        // Insertion order puts the newest activity last, so the loop ends on the top controller.
        for (ActivityController<? extends Activity> controller : STACK.values()) {
            top = controller;
        }
        return top;
    }

    public static void settle() throws InterruptedException {
        settle(false);
    }

    /** Runs the main looper, while the app's worker threads go on, until an activity is started or (unless one must be) the main looper and the workers are quiet. */
    public static void settle(boolean untilStarted) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        List<ThreadPoolExecutor> workers = workers();
        // A hard 15 s cap ends the wait even when the work never stops.
        long end = System.currentTimeMillis() + 15000;
        // quiet counts consecutive idle rounds; 20 rounds of 25 ms mean about half a second with
        // nothing to do.
        for (int quiet = 0; (untilStarted || quiet < 20) && System.currentTimeMillis() < end; ) {
            // Busy is sampled before idle(), so queued main-thread work, not only running work,
            // resets the count.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            for (ThreadPoolExecutor worker : workers) {
                // A worker counts as busy while it has a running task or queued ones.
                busy |= worker.getActiveCount() > 0 || !worker.getQueue().isEmpty();
            }
            shadowOf(Looper.getMainLooper()).idle();
            // peek leaves the intent in place for the caller to take with getNextStartedActivity.
            if (shadowOf(app).peekNextStartedActivity() != null) {
                return;
            }
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(25);
        }
    }

    /**
     * The app's workers whose results a screen waits for: the pool of its background calls (and of the coroutines on it),
     * the pool of the pages' cursor loaders (a list shown or loaded again after a change), the image workers and the
     * agents client's worker.
     */
    private static List<ThreadPoolExecutor> workers() {
        try {
            Field loaders = Class.forName("android.support.v4.content.ModernAsyncTask").getField("THREAD_POOL_EXECUTOR");
            Field images = ImageWorker.class.getDeclaredField("EXECUTOR");
            loaders.setAccessible(true);
            images.setAccessible(true);
            // The fields are static, so get takes null; a value that is not a ThreadPoolExecutor
            // throws ClassCastException.
            return Arrays.asList((ThreadPoolExecutor) ThreadPoolHolder.THREAD_POOL_EXECUTOR, (ThreadPoolExecutor) loaders.get(null),
                    (ThreadPoolExecutor) images.get(null), ExecutorHolder.SERIAL_EXECUTOR);
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the calling test.
            throw new IllegalStateException(e);
        }
    }

    /** The resumed activity, its title and the visible texts of its view tree. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("activity: ").append(activity.getClass().getName())
                .append("\ntitle: ").append(activity.getTitle()).append('\n');
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // An invisible or gone view hides its whole subtree, so none of its texts are listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Texts come out depth first, each indented two spaces, and empty ones are skipped.
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
