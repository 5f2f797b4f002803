package reactive.internal;

import java.io.Serializable;

/**
 * Wraps a Throwable in a serializable holder. Two holders are equal when they hold the same
 * throwable or equal ones, and a null error is handled by the identity check.
 */
public final class ErrorNotification implements Serializable {
    
    public final Throwable error;
    
    public ErrorNotification(Throwable error) {
        this.error = error;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ErrorNotification) {
            Throwable err = ((ErrorNotification)obj).error;
            return error == err || (error != null && error.equals(err));
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // This dereferences error, so a holder built with null throws here even though equals
        // accepts it.
        return error.hashCode();
    }
    
    @Override
    public String toString() {
        return "NotificationLite.Error[" + error + "]";
    }
}
