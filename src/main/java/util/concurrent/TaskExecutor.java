/*
 * Runs a Runnable either by posting it to an Android Handler or by handing it to an
 * ExecutorService, with kind choosing the path. Kinds 0, 2 and 3 null-check the runnable and pass
 * a failed post to l0.d_2.throwShuttingDown. Kind 1 ignores the post result, and any other kind
 * goes to the ExecutorService.
 */
package util.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor implements executors.MainThreadExecutor {
    public static volatile TaskExecutor instance;
    public final int kind;
    public final Object delegate;

    @Override
    public void execute(Runnable runnable) {
        switch (this.kind) {
            case 0: {
                runnable.getClass();
                // Handler.post returns false when its looper is exiting, and that case is passed
                // to l0.d_2.throwShuttingDown.
                if (!((Handler) this.delegate).post(runnable)) {
                    l0.d_2.throwShuttingDown((Handler) delegate);
                }
                break;
            }
            case 1: {
                Handler handler = (Handler) this.delegate;
                // A false return from post is ignored here, so a runnable refused by an exiting
                // looper is dropped without notice.
                handler.post(runnable);
                break;
            }
            case 2: {
                runnable.getClass();
                if (!((Handler) this.delegate).post(runnable)) {
                    l0.d_2.throwShuttingDown((Handler) delegate);
                }
                break;
            }
            case 3: {
                runnable.getClass();
                if (!((Handler) this.delegate).post(runnable)) {
                    l0.d_2.throwShuttingDown((Handler) delegate);
                }
                break;
            }
            default: {
                ((ExecutorService) this.delegate).execute(runnable);
            }
        }
    }

    public TaskExecutor(Handler handler) {
        this.kind = 0;
        // A null handler is rejected here, while the two-argument constructor stores its handler
        // without a check.
        handler.getClass();
        this.delegate = handler;
    }

    public TaskExecutor(Handler handler, int i) {
        this.kind = i;
        this.delegate = handler;
    }

    public TaskExecutor(int i) {
        this.kind = i;
        Object delegate;
        // Kind 4 gets a pool of two threads built with PoolThreadFactory(2), and every other kind
        // posts to a Handler on the main looper.
        switch (i) {
            case 4: {
                delegate = Executors.newFixedThreadPool(2, new PoolThreadFactory(2));
                break;
            }
            default: {
                delegate = new Handler(Looper.getMainLooper());
            }
        }
        this.delegate = delegate;
    }
}
