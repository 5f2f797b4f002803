/*
 * Implements the player callbacks by writing JavaScript calls on playerInstance and passing each
 * string to the player executor's a method. Most methods go through execute, which adds the
 * playerInstance. prefix; a few build the full string themselves, namely the related-plugin
 * trigger, the relatedReady event, the fullscreen and repeat setters and resolvePromise, which is
 * sent without that prefix.
 */
package app.events;

import android.support.v4.media.session.k0_2;

import ads.vast.JsonMapper;
import com.longtailvideo.jwplayer.core.g_2;

import java.util.ArrayList;

public final class PlayerScriptBridge implements PlayerCallbacks {

    public final g_2 player;

    public PlayerScriptBridge(g_2 executor) {
        this.player = executor;
    }

    @Override
    public final void notifyReady() {
        execute("play(true);");
    }

    @Override
    public final void notifyBegin() {
        execute("pause(true);");
    }

    @Override
    public final void notifyEnd() {
        execute("stop();");
    }

    @Override
    public final void notifyList(ArrayList playlist) {
        // The list is turned into a JSON array by a mapper built with 3, and that text becomes the
        // single argument of setCues.
        execute("setCues(" + new JsonMapper(3).toJsonArray(playlist).toString() + ");");
    }

    @Override
    public final void notifyStringPair(String key, String value) {
        g_2 executor = player;
        String str = k0_2.m("playerInstance.plugins.related.trigger('", key, "',", value, ");");
        executor.a(str);
    }

    @Override
    public final void notifyReset() {
        execute("skipAd();");
    }

    @Override
    public final void notifyStop() {
        g_2 executor = player;
        String str = String.format("resolvePromise()");
        executor.a(str);
    }

    @Override
    public final void notifyMessage(String str) {
        // str is inserted unquoted and no semicolon is added, so it must already be a script
        // expression, such as a JSON object.
        execute("load(" + str + ")");
    }

    @Override
    public final void notifyTime(double j2) {
        // Double's string form is used, so 12.0 gives playerInstance.seek(12.0); and a whole
        // number still shows .0.
        execute(String.format("seek(%s);", Double.valueOf(j2)));
    }

    @Override
    public final void notifyPause() {
        player.a("playerInstance.trigger('relatedReady', {});");
    }

    @Override
    public final void notifySeek(int i2) {
        execute(String.format("setCurrentAudioTrack(%s);", Integer.valueOf(i2)));
    }

    @Override
    public final void notifyMuted(boolean z) {
        g_2 executor = player;
        String str = k0_2.l("setViewable(", Boolean.toString(z), ");");
        executor.a(str);
    }

    @Override
    public final void notifyIndex(int i2) {
        execute(String.format("playlistItem(%s);", Integer.valueOf(i2)));
    }

    @Override
    public final void notifyToggle(boolean z) {
        execute(String.format("pauseAd(%s);", Boolean.valueOf(z)));
    }

    @Override
    public final void notifyVolume(float f) {
        // Sets the playback rate, not the volume: 1.5f gives playerInstance.setPlaybackRate(1.5);.
        execute(String.format("setPlaybackRate(%s);", Float.valueOf(f)));
    }

    /**
     * Adds only the prefix and no semicolon, so each caller supplies its own; execute("stop();")
     * sends playerInstance.stop();.
     */
    public final void execute(String str) {
        String str2 = String.format("playerInstance.%s", str);
        g_2 executor = player;
        executor.a(str2);
    }

    @Override
    public final void notifyFlag(boolean z) {
        g_2 executor = player;
        // Fullscreen is set as a player property: true gives playerInstance.set('fullscreen',
        // true);.
        String str = String.format("playerInstance.set('%s', %s);", "fullscreen", Boolean.valueOf(z));
        executor.a(str);
    }

    @Override
    public final void setMuted(boolean muted) {
        execute(String.format("setMute(%s);", Boolean.valueOf(muted)));
    }

    // Set as a player property, as notifyFlag sets fullscreen.
    @Override
    public final void setLooping(boolean looping) {
        player.a(String.format("playerInstance.set('%s', %s);", "repeat", Boolean.valueOf(looping)));
    }

    @Override
    public final void setVolume(float volume) {
        execute(String.format("setVolume(%s);", Float.valueOf(volume)));
    }

    @Override
    public final void notifyCount(int i2) {
        execute(String.format("setCurrentQuality(%s);", Integer.valueOf(i2)));
    }

    @Override
    public final void notifyPair(String id, String label) {
        // id and label go in as-is, so each must already be a script literal, for example a quoted
        // event name.
        execute(String.format("trigger(%s, %s);", id, label));
    }

}
