package f7;

public abstract class b0_2 {
    public static m1_2 p(x_2 scope, Object context, u6.p_2 block, int start) {
        o_2 job = new o_2();
        scope.execute(() -> {
            try {
                Object result = block.f(scope, job);
                if (result != l6.h.getCOROUTINE_SUSPENDED()) {
                    job.S(result);
                }
            } catch (Throwable e) {
                job.f0(e);
            }
        });
        return job;
    }
}
