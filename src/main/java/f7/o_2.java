/*
 * Job that is also a Continuation with an empty context. Its resume, exception, cancel and
 * resumeWith paths all complete the underlying ObservableJob with either a value or a cause.
 */
package f7;

import java.util.concurrent.CancellationException;

import jobs.ObservableJob;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class o_2 extends ObservableJob implements Continuation {
    public final void resume(Object value) {
        complete(value, null);
    }

    public final void resumeWithException(Throwable cause) {
        complete(null, cause);
    }

    public final void cancel(CancellationException cause) {
        complete(null, cause);
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        // A Kotlin Result arrives either as the bare value or as a Result.Failure wrapper, so a
        // failure is unwrapped to its exception.
        if (result instanceof Result.Failure) {
            resumeWithException(((Result.Failure) result).exception);
        } else {
            resume(result);
        }
    }
}
