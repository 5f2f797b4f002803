package dispatch;

import android.os.Handler;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import event.bridge.EventBase;
import events.EventListener;

/**
 * Base of the player's event dispatchers: keeps the listeners registered for each event type and
 * hands each dispatched event, on the handler's thread, to the subclass with the listeners of its type.
 */
public abstract class EventListener2 {

    private final Handler handler;
    private final Map<Enum, Set<EventListener>> listeners = new HashMap<>();

    public EventListener2(Handler handler) {
        this.handler = handler;
    }

    public final boolean addListener(Enum type, EventListener listener) {
        synchronized (listeners) {
            Set<EventListener> set = listeners.get(type);
            if (set == null) {
                set = new LinkedHashSet<>();
                listeners.put(type, set);
            }
            return set.add(listener);
        }
    }

    public final boolean removeListener(Enum type, EventListener listener) {
        synchronized (listeners) {
            Set<EventListener> set = listeners.get(type);
            return set != null && set.remove(listener);
        }
    }

    public final void dispatch(Enum type, EventBase event) {
        handler.post(() -> {
            Set<EventListener> snapshot;
            synchronized (listeners) {
                Set<EventListener> set = listeners.get(type);
                snapshot = set == null ? new LinkedHashSet<>() : new LinkedHashSet<>(set);
            }
            dispatchEvent(type, snapshot, event);
        });
    }

    public abstract void dispatchEvent(Enum type, Set listeners, EventBase event);
}
