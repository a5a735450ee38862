/*
 * Executor type that b0_2.p uses as its scope.
 */
package f7;

import java.util.concurrent.Executor;

public interface x_2 extends Executor {
}
