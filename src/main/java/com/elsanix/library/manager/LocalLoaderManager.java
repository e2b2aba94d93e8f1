/*
 * Loaders are registered once by id and later started by that id on the screen's support
 * LoaderManager, which takes each LocalLoader as its callbacks. The static notify helper goes
 * through the application's content resolver instead of this manager.
 */
package com.elsanix.library.manager;

import android.database.ContentObserver;
import android.net.Uri;
import android.support.v4.app.LoaderManager;
import android.util.SparseArray;

import com.elsanix.library.interfaces.material.LocalLoader;
import com.velvetro.app.VelvetroApplication;

/**
 * Keeps the local loaders of one screen by their ids and starts them on that screen's loader
 * manager; notifyContentResolver tells every cursor loader watching an uri to load again.
 */
public final class LocalLoaderManager {

	private final LoaderManager loaderManager;
	private final SparseArray<LocalLoader> loaders = new SparseArray<>();

	public LocalLoaderManager(LoaderManager loaderManager) {
		this.loaderManager = loaderManager;
	}

	public static void notifyContentResolver(Uri uri, ContentObserver observer) {
		VelvetroApplication.getInstanceAlt().getContentResolver().notifyChange(uri, observer);
	}

	/**
	 * True only when the manager was built with a null loader manager, since the field is final.
	 */
	public boolean isDestroyed() {
		return loaderManager == null;
	}

	public void registerLoader(LocalLoader loader) {
		loaders.put(loader.getId(), loader);
	}

	/**
	 * Uses the callbacks registered under this id, so registerLoader must run first. initLoader
	 * keeps a loader already running under the id, while restartLoader drops it and starts a new
	 * one.
	 */
	public void initLoader(int id) {
		loaderManager.initLoader(id, null, loaders.get(id));
	}

	public void restartLoader(int id) {
		loaderManager.restartLoader(id, null, loaders.get(id));
	}
}
