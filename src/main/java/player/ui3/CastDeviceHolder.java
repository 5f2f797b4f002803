/*
 * Keeps a cast row's name view so reused rows need no second lookup.
 */
package player.ui3;

import android.widget.TextView;

public final class CastDeviceHolder {
    public TextView deviceName;
}
