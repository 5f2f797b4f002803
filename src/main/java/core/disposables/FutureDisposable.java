/*
 * Cancels the wrapped Future when its resource is released, always allowing interruption because
 * the constructor fixes mayInterrupt to true.
 */
package core.disposables;

import java.util.concurrent.Future;

public final class FutureDisposable extends ReleasableDisposable {
    public final boolean mayInterrupt;

    public FutureDisposable(Future future) {
        super(future);
        mayInterrupt = true;
    }

    @Override
    public final void cancel2(Object resource) {
        ((Future) resource).cancel(mayInterrupt);
    }
}
