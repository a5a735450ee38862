/*
 * Runnable that clears the throttled flag of its target, which must be a CameraInstance.
 */
package app.plugins;

import app.channel.CameraInstance;

public final class TaggedRunnable implements Runnable {
    public final int tag;
    public final Object target;

    public TaggedRunnable(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void run() {
        ((CameraInstance) target).throttled = false;
    }
}
