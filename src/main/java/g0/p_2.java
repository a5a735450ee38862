package g0;

import util.concurrent.PoolThreadFactory;

public final class p_2 extends PoolThreadFactory {
    public p_2(int priority) {
        super(priority);
    }
}
