package player.ui;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.n0_2;

/**
 * Cast menu operations, served by CastMenuBridge when its variant is 0.
 */
public interface CastMenuHost {
    n0_2 getCastStatusLiveData();

    n0_2 getCastNameLiveData();

    void disconnectCast();

    void openCastOrSettings();

    h0_2 getAvailabilityLiveData();
}
