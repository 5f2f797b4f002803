package observers;

import java.util.Set;

/**
 * One change of an ObservableSource, posted to be handed to each of its listeners
 * (DispatchRunnable, case 18).
 */
public class ListenerNotification {
    public final Set listeners;
    public final Object value;

    public ListenerNotification(Set listeners, Object value) {
        this.listeners = listeners;
        this.value = value;
    }
}
