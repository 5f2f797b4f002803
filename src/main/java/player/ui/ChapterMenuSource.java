package player.ui;

import androidx.lifecycle.h0_2;

/**
 * Chapter menu data and reset, served by CastMenuBridge from the CHAPTERS component.
 */
public interface ChapterMenuSource {
    void resetChapters();

    h0_2 getAvailabilityLiveData();

    h0_2 getChaptersLiveData();
}
