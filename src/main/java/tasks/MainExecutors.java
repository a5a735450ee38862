/*
 * Holds one shared TaskExecutor, built with 0, in a static field.
 */
package tasks;

import executors.MainThreadExecutor;

import util.concurrent.TaskExecutor;

public abstract class MainExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new TaskExecutor(0);
}
