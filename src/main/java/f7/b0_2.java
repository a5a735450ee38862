/*
 * Queues the block on the given executor and returns its job at once. A normal result resumes the
 * job, and a throw resumes it with the exception. The suspended marker leaves the job for the
 * block to finish.
 */
package f7;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public abstract class b0_2 {
    public static m1_2 p(x_2 scope, Object context, Function2 block, int start) {
        o_2 job = new o_2();
        scope.execute(() -> {
            try {
                Object result = block.invoke(scope, job);
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    job.resume(result);
                }
            } catch (Throwable e) {
                job.resumeWithException(e);
            }
        });
        return job;
    }
}
