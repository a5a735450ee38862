/*
 * Static helpers that create a scheduled thread pool from a PoolThreadFactory and wrap a
 * ThreadFactory so that its threads get numbered names.
 */
package util.concurrent;

import app.plugins.p1_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import k4.u0_2;

import r.w_2;

public abstract class ThreadPools {
    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public static final int[] offsets = new int[]{19, 16, 13, 10, 0, -2, -4, -5, -6, -8};

    public static ScheduledExecutorService newScheduledPool(PoolThreadFactory factory, int i) {
        // A count of zero or less logs an error and returns null instead of a pool, so callers
        // must handle null.
        if (i > 0) {
            ScheduledExecutorService pool = Executors.newScheduledThreadPool(i, factory);
            pool.getClass();
            return pool;
        } else {
            p1_2.logError(w_2.concat("Threads (", ") must be > 0", i));
            return null;
        }
    }

    public static NamedThreadFactory namedThreadFactory(ThreadFactory threadFactory, String prefix) {
        // getClass() throws NullPointerException for a null threadFactory.
        threadFactory.getClass();
        // Each named factory gets its own counter from u0_2.atomicInt(0), so numbering restarts per
        // factory.
        return new NamedThreadFactory(threadFactory, prefix, u0_2.atomicInt(0));
    }
}
