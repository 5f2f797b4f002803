package observers;

/**
 * A value that tells its listeners when it changes (see ListenerNotification).
 */
public interface ObservableSource {
    interface Listener {
        void onChanged(Object value);
    }
}
