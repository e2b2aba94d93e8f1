/*
 * A process-wide singleton that reads the system AccessibilityManager through a weakly held
 * Context. It checks for spoken feedback, posts announcement events, and gives a view's click
 * action a spoken label. getInstance(Context) must run before the no-argument getInstance, which
 * otherwise returns null. Once the held Context is collected, isVoiceActive reports false and
 * announcements are skipped.
 */
package com.velvetro.utils.common.managers;

import android.content.Context;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import java.lang.ref.WeakReference;

/** Spoken feedback for screen-reader users: announcements and click-action labels. */
public class VoiceAccessibilityManager {
    private static VoiceAccessibilityManager instance;
    /**
     * Held weakly, so the singleton does not keep that Context from being collected.
     */
    private final WeakReference<Context> contextRef;

    public static VoiceAccessibilityManager getInstance() {
        return instance;
    }

    public static VoiceAccessibilityManager getInstance(Context context) {
        // Only the first call creates the instance; a Context passed on later calls is ignored.
        if (instance == null) {
            instance = new VoiceAccessibilityManager(context);
        }
        return instance;
    }

    private VoiceAccessibilityManager(Context context) {
        this.contextRef = new WeakReference<Context>(context);
    }

    private AccessibilityManager getManager() {
        Context context = contextRef.get();
        return context != null ? (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE) : null;
    }

    /** True while a spoken-feedback (touch exploration) service is on. */
    public boolean isVoiceActive() {
        AccessibilityManager manager = getManager();
        // Both switches are needed: with accessibility on but touch exploration off, this counts
        // as no voice.
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    public void sendEvent(int textId) {
        sendEvent(textId, null);
    }

    /** Announces the string textId, formatted with arg when given. */
    public void sendEvent(int textId, String arg) {
        AccessibilityManager manager = getManager();
        Context context = contextRef.get();
        // Announcements go out whenever accessibility is enabled at all, without the touch
        // exploration check that isVoiceActive makes.
        if (manager == null || context == null || !manager.isEnabled()) return;
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
        event.setPackageName(context.getPackageName());
        // With arg, the resource is used as a format; for example, "%1$s selected" with arg
        // "Bikes" announces "Bikes selected".
        event.getText().add(arg != null ? context.getString(textId, arg) : context.getString(textId));
        manager.sendAccessibilityEvent(event);
    }

    /** Names what a click on the view does, as read out by the screen reader. */
    public void setClickActionText(View view, final int textId) {
        if (view == null) return;
        // The label is resolved once, here, with the view's own context.
        final String label = view.getContext().getString(textId);
        // This replaces any delegate already set on the view.
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Reusing ACTION_CLICK's id with a custom label changes only the spoken name of
                // the existing click action, not what a click does.
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, label));
            }
        });
    }
}
