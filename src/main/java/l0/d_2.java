/*
 * Two helpers: one always throws RejectedExecutionException saying the given handler is shutting
 * down, and the other logs an error under tag l0.
 */
package l0;

import android.os.Handler;
import android.util.Log;

import java.util.concurrent.RejectedExecutionException;

public abstract class d_2 {
    public static void throwShuttingDown(Handler handler) {
        throw new RejectedExecutionException(handler + " is shutting down");
    }

    public static void logError(String message) {
        Log.e("l0", message);
    }
}
