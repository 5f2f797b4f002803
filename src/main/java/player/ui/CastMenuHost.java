/*
 * Cast menu contract: status and device-name live data, disconnect, menu opening and availability;
 * CastMenuBridge implements it.
 */
package player.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public interface CastMenuHost {
    MutableLiveData getCastStatusLiveData();

    MutableLiveData getCastNameLiveData();

    void disconnectCast();

    void openCastOrSettings();

    LiveData getAvailabilityLiveData();
}
