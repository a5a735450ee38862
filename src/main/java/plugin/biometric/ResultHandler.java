/*
 * Packs nine unrelated callbacks into one Function1: kind chooses the branch, and p1 and p2 hold
 * the objects it captured. Most branches are completion callbacks that receive a Throwable, which
 * is null on normal completion, and forward the outcome to a continuation, a completer or an
 * owner's collection. Kind 0 delivers an AuthResult, and kind 6 looks up a value and builds a
 * result from it. Every branch except kind 6 returns Unit.
 */
package plugin.biometric;

import f7.e0_2;
import f7.m1_2;
import f7.o_2;

import g0.e2_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function1;

import m0.c0_2;
import m0.o2_2;

import w.s0_2;
import w.z1;

public final class ResultHandler implements Function1 {
    /**
     * Values 0 to 7 pick a numbered branch, and any other value takes the default branch.
     */
    public final int kind;
    public final Object p2;
    public final Object p1;

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                AuthResult result = (AuthResult) arg;
                BiometricPlugin plugin = (BiometricPlugin) p1;
                SafeContinuation continuation = (SafeContinuation) p2;
                // getClass() throws NullPointerException on a null result before any state
                // changes.
                result.getClass();
                // Only the first result after authenticate sets inProgress resumes the caller;
                // later or duplicate results are dropped because the flag is already false.
                if (plugin.inProgress.compareAndSet(true, false)) {
                    continuation.resumeWith(result);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 callback = (Function1) p1;
                f5.y_2 state = (f5.y_2) p2;
                Integer value = (Integer) arg;
                // A non-null state.q replaces the incoming value with 2, so an incoming 0, for
                // example, reaches callback as 2.
                if (state.q != null) {
                    value = 2;
                }
                value.intValue();
                callback.invoke(value);
                return Unit.INSTANCE;
            }
            case 2: {
                g7.d_2 context = (g7.d_2) p1;
                a5.g_2 task = (a5.g_2) p2;
                Throwable cause = (Throwable) arg;
                // The cause is ignored, so the task is removed from the handler's queue on any
                // completion.
                context.handler.removeCallbacks(task);
                return Unit.INSTANCE;
            }
            case 3: {
                e0_2 deferred = (e0_2) p1;
                o_2 continuation = (o_2) p2;
                Throwable cause = (Throwable) arg;
                deferred.getClass();
                continuation.getClass();
                // CancellationException cancels the continuation, any other Throwable resumes it
                // with that exception, and null resumes it with the deferred's completed value.
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        continuation.cancel((CancellationException) cause);
                    } else {
                        continuation.resumeWithException(cause);
                    }
                } else {
                    continuation.resume(deferred.getCompleted());
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // p2 is cast to o_2 and used as an m1_2.
                m1_2 job = (o_2) p2;
                f1.i_2 completer = (f1.i_2) p1;
                Throwable cause = (Throwable) arg;
                // Maps the job's outcome onto the completer the same way kind 3 maps it onto a
                // continuation.
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        completer.setCancelled();
                    } else {
                        completer.setException(cause);
                    }
                } else {
                    completer.set(job.getCompleted());
                }
                return Unit.INSTANCE;
            }
            case 5: {
                s.f_2 entry = (s.f_2) p2;
                s.g_2 owner = (s.g_2) p1;
                Throwable cause = (Throwable) arg;
                // The entry is removed from owner.entries whatever the cause.
                owner.entries.remove(entry);
                return Unit.INSTANCE;
            }
            case 6: {
                s0.d_2 entry;
                e2_2 key = (e2_2) arg;
                c0_2 context = (c0_2) p2;
                HashMap map = (HashMap) p1;
                key.getClass();
                Object value = map.get(key);
                o2_2 result = null;
                // A missing key logs an error and returns null; a present key yields key.o applied
                // to context and the entry's a and b, null-checked by getClass().
                if (value != null) {
                    entry = (s0.d_2) value;
                    (result = key.o(context, entry.a, entry.b)).getClass();
                } else {
                    l0.d_2.logError("Required value was null.");
                }
                return result;
            }
            case 7: {
                Iterator iterator = null;
                List waiters = (List) p1;
                s0_2 state = (s0_2) p2;
                Throwable cause = (Throwable) arg;
                // Every waiter is resumed with the same outcome before the list is dropped from
                // state.waiters.
                if (cause != null) {
                    for (iterator = waiters.iterator(); iterator.hasNext(); ) {
                        o_2 waiter = (o_2) iterator.next();
                        waiter.resumeWithException(cause);
                    }
                } else {
                    for (iterator = waiters.iterator(); iterator.hasNext(); ) {
                        o_2 waiter = (o_2) iterator.next();
                        waiter.resume(Unit.INSTANCE);
                    }
                }
                // Removal is done under state.lock so it does not race other users of state.waiters.
                synchronized (state.lock) {
                    state.waiters.removeAll(waiters);
                }
                return Unit.INSTANCE;
            }
            default: {
                m1_2 job = (m1_2) p2;
                z1 owner = (z1) p1;
                Throwable cause = (Throwable) arg;
                // Removal is done under owner.lock, and the job is dropped on any completion because
                // cause is ignored.
                synchronized (owner.lock) {
                    owner.jobs.remove(job);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * first becomes p1 and second becomes p2, and each branch casts them to its own types.
     */
    public ResultHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.p1 = first;
        this.p2 = second;
    }
}
