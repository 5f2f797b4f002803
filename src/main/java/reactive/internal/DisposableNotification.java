/*
 * Wraps a Disposable in a serializable holder whose toString marks it as a disposable entry. It
 * has no equals override, so holders compare by identity.
 */
package reactive.internal;

import java.io.Serializable;

public final class DisposableNotification implements Serializable {
    
    public final io.reactivex.disposables.Disposable disposable;
    
    public DisposableNotification(io.reactivex.disposables.Disposable disposable) {
        this.disposable = disposable;
    }
    
    @Override
    public String toString() {
        return "NotificationLite.Disposable[" + disposable + "]";
    }
}
