/*
 * Checks plugin.biometric's ResultHandler, which is built from an integer and two objects and run
 * by one invoke call, by asserting what each integer's case changes in those objects. Method
 * references such as got::add fill the shared got list.
 */
package plugin.biometric;

import static org.junit.Assert.*;

import android.os.*;
import completer.Completer;
import f7.o_2;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ResultHandlerTest {
    final ArrayList<Object> got = new ArrayList<>();

    @Test
    public void valuesAndPostedTasks() {
        f5.y_2 state = new f5.y_2();
        // Only one 5 reaches got across these two calls, which differ only in state.q.
        new ResultHandler(1, (Function1) got::add, state).invoke(5);
        state.q = "set";
        new ResultHandler(1, (Function1) got::add, state).invoke(5);
        Handler handler = new Handler(Looper.getMainLooper());
        a5.g_2 task = () -> got.add("ran");
        handler.postDelayed(task, 10);
        // The idle below passes the 10 ms delay, so the missing "ran" shows that this call took
        // the posted task off the handler.
        new ResultHandler(2, new g7.d_2(handler), task).invoke(null);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertEquals(List.of(5, 2), got);
    }

    @Test
    public void endsSplitIntoCancelFailureAndValue() throws Exception {
        o_2 value = new o_2(), canceled = new o_2(), failed = new o_2();
        f7.e0_2 deferred = () -> "v";
        // invoke's argument picks the outcome: null stores the deferred "v", and a
        // CancellationException or any other throwable is stored as the cause.
        new ResultHandler(3, deferred, value).invoke(null);
        new ResultHandler(3, deferred, canceled).invoke(new CancellationException());
        new ResultHandler(3, deferred, failed).invoke(new IOException());
        assertTrue("v".equals(value.value) && canceled.cause instanceof CancellationException && failed.cause instanceof IOException);
        Completer done = new Completer(), cancel = new Completer(), failure = new Completer();
        // done completes with "v" because value.value was set by the kind-3 call above.
        new ResultHandler(4, done, value).invoke(null);
        new ResultHandler(4, cancel, value).invoke(new CancellationException());
        new ResultHandler(4, failure, value).invoke(new IOException());
        assertEquals("v", done.future.get());
        assertTrue(cancel.future.isCancelled() && failure.future.isCompletedExceptionally() && !failure.future.isCancelled());
    }

    @Test
    public void removalsAndLookups() {
        s.g_2 owner = new s.g_2();
        s.f_2 entry = new s.f_2();
        owner.entries.add(entry);
        new ResultHandler(5, owner, entry).invoke(null);
        assertTrue(owner.entries.isEmpty());
        m0.o2_2 found = new m0.o2_2() { };
        // The lambda compares by reference, which holds because string literals are interned; the
        // map's value pair supplies "a" and "b".
        g0.e2_2 key = (context, first, second) -> first == "a" && second == "b" ? found : null;
        assertSame(found, new ResultHandler(6, new HashMap<>(Map.of(key, new s0.d_2("a", "b"))), null).invoke(key));
        assertNull(new ResultHandler(6, new HashMap<>(), null).invoke(key));
        w.s0_2 state = new w.s0_2();
        o_2 first = new o_2(), second = new o_2(), other = new o_2(), failing = new o_2();
        state.waiters.addAll(List.of(first, second, other, failing));
        // Kind 7 resumes the listed waiters with Unit, or passes the exception to them, and
        // removes them from state.waiters, so only other is left.
        new ResultHandler(7, List.of(first, second), state).invoke(null);
        new ResultHandler(7, List.of(failing), state).invoke(new IOException());
        assertEquals(List.of(Unit.INSTANCE, Unit.INSTANCE, other), List.of(first.value, second.value, state.waiters.get(0)));
        assertTrue(failing.cause instanceof IOException && state.waiters.size() == 1);
        w.z1 jobs = new w.z1();
        jobs.jobs.add(other);
        // Kind 8, like kind 5, removes its second argument from the first argument's list.
        new ResultHandler(8, jobs, other).invoke(null);
        assertTrue(jobs.jobs.isEmpty());
    }
}
