package com.facebook;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashSet;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.player.model.PlayerConfig;
import com.jwplayer.api.playlist.parser.PlaylistItemConverter;
import com.jwplayer.ui.views.ControlsContainerView;

/**
 * Stand-in for a shortened class of the bundled JW Player SDK (not served here), under the name
 * its callers use: the builder that VastTagParser fills and AdBreak reads (c the ad tags, d the
 * offset, e the ad type, f the skip offset, g the custom parameters). The int names the kind of
 * builder, as the callers pass it; the player's shrinker merged other holders into the class (see the
 * constructors).
 */
public final class i_2 {
    public final int kind;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    public i_2(int kind) {
        this.kind = kind;
    }

    // Kind 10, the writer of player configurations, with its converters: the playlist's (c), the
    // sharing block's (d), the metadata's (e), the messaging ones (f) and the related block's (g).
    public i_2(Object playlistConverter, Object sharingConverter, Object metadataConverter, Object messagingConfig,
               Object relatedConverter, int kind) {
        this.kind = kind;
        this.c = playlistConverter;
        this.d = sharingConverter;
        this.e = metadataConverter;
        this.f = messagingConfig;
        this.g = relatedConverter;
    }

    // Kind 1, the UI groups of a player's view: the groups shown (c), the controls container (d), the
    // container's view of each group (e), the converter (f) and the lifecycle owner (g); the groups'
    // presenters are bound by the registry itself.
    public i_2(View view, Map groupPresenters, Object converter, LifecycleOwner owner) {
        this.kind = 1;
        this.c = new HashSet();
        this.d = view;
        this.e = ((ControlsContainerView) view).groupViews;
        this.f = converter;
        this.g = owner;
    }

    /**
     * The setup configuration of the web player for a player configuration: its own settings and
     * its playlist, whose items the playlist converter (c) writes.
     */
    public JSONObject x(PlayerConfig config) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("autostart", config.autoplay);
            json.putOpt("repeat", config.repeat);
            json.putOpt("mute", config.mute);
            json.putOpt("controls", config.controls);
            json.putOpt("width", config.width);
            json.putOpt("height", config.height);
            json.putOpt("title", config.title);
            json.putOpt("preload", config.preload);
            json.putOpt("playlist", ((PlaylistItemConverter) c).toJsonArray(config.playlist));
            if (config.playbackRates != null) {
                JSONArray rates = new JSONArray();
                for (double rate : config.playbackRates) {
                    rates.put(rate);
                }
                json.put("playbackRates", rates);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
