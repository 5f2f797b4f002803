package reactive.internal;

import java.io.Serializable;

/**
 * Wraps a subscription so it can travel with plain values. Equality is identity-based.
 */
public final class SubscriptionNotification implements Serializable {
    
    public final i10.d_2 subscription;
    
    public SubscriptionNotification(i10.d_2 subscription) {
        this.subscription = subscription;
    }
    
    @Override
    public String toString() {
        return "NotificationLite.Subscription[" + subscription + "]";
    }
    
}
