package core.disposables;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;

/**
 * A disposable that holds one resource and releases it through {@link #cancel2} on the first
 * dispose only.
 */
public abstract class ReleasableDisposable extends AtomicReference<Object> implements Disposable {

    public ReleasableDisposable(Object resource) {
        super(resource);
    }

    public abstract void cancel2(Object resource);

    @Override
    public final void dispose() {
        Object resource = getAndSet(null);
        if (resource != null) {
            cancel2(resource);
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
