// Stand-in for androidx.work.WorkManager (WorkManager 1.0.x, served only from Google's Maven):
// runs each enqueued request once on a background thread; tags can cancel pending requests. The
// real library initializes itself from a manifest provider; the stand-in takes the running
// application instead.
package androidx.work;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class WorkManager {

    private static WorkManager instance;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final List<Object[]> pending = new ArrayList<>();

    private WorkManager(Context context) {
        this.context = context;
    }

    public static synchronized WorkManager getInstance() {
        if (instance == null) {
            try {
                Context application = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                instance = new WorkManager(application);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("WorkManager is not initialized properly.", e);
            }
        }
        return instance;
    }

    public synchronized void cancelAllWorkByTag(String tag) {
        for (Object[] entry : new ArrayList<>(pending)) {
            if (((OneTimeWorkRequest) entry[0]).getTags().contains(tag)) {
                ((Future<?>) entry[1]).cancel(false);
                pending.remove(entry);
            }
        }
    }

    /**
     * Work lives only in memory, unlike WorkManager, which persists it across restarts.
     */
    public synchronized void enqueue(final OneTimeWorkRequest request) {
        final Object[] entry = new Object[]{request, null};
        entry[1] = executor.submit(() -> {
            try {
                Worker worker = request.getWorkerClass()
                        .getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, new WorkerParameters(request.getInputData(), request.getTags()));
                worker.doWork();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            } finally {
                synchronized (WorkManager.this) {
                    pending.remove(entry);
                }
            }
        });
        pending.add(entry);
    }
}
