/*
 * Names each thread made by a wrapped factory with a prefix and a zero-padded number taken from a
 * shared atomic counter.
 */
package util.concurrent;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String prefix;
    public final e7.b_2 counter;

    public NamedThreadFactory(ThreadFactory delegate, String prefix, e7.b_2 counter) {
        this.delegate = delegate;
        this.prefix = prefix;
        this.counter = counter;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = delegate.newThread(r);
        // The counter is incremented before it is read, so with a counter started at 0, as
        // ThreadPools creates it, the first thread gets 1.
        String count = String.valueOf(e7.b_2.updater.incrementAndGet(this.counter));
        // Left-pad the counter with zeros to at least two digits
        StringBuilder padded = new StringBuilder(2);
        for (int i = count.length(); i < 2; i++) {
            padded.append('0');
        }
        padded.append(count);
        // For example, prefix "io-" with count 7 gives "io-07", while count 123 gives "io-123".
        thread.setName(prefix + padded);
        return thread;
    }
}
