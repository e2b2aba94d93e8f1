// Stand-in for androidx.work.Worker (WorkManager 1.0.x): synchronous work run by WorkManager on
// its background thread.
package androidx.work;

import android.content.Context;

public abstract class Worker {

    private final Context appContext;
    private final WorkerParameters workerParams;

    public Worker(Context context, WorkerParameters workerParams) {
        this.appContext = context;
        this.workerParams = workerParams;
    }

    public abstract Result doWork();

    public final Context getApplicationContext() {
        return appContext;
    }

    public final Data getInputData() {
        return workerParams.getInputData();
    }

    /** Outcome of doWork; the stand-in does not reschedule a retry. */
    public static final class Result {
        private final String state;

        private Result(String state) {
            this.state = state;
        }

        public static Result success() {
            return new Result("SUCCESS");
        }

        public static Result failure() {
            return new Result("FAILURE");
        }

        public static Result retry() {
            return new Result("RETRY");
        }

        @Override
        public String toString() {
            return state;
        }
    }
}
