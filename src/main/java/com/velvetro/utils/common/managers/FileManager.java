/*
 * Creates and locates files under the app's private files and cache directories through a lazily
 * created singleton that holds its Context weakly. Each path-returning method returns null once
 * that Context has been collected. getCacheFile and getTempFile go through makeFile, which makes
 * the parent directory and the file exist before the file is returned.
 */
package com.velvetro.utils.common.managers;

import android.content.Context;

import com.velvetro.utils.PIUtilCore;
import com.velvetro.utils.common.helpers.Logger;

import java.io.File;
import java.lang.ref.WeakReference;

public class FileManager {

    private static FileManager instance;

    /**
     * Returns null until getInstance(Context) has created the instance; after that, the first
     * Context passed in is the one used.
     */
    public static FileManager getInstance() {
        return instance;
    }

    public static FileManager getInstance(Context context) {
        if(instance == null) {
            instance = new FileManager(context);
        }
        return instance;
    }

    /**
     * Held weakly so the singleton does not keep the Context alive; each getter checks the result
     * for null.
     */
    private final WeakReference<Context> contextRef;

    private FileManager(Context context) {
        this.contextRef = new WeakReference<Context>(context);
    }

    private Context getContext() {
        return contextRef.get();
    }

    private static final String TAG = FileManager.class.getSimpleName();

    public String getAppDirectory()
    {
        Context context = getContext();
        if (context != null) {
            return context.getFilesDir().getAbsolutePath();
        }
        else {
        	return null;
        }
    }

    public void makeFile(File file) {
        makeFile(file, true);
    }

    /**
     * Creates missing parent directories first, then the file; with clear false, the create call
     * runs only when the file is absent. A null file or a path with no parent does nothing, and
     * any exception is swallowed and logged only in debug builds.
     */
    public void makeFile(File file, boolean clear) {
        try {
            if (file!=null) {
                File dir = file.getParentFile();
                if (dir!=null) {
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    if (clear || !clear && !file.exists()) {
                        file.createNewFile();
                    }
                }
            }
        } catch (Exception ex) {
            if (PIUtilCore.DEBUG) {
                Logger.e(TAG, "", ex);
            }
        }
    }

    /**
     * Creates the file in the cache directory if needed and makes it writable by its owner
     * only.
     */
    public File getCacheFile(String fileName) {
        Context context = getContext();
        if (context != null) {
            File file = new File(context.getCacheDir(), fileName);
            makeFile(file);
            file.setWritable(true, true);
            return file;
        } else {
            return null;
        }
    }

    /**
     * Same steps as getCacheFile, but under getFilesDir(), the directory that getAppDirectory
     * reports.
     */
    public File getTempFile(String fileName) {
        Context context = getContext();
        if (context != null) {
            File file = new File(context.getFilesDir(), fileName);
            makeFile(file);
            file.setWritable(true, true);
            return file;
        } else {
            return null;
        }
    }
    
    /**
     * Only builds the path under getFilesDir(); unlike getTempFile, it neither creates the file
     * nor changes its permissions.
     */
    public File openTempFile(String fileName) {
        Context context = getContext();
        if (context != null) {
            File file = new File(context.getFilesDir(), fileName);
            return file;
        } else {
            return null;
        }
    }
}
