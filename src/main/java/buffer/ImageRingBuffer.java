package buffer;

import java.util.ArrayDeque;

// Newest frames first; the oldest is at the tail.
public final class ImageRingBuffer {
    public final Object lock = new Object();
    public final ArrayDeque queue = new ArrayDeque();
    public Object discardListener;

    public final Object dequeue() {
        synchronized (lock) {
            return queue.pollLast();
        }
    }
}
