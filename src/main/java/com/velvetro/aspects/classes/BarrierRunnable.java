/*
 * Counts down an atomic counter on each run and runs the wrapped task only on the call that brings
 * it to zero. With count 3, the third run fires it and later runs do nothing. A count of 0 or less
 * never fires.
 */
package com.velvetro.aspects.classes;

import java.util.concurrent.atomic.AtomicInteger;

/** Runs the wrapped runnable once it has itself been run count times. */
public class BarrierRunnable implements Runnable {
    private final Runnable runnable;
    private final AtomicInteger count;

    public BarrierRunnable(Runnable runnable, int count) {
        this.runnable = runnable;
        this.count = new AtomicInteger(count);
    }

    @Override
    public void run() {
        if (count.decrementAndGet() == 0 && runnable != null) runnable.run();
    }
}
