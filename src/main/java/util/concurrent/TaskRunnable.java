/*
 * Runs one deferred action chosen by kind and uses value as its argument: a thread priority for
 * kind 0, system UI visibility flags for kind 1, and an int passed to m0.p_2.a otherwise.
 */
package util.concurrent;

import app.plugins.r0_2;

import android.view.View;

import java.util.Arrays;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                // The priority is set on the thread executing run before target runs, so target
                // runs at that priority.
                android.os.Process.setThreadPriority(this.value);
                ((Runnable) this.target).run();
                break;
            }
            case 1: {
                io.flutter.plugin.platform.c_2 plugin = (io.flutter.plugin.platform.c_2) this.target;
                // For example, value 6 masks to 4 and sends FALSE, while value 2 masks to 0 and
                // sends TRUE.
                int i = this.value & View.SYSTEM_UI_FLAG_FULLSCREEN;
                o3.f_2 holder = (o3.f_2) plugin.b.d;
                // Flag 4 (fullscreen) cleared means the system overlays are visible
                if ((i & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    ((r0_2) holder.V).r("SystemChrome.systemUIChange", Arrays.asList(new Boolean[]{Boolean.TRUE}), null);
                } else {
                    ((r0_2) holder.V).r("SystemChrome.systemUIChange", Arrays.asList(new Boolean[]{Boolean.FALSE}), null);
                }
                break;
            }
            default: {
                ((m0.p_2) this.target).a(this.value);
            }
        }
    }

    /**
     * This constructor always uses kind 0, so target must be a Runnable.
     */
    public TaskRunnable(int i, Runnable runnable) {
        this.kind = 0;
        this.value = i;
        this.target = runnable;
    }

    public TaskRunnable(Object target, int i, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = i;
    }
}
