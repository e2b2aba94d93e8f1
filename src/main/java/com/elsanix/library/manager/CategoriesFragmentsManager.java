/*
 * Tracks the fragments of the category pages and signals once every tracked page has started
 * loading. Fragments are added by created and dropped by loading. When loading leaves the set
 * empty, the ready flag is set and notifyPagesReady runs, and the notifications aspect sends the
 * pages-ready notice from there. The set holds weak references, so a fragment that has been
 * garbage collected is dropped on the next loading call.
 */
package com.elsanix.library.manager;

import android.support.v4.app.Fragment;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * This class tracks all fragments inside categories hierarchy and send
 * notification event when all pages created and ready to use.
 */
public final class CategoriesFragmentsManager {
    /**
     * Describes the notifyPagesReady execution join point; it is built once in the static
     * initializer below and passed to the aspect on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CategoriesFragmentsManager.java", CategoriesFragmentsManager.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "notifyPagesReady", "com.elsanix.library.manager.CategoriesFragmentsManager", "", "", "", "void"), 0);
    }


    private static final String TAG = CategoriesFragmentsManager.class
            .getSimpleName();

    /**
     * Guarded by this object's monitor through the synchronized methods; created adds only
     * references to non-null fragments.
     */
    private final HashSet<WeakReference<Fragment>> items = new HashSet<WeakReference<Fragment>>();
    /**
     * Only ever set to true in this class. clear empties the set but leaves this flag, so
     * arePagesReady stays true once it is reached.
     */
    private AtomicBoolean pagesReady = new AtomicBoolean();

    public static class SingletonHolder {
        public static final CategoriesFragmentsManager HOLDER_INSTANCE = new CategoriesFragmentsManager();
    }

    public static CategoriesFragmentsManager getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    public synchronized void clear() {
        items.clear();
    }

    public synchronized void created(Fragment fragment) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Fragment created: " + fragment);
        }
        if (fragment != null) {
            items.add(new WeakReference<Fragment>(fragment));
        }
    }

    public synchronized void loading(Fragment fragment) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Fragment loading started: " + fragment);
        }
        if (fragment == null) {
            return;
        }

        final HashSet<WeakReference<Fragment>> items = this.items;
        final HashSet<WeakReference<Fragment>> filtered = new HashSet<WeakReference<Fragment>>();

        for (WeakReference<Fragment> next : items) {
            Fragment item = next != null ? next.get() : null;
            // Keeps live entries for other fragments; entries for the given fragment, or whose
            // referent is gone, are gathered for removal.
            if (item != null && !fragment.equals(item)) {
                continue;
            }
            filtered.add(next);
        }

        if (filtered.size() > 0) {
            items.removeAll(filtered);
        }

        // Example: after created(A) and created(B), loading(A) leaves B and nothing fires, while
        // loading(B) empties the set and fires. A loading call with nothing tracked fires at once.
        if (items.size() == 0) {
            setPagesReady();
            notifyPagesReady();
        }
    }

    public boolean arePagesReady() {
        return pagesReady.get();
    }

    private void setPagesReady() {
        pagesReady.set(true);
    }

    @ANotify(vvalue = R.string.receiver_pages_ready)
    private void notifyPagesReady() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
        // the notification itself is sent by the notifications aspect
    }
}
