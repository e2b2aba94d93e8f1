// Stand-in for androidx.work.Constraints (WorkManager 1.0.x); the stand-in WorkManager runs work
// without waiting for them.
package androidx.work;

public final class Constraints {

    public static final class Builder {

        /**
         * Ignores the network type, unlike WorkManager.
         */
        public Builder setRequiredNetworkType(NetworkType networkType) {
            return this;
        }

        public Constraints build() {
            return new Constraints();
        }
    }
}
