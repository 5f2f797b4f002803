/*
 * Delivers the manager's ready flag to one listener when the task runs. Both modes make the same
 * call, and ready is read at run time rather than when the task is posted.
 */
package ads2;

public final class CallbackTask implements Runnable {

    public final AdsLoaderManager manager;
    public final AdStateListener listener;
    public final int mode;

    public CallbackTask(AdsLoaderManager manager, AdStateListener listener, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                listener.setEnabled(manager.ready);
                return;
            default:
                listener.setEnabled(manager.ready);
        }
    }
}
