/*
 * One-shot task outcome with listeners. Listeners added before completion are stored. The first
 * call to setResult, setException or cancel records the outcome and runs the stored listeners in
 * order; later listeners run at once. Each listener is submitted to its own executor and checks
 * the outcome itself, so success, failure and cancel listeners fire only for their case, while
 * complete listeners always fire.
 */
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskImpl extends PendingTask {
    public final ArrayList listeners = new ArrayList();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public TaskImpl addSuccessListener(Executor executor, SuccessListener listener) {
        return add(executor, () -> {
            // A null result still counts as success; only an exception or a cancel stops this
            // listener.
            if (exception == null && !canceled) {
                listener.accept(result);
            }
        });
    }

    public TaskImpl addFailureListener(Executor executor, FailureListener listener) {
        return add(executor, () -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }

    public TaskImpl addCanceledListener(Executor executor, Runnable listener) {
        return add(executor, () -> {
            if (canceled) {
                listener.run();
            }
        });
    }

    public TaskImpl addCompleteListener(Executor executor, CompleteListener listener) {
        return add(executor, () -> listener.onComplete(this));
    }

    public void setResult(Object result) {
        finish(result, null, false);
    }

    public void setException(Exception exception) {
        finish(null, exception, false);
    }

    public void cancel() {
        finish(null, null, true);
    }

    private TaskImpl add(Executor executor, Runnable listener) {
        Runnable posted = () -> executor.execute(listener);
        synchronized (this) {
            if (!complete) {
                listeners.add(posted);
                return this;
            }
        }
        // Already complete, so nothing is queued. For example, a success listener added after
        // setResult("x") is submitted now and accepts "x".
        posted.run();
        return this;
    }

    private void finish(Object result, Exception exception, boolean canceled) {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
        }
        // This loop runs outside the lock; once complete is set, add no longer touches listeners.
        for (Object listener : listeners) {
            ((Runnable) listener).run();
        }
    }
}
