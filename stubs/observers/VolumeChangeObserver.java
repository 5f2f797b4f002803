package observers;

import android.content.Context;
import android.os.Handler;

import bridge.DeviceVolumeTracker;

/**
 * Stand-in for the Open Measurement SDK bundled with the JW Player SDK (not served here; an ad
 * measurement service): follows the device's volume for its tracker.
 */
public final class VolumeChangeObserver {
    public final Handler handler;
    public final Context context;
    public final DeviceVolumeTracker tracker;

    public VolumeChangeObserver(Handler handler, Context context, DeviceVolumeTracker tracker) {
        this.handler = handler;
        this.context = context;
        this.tracker = tracker;
    }
}
