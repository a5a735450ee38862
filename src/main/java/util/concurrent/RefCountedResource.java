/*
 * Holds state with no behavior of its own: a lock object, a scope, a close action, a count, a
 * closed flag and a job.
 */
package util.concurrent;

public final class RefCountedResource {
    public final Object lock = new Object();
    public final Object scope;
    public final Runnable onClose;
    public int refCount;
    public boolean closed;
    public Object job;

    public RefCountedResource(Object scope, Runnable onClose) {
        this.scope = scope;
        this.onClose = onClose;
    }
}
