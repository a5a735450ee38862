package util.concurrent;

import java.util.concurrent.ThreadFactory;

public class PoolThreadFactory implements ThreadFactory {
    public final int priority;

    public PoolThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // A Java priority from 1 to 10 runs at the Android priority that ThreadPools.offsets gives it.
        return new Thread(new TaskRunnable(ThreadPools.offsets[priority - 1], runnable));
    }
}
