// Stand-in for com.google.android.gms.tasks.Task (Play services tasks, served by no registry), a
// task that is complete when made: b() = isSuccessful, a(listener) = addOnCompleteListener.
package com.google.android.gms.tasks;

public class Task<T> {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean b() {
        return successful;
    }

    public Task<T> a(OnCompleteListener<T> listener) {
        // Calls back now; the real one posts to main.
        listener.onComplete(this);
        return this;
    }
}
