// Stand-in for androidx.work.OneTimeWorkRequest (WorkManager 1.0.x): a worker class with its
// tags, input data and constraints.
package androidx.work;

import java.util.HashSet;
import java.util.Set;

public final class OneTimeWorkRequest {

    private final Class<? extends Worker> workerClass;
    private final Set<String> tags;
    private final Data inputData;

    private OneTimeWorkRequest(Builder builder) {
        workerClass = builder.workerClass;
        tags = new HashSet<>(builder.tags);
        inputData = builder.inputData;
    }

    Class<? extends Worker> getWorkerClass() {
        return workerClass;
    }

    Set<String> getTags() {
        return tags;
    }

    Data getInputData() {
        return inputData;
    }

    public static final class Builder {
        private final Class<? extends Worker> workerClass;
        private final Set<String> tags = new HashSet<>();
        private Data inputData = new Data.Builder().build();

        public Builder(Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
        }

        public Builder addTag(String tag) {
            tags.add(tag);
            return this;
        }

        public Builder setInputData(Data inputData) {
            this.inputData = inputData;
            return this;
        }

        /** Constraints are not waited for: the stand-in runs work at once. */
        public Builder setConstraints(Constraints constraints) {
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
