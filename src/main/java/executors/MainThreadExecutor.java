/*
 * Executor type that ChannelOwner uses to run scan listeners.
 */
package executors;

import java.util.concurrent.Executor;

public interface MainThreadExecutor extends Executor {
}
