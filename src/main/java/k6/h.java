package k6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.SafeContinuation;

public final class h implements Continuation {
    public final SafeContinuation safe;

    public h(Continuation delegate) {
        this.safe = new SafeContinuation(delegate);
    }

    public final Object a() {
        return safe.getOrThrow();
    }

    @Override
    public CoroutineContext getContext() {
        return safe.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        safe.resumeWith(result);
    }
}
