/*
 * Pairs an owner with an atomic flag lock that starts false. tryLock runs the owner's release
 * action only when lock.trySet() returns true and reports that outcome, while isLocked just reads
 * the flag.
 */
package util.concurrent;

import f7.b0_2;
import f7.x_2;

import k4.u0_2;

/**
 * kind 0 serves an o7.b_2 owner and kind 1 a RefCountedResource. In both, the owner's action runs
 * only when lock.trySet() returns true.
 */
public final class SuspendableLock {
    public final Object owner;
    public final e7.a_2 lock;
    public final int kind;

    /**
     * Both kinds report the same lock.get() result.
     */
    public final boolean isLocked() {
        switch (this.kind) {
            case 0: {
                return lock.get();
            }
            default: {
                return lock.get();
            }
        }
    }

    public final boolean tryLock() {
        switch (this.kind) {
            case 0: {
                // Kind 0 releases the owner through o7.c_2.unlock.
                if (lock.trySet()) {
                    o7.c_2.unlock((o7.b_2) owner);
                    return true;
                }
                return false;
            }
            default: {
                if (lock.trySet()) {
                    RefCountedResource resource = (RefCountedResource) owner;
                    // refCount and closed are read and changed under resource.lock, so the
                    // decrement and the launch decision happen together.
                    synchronized (resource.lock) {
                        // A job is launched only on the call that takes refCount to zero while the
                        // resource is not closed; a count of 2, for example, becomes 1 and
                        // launches nothing, and true is returned either way.
                        if (--resource.refCount == 0 && !resource.closed) {
                            resource.job = b0_2.p((x_2) resource.scope,
                                null,
                                new a0.c_2(resource, null, 8),
                                3);
                        }
                        return true;
                    }
                }
                return false;
            }
        }
    }

    public SuspendableLock(o7.b_2 owner) {
        this.kind = 0;
        // getClass() rejects a null owner with NullPointerException; the kind 1 constructor has no
        // such check.
        owner.getClass();
        this.owner = owner;
        lock = u0_2.atomic(false);
    }

    public SuspendableLock(RefCountedResource owner) {
        this.kind = 1;
        this.owner = owner;
        this.lock = u0_2.atomic(false);
    }
}
