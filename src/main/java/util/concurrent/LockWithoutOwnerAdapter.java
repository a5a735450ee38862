package util.concurrent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Function-reference object for OrientationManager.lockWithoutOwner, a two-argument callable
 * taking a mutex and a continuation.
 */
public final class LockWithoutOwnerAdapter extends v6.g_2 implements u6.p_2 {
    public static final LockWithoutOwnerAdapter LOCK_WITHOUT_OWNER;

    public LockWithoutOwnerAdapter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    static {
        LockWithoutOwnerAdapter adapter = new LockWithoutOwnerAdapter(2,
                OrientationManager.class,
                "lockWithoutOwner",
                "lockWithoutOwner(Lkotlinx/coroutines/sync/Mutex;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                1);
        LOCK_WITHOUT_OWNER = adapter;
    }

    @Override
    public final Object f(Object mutex, Object continuation) {
        Object result = ((o7.b_2) mutex).c((Continuation) continuation);
        // The suspend marker is passed through so the caller suspends, and any completed value
        // becomes Unit.
        if (result == l6.h.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
