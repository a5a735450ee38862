/*
 * Exercises concurrency helpers under Robolectric: TaskExecutor kinds, TaskRunnable, pool
 * creation, thread naming, a lock wrapper over a mutex or a reference-counted resource, and a few
 * single-call helpers. Work done on other threads reports through a blocking queue instead of got.
 */
package util.concurrent;

import static org.junit.Assert.*;

import android.os.*;
import android.os.Process;
import app.dispatch.MultiplexCallback;
import app.util.*;
import f7.o_2;
import java.util.*;
import java.util.concurrent.*;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    final ArrayList<Object> got = new ArrayList<>();

    @Test
    public void executorsPostToTheMainLooperOrRunOnTheirPool() throws Exception {
        // Kind 0 posts to the main looper, so nothing runs until the looper is idled.
        new TaskExecutor(0).execute(() -> got.add(Looper.myLooper() == Looper.getMainLooper()));
        assertTrue(got.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(true), got);
        HandlerThread thread = new HandlerThread("quit");
        thread.start();
        thread.quit();
        Handler quitting = new Handler(thread.getLooper());
        // The looper quit before the Handler was made, so every post fails; kinds 0, 2 and 3 turn
        // that into RejectedExecutionException, while kind 1 below ignores it.
        for (int kind : new int[]{0, 2, 3}) {
            assertThrows(RejectedExecutionException.class, () -> new TaskExecutor(quitting, kind).execute(() -> { }));
        }
        new TaskExecutor(quitting, 1).execute(() -> { });
        LinkedBlockingQueue<Object> ran = new LinkedBlockingQueue<>();
        // Kind 4 runs on a pool thread, so the test waits up to five seconds on the queue; that
        // thread reports priority 16.
        new TaskExecutor(4).execute(() -> ran.add(Process.getThreadPriority(Process.myTid())));
        assertEquals(16, ran.poll(5, TimeUnit.SECONDS));
        // run is called directly on the test thread, which reports the priority 10 the runnable
        // was given.
        new TaskRunnable(10, () -> got.add(Process.getThreadPriority(Process.myTid()))).run();
        // This form passes its first number, 7, to the function.
        new TaskRunnable((m0.p_2) got::add, 7, 2).run();
        assertEquals(List.of(true, 10, 7), got);
    }

    @Test
    public void threadPoolsNamesAndOrder() {
        assertEquals(3, ((ScheduledThreadPoolExecutor) ThreadPools.newScheduledPool(new PoolThreadFactory(5), 3)).getCorePoolSize());
        // A thread count of 0 yields null and logs the reason under tag p1.
        assertNull(ThreadPools.newScheduledPool(new PoolThreadFactory(5), 0));
        assertEquals("Threads (0) must be > 0", ShadowLog.getLogsForTag("p1").get(0).msg);
        NamedThreadFactory first = ThreadPools.namedThreadFactory(Executors.defaultThreadFactory(), "cam");
        List<String> names = new ArrayList<>(List.of(first.newThread(null).getName(), first.newThread(null).getName(),
                ThreadPools.namedThreadFactory(Executors.defaultThreadFactory(), "cam").newThread(null).getName()));
        first.counter.value = 122;
        names.add(first.newThread(null).getName());
        // Names are the prefix plus a two-digit count from 01 kept per factory; setting the
        // counter to 122 makes the next name cam123.
        assertEquals(List.of("cam01", "cam02", "cam01", "cam123"), names);
        List<Pair> pairs = Arrays.asList(new Pair("b", 1), new Pair("a", 2));
        pairs.sort(new NameComparator());
        assertEquals("a", pairs.get(0).getFirst());
    }

    @Test
    public void locksReleaseOnceAndTheLastReferenceClosesTheResource() {
        o7.b_2 mutex = new o7.b_2();
        // On a free mutex the call returns Unit without suspending; the second call finds the
        // mutex held and suspends.
        assertSame(Unit.INSTANCE, LockWithoutOwnerAdapter.LOCK_WITHOUT_OWNER.invoke(mutex, new o_2()));
        o_2 waiter = new o_2();
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), LockWithoutOwnerAdapter.LOCK_WITHOUT_OWNER.invoke(mutex, waiter));
        SuspendableLock owner = new SuspendableLock(mutex);
        // The first tryLock returns true and hands the mutex to the waiter, so it stays locked; a
        // repeat returns false, and a fresh wrapper's call unlocks it.
        assertTrue(owner.tryLock());
        assertTrue(waiter.done && mutex.locked && owner.isLocked());
        assertFalse(owner.tryLock());
        assertTrue(new SuspendableLock(mutex).tryLock());
        assertFalse(mutex.locked);
        // Runnable::run makes closing happen inline; with refCount 2 the first wrapper's call
        // leaves 1 and nothing closes, and the second reaches 0 and closes.
        RefCountedResource resource = new RefCountedResource((f7.x_2) Runnable::run, () -> got.add("closed"));
        resource.refCount = 2;
        SuspendableLock a = new SuspendableLock(resource), b = new SuspendableLock(resource);
        assertTrue(a.tryLock());
        assertFalse(a.tryLock());
        assertTrue(got.isEmpty() && a.isLocked() && !b.isLocked());
        assertTrue(b.tryLock());
        assertEquals(List.of("closed"), got);
        assertTrue(resource.closed && ((o_2) resource.job).done);
    }

    @Test
    public void managerFailureAndAdapterHelpers() {
        // The application and a bare ContextThemeWrapper get the same manager, which holds the
        // application as its context.
        assertSame(CacheManagerHolder.getManager(RuntimeEnvironment.getApplication()), CacheManagerHolder.getManager(new android.view.ContextThemeWrapper()));
        assertSame(RuntimeEnvironment.getApplication(), CacheManagerHolder.instance.manager.context);
        app.core.ApiError error = new app.core.ApiError("denied");
        ResultFailureUtil.resumeWithFailure(got::add, error);
        assertSame(error, ((Result.Failure) got.remove(0)).exception);
        // Kind 2 forwards both accept and applyValue to the wrapped function.
        new MultiplexCallback(2, (app.channel.ResultHandler) got::add).accept("accepted");
        new MultiplexCallback(2, (binding.VoidFunction) value -> {
            got.add(value);
            return null;
        }).applyValue("applied");
        assertEquals(List.of("accepted", "applied"), got);
    }
}
