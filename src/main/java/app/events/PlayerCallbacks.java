/*
 * Declares the callbacks a player reports through: lifecycle points such as ready, pause, stop,
 * begin, end and reset, typed values for counts, indexes, flags, string pairs, volume, time and
 * seek position, and setters for muted, looping and volume.
 */
package app.events;

import java.util.ArrayList;

public interface PlayerCallbacks {
    void notifyReady();

    void notifyPause();

    void notifyStop();

    void notifyMessage(String message);

    void notifyCount(int count);

    void notifyIndex(int index);

    void notifyFlag(boolean flag);

    void notifyToggle(boolean flag);

    void notifyPair(String key, String value);

    void notifyMuted(boolean muted);

    void notifyEnd();

    void notifyVolume(float volume);

    void notifyList(ArrayList list);

    void notifySeek(int position);

    void notifyBegin();

    void notifyReset();

    void notifyStringPair(String key, String value);

    void notifyTime(double time);

    void setMuted(boolean muted);

    void setLooping(boolean looping);

    void setVolume(float volume);
}
