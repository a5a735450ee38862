package f7;

import java.util.concurrent.CancellationException;

import jobs.ObservableJob;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class o_2 extends ObservableJob implements Continuation {
    public final void S(Object value) {
        complete(value, null);
    }

    public final void f0(Throwable cause) {
        complete(null, cause);
    }

    public final void A(CancellationException cause) {
        complete(null, cause);
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        if (result instanceof Result.Failure) {
            f0(((Result.Failure) result).exception);
        } else {
            S(result);
        }
    }
}
