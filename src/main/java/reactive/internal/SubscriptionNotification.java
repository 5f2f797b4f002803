/*
 * Wraps a reactive-streams Subscription in a serializable holder whose toString labels it. Holders
 * compare by identity.
 */
package reactive.internal;

import java.io.Serializable;

public final class SubscriptionNotification implements Serializable {
    
    public final org.reactivestreams.Subscription subscription;
    
    public SubscriptionNotification(org.reactivestreams.Subscription subscription) {
        this.subscription = subscription;
    }
    
    @Override
    public String toString() {
        return "NotificationLite.Subscription[" + subscription + "]";
    }
    
}
