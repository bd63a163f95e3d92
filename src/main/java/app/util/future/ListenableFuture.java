/*
 * Extends Future with a hook that runs a listener on a given executor.
 */
package app.util.future;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
    void addListener(Runnable runnable, Executor executor);
}
