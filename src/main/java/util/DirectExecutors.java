/*
 * Returns an executor that runs each task immediately on the calling thread.
 */
package util;

import java.util.concurrent.Executor;

public abstract class DirectExecutors {
    public static Executor direct() {
        return Runnable::run;
    }
}
