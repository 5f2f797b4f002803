/*
 * Chapter contract: clear chapters and expose availability and chapter live data.
 */
package player.ui;

import androidx.lifecycle.LiveData;

public interface ChapterMenuSource {
    void resetChapters();

    LiveData getAvailabilityLiveData();

    LiveData getChaptersLiveData();
}
