/*
 * Closes a reference-counted resource at most once: under the resource's lock it returns early
 * unless the reference count is zero and the closed flag is still false, and otherwise sets that
 * flag.
 */
package a0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import util.concurrent.RefCountedResource;

public final class c_2 implements Function2 {
    public final Object owner;

    public c_2(Object owner, Continuation continuation, int kind) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        RefCountedResource resource = (RefCountedResource) owner;
        synchronized (resource.lock) {
            if (resource.refCount != 0 || resource.closed) {
                return Unit.INSTANCE;
            }
            resource.closed = true;
        }
        // This runs after the synchronized block ends, so onClose does not execute while holding
        // the resource's lock.
        resource.onClose.run();
        return Unit.INSTANCE;
    }
}
