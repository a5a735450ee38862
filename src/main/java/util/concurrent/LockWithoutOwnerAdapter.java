/*
 * Adapts lockWithoutOwner, declared on OrientationManager and taking a Mutex and a Continuation,
 * into a two-argument function, exposed as the single LOCK_WITHOUT_OWNER instance built in the
 * static block.
 */
package util.concurrent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LockWithoutOwnerAdapter extends FunctionReferenceImpl implements Function2 {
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
    public final Object invoke(Object mutex, Object continuation) {
        // invoke calls lock on the mutex directly; it returns the suspension marker when lock
        // suspends and Unit otherwise, so no other result of lock is passed on.
        Object result = ((o7.b_2) mutex).lock((Continuation) continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
