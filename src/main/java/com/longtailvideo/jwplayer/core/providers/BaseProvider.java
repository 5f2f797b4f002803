/*
 * Abstract base for playback providers that answers the web page's position, duration and tick
 * queries by turning millisecond values from getPosition, getDuration and the player into seconds.
 * Two methods cast this to ExoPlayerProvider, so a subclass of any other type fails with
 * ClassCastException in getCurrentPositionJS and getWebTickData. Audio tracks and quality levels
 * are always reported as empty JSON arrays, and the current audio track as 0.
 */
package com.longtailvideo.jwplayer.core.providers;

import app.events.JsEventSink;
import ads.vast.JsonMapper;
import app.player3.PlaybackControls;

import com.jwplayer.pub.api.media.playlists.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseProvider implements Provider {
    public String sourceUrl;
    public int lastError;
    public final JsEventSink eventSink;
    public String providerId;
    public final com.brightcove.ima.b_2 imaBridge;

    public abstract long getDuration();

    public abstract long getPosition();

    public BaseProvider(JsEventSink webViewEventSink, com.brightcove.ima.b_2 imaBridge) {
        this.eventSink = webViewEventSink;
        this.imaBridge = imaBridge;
    }

    @Override
    public final float getCurrentPositionJS() {
        // Stays 0 when the player is absent, so the result is then 0.0 seconds.
        long position = (long) 0;
        ExoPlayerProvider exoPlayerProvider = (ExoPlayerProvider) this;
        // Holds the provider's monitor while reading, so the read is excluded from other code that
        // synchronizes on the same provider.
        synchronized(exoPlayerProvider) {
            PlaybackControls playbackControls = exoPlayerProvider.exoPlayer;
            if (playbackControls != null) {
                position = playbackControls.getPosition();
            }
        }
        // Milliseconds to seconds, e.g. 2500 ms gives 2.5.
        return (float) position / (float) 1000;
    }

    @Override
    public final float getDurationJS() {
        return getDuration() / 1000.0F;
    }

    @Override
    public final String getAudioTracks() {
        return "[]";
    }

    @Override
    public final int getCurrentAudioTrack() {
        return 0;
    }

    @Override
    public final float getPositionJS() {
        return getPosition() / 1000.0F;
    }

    @Override
    public final String getProviderId() {
        return providerId;
    }

    @Override
    public final void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    @Override
    public final String getQualityLevels() {
        return "[]";
    }

    @Override
    public final String getWebTickData() {
        // Keys are filled in order; on a JSONException the stack trace is printed and the keys
        // already set are still returned as the JSON text.
        JSONObject tickData = new JSONObject();
        try {
            tickData.put("bufferPercent", ((ExoPlayerProvider) this).getBufferPercentage());
            tickData.put("position", getPositionJS());
            tickData.put("currentTime", getCurrentPositionJS());
            tickData.put("duration", getDurationJS());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return tickData.toString();
    }

    @Override
    public final int getTickInterval() {
        return 100;
    }

    @Override
    public final boolean supports(String source) {
        MediaType mediaType = null;
        try {
            // The source is parsed as a JSON object; malformed JSON returns false, and valid JSON
            // counts as supported only when it yields a non-null media type.
            mediaType = JsonMapper.parseTextTrack(new JSONObject(source)).mediaType;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return mediaType != null;
    }
}
