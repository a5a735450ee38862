package o7;

import java.util.ArrayDeque;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

// A mutex for coroutines: lock takes it, or suspends the caller until o7.c_2.unlock hands the lock on.
public final class b_2 {
    public final ArrayDeque waiters = new ArrayDeque();
    public boolean locked;

    public final synchronized Object lock(Continuation continuation) {
        if (!locked) {
            locked = true;
            return Unit.INSTANCE;
        }
        waiters.add(continuation);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
