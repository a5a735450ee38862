package completer;

import futures.ObservableFuture;

import java.util.concurrent.CancellationException;

public final class Completer implements f1.i_2 {
    public final ObservableFuture future = new ObservableFuture();

    @Override
    public boolean a(Object value) {
        return future.complete(value);
    }

    @Override
    public boolean b() {
        return future.cancel(false);
    }

    @Override
    public boolean c(Throwable cause) {
        return future.completeExceptionally(cause);
    }

    public final void complete(Object value, Throwable cause) {
        if (cause == null) {
            a(value);
        } else if (cause instanceof CancellationException) {
            b();
        } else {
            c(cause);
        }
    }
}
