/*
 * Shows toasts from a string or a string resource id, with a short or a given length, using a
 * Context the singleton holds weakly; nothing is shown once that Context is gone.
 */
package com.velvetro.utils.common.managers;

import android.content.Context;
import android.widget.Toast;

import com.velvetro.utils.common.helpers.ViewHelper;

import java.lang.ref.WeakReference;

public class ToastManager {

    private static final String TAG = ViewHelper.class.getSimpleName();

    private static ToastManager instance;

    public static ToastManager getInstance() {
        return instance;
    }

    /**
     * Replaces the instance when the held Context has been collected, so a fresh Context is picked
     * up; while the old one lives, the argument is ignored.
     */
    public static ToastManager getInstance(Context context) {
        if(instance == null || instance.getContext() == null) {
            instance = new ToastManager(context);
        }
        return instance;
    }

    private final WeakReference<Context> contextRef;

    private ToastManager(Context context) {
        this.contextRef = new WeakReference<Context>(context);
    }

    private Context getContext() {
        return contextRef.get();
    }

    public void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    /**
     * The int is a string resource id, which Toast.makeText resolves through the Context.
     */
    public void showToast(int text){
        showToast(text, Toast.LENGTH_SHORT);
    }

    public void showToast(int text, int length) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, text, length).show();
        }
    }

    public void showToast(String text, int length) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, text, length).show();
        }
    }
}
