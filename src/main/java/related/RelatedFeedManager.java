/*
 * Runs the related-content feed for a player: it follows playlist, item and error events once
 * loadPlaylistItem subscribes it, loads a feed for the playlist, and switches the player into a
 * discovery list of unseen related items when the last playlist item starts. onPlaylist must come
 * before item events, since onPlaylistItem reads the stored playlist's size. Each item start
 * records the item's guid or title in seenKeys, announces the next playlist item, and, while no
 * request is loading, calls loadFeedUrl, whose callbacks end in applyFeedItems. The loading,
 * feedLoaded and awaitingDiscovery flags decide whether discovery appears at once or when the feed
 * arrives. The report methods build analytics payloads and send them through the analytics target.
 */
package related;

import android.content.Context;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.jwplayer.api.playlist.parser.PlaylistItemConverter;
import com.longtailvideo.jwplayer.core.events.PlayerEvent;
import com.longtailvideo.jwplayer.core.events.PlaylistEvent;

import app.events.PlayerCallbacks;
import app.events2.PlaybackEventHandler;
import app.events2.PlaylistEventDispatcher;
import app.player.model.ShareInfo;
import app.util2.MiscUtils;
import app.wrapper.TaggedWrapper;

import errors.ErrorReporter;

import event.bridge.CaptionsEvent;
import event.bridge.ErrorEvent;
import event.bridge.ErrorWithMessageEvent;
import event.bridge.SegmentEvent;

import events.ItemEvent;

import listeners.PlayerListeners;

import playlist.PlaylistItem;

import requests.JsonFeedRequest;
import requests.TextRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class RelatedFeedManager implements PlayerListeners.ErrorListener, PlayerListeners.PlaylistItemListener, PlayerListeners.PlaylistListener {
    public final PlaybackEventHandler eventBus;
    public final TaggedWrapper analytics;
    public final ErrorReporter errorReporter;
    public final Context context;
    public final PlaylistEventDispatcher playerEvents;
    /**
     * Notified in list order; onPlaylistItemEvent and onPlaylistReady go to every entry,
     * onPlaylistUpdated only to PlaylistUpdateListener entries.
     */
    public final ArrayList listeners;
    /**
     * Either the raw JSON response or, for XML, the items rebuilt as JSON; null until a feed
     * arrives, and included in analytics payloads.
     */
    public JSONObject feedData;
    public PlaylistItem currentItem;
    /**
     * Empty until reportFeedShown makes an id, and set empty again when the feed is closed.
     */
    public String feedShownId = "";
    public String feedUrl;
    public String playlistUrl;
    /**
     * Settings from loadPlaylistItem: its url is the fallback feed, and its caption decides
     * autoplay in open reports.
     */
    public ShareInfo playlistItem;
    public String reason;
    /**
     * Either playlist or discovery, depending on whether the current item came from the loaded
     * playlist or from the related feed.
     */
    public String mode = "playlist";
    public List playlist;
    public List relatedItems = new ArrayList();
    /**
     * Holds the guid of each started item, or its title when the guid is null; filterUnseen drops
     * related items whose key is here.
     */
    public final HashSet seenKeys = new HashSet();
    /**
     * Set when the last item starts before the feed has arrived, so applyFeedItems shows discovery
     * instead of only sending an update.
     */
    public boolean awaitingDiscovery = false;
    /**
     * True from a feed request until the next playlist event; while it is set, item events start
     * no new request.
     */
    public boolean loading = false;
    /**
     * True once applyFeedItems has run for the current request; loadFeedUrl clears it.
     */
    private boolean feedLoaded = false;

    public RelatedFeedManager(Context context, PlaybackEventHandler eventBus, PlaylistEventDispatcher playerEvents, ErrorReporter errorReporter, TaggedWrapper taggedWrapper) {
        this.context = context;
        this.eventBus = eventBus;
        this.playerEvents = playerEvents;
        this.errorReporter = errorReporter;
        this.analytics = taggedWrapper;
        this.listeners = new ArrayList();
    }

    /**
     * Sends feedClick for a related item the user picked, with the current mode, reason and shown
     * id. index is 1-based: the third item of list gives 3, and an item missing from list gives 0
     * because indexOf returns -1.
     */
    public final void reportFeedClick(String nextName, int page, List list, PlaylistItem playlistItem, boolean viewable) {
        TaggedWrapper taggedWrapper = this.analytics;
        String reason = this.reason;
        String mode = this.mode;
        JSONObject feedData = this.feedData;
        String feedUrl = this.feedUrl;
        String feedShownId = this.feedShownId;
        taggedWrapper.getClass();
        JSONObject payload = new JSONObject();
        PlaylistItemConverter converter = MiscUtils.createDefaultConfig();
        try {
            payload.put("mode", mode);
            payload.put("feedData", feedData);
            payload.put("feedShownId", feedShownId);
            payload.put("itemsShown", converter.toJsonArray(list));
            payload.put("page", page);
            payload.put("reason", reason);
            payload.put("ui", nextName);
            payload.put("viewable", viewable);
            payload.put("target", converter.toJson(playlistItem));
            payload.put("index", list.indexOf(playlistItem) + 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((PlayerCallbacks) taggedWrapper.target).notifyStringPair("feedClick", TaggedWrapper.buildPlayPayload(feedUrl, payload));
    }

    @Override
    public final void onPlaylistItem(SegmentEvent event) {
        String url;
        PlaylistItem playlistItem = event.segment;
        String guid = playlistItem.guid;
        HashSet seen = this.seenKeys;
        // Recording the key before any feed work means the item now playing is left out of the
        // next discovery list.
        if (guid != null) {
            seen.add(guid);
        } else {
            seen.add(playlistItem.title);
        }
        String itemFeedUrl = event.segment.file;
        // The item's own file and the stored settings are the two feed sources; with neither, the
        // event does nothing further.
        if (itemFeedUrl != null || this.playlistItem != null) {
            String nextFeedUrl = playlistItem.file;
            // The item's file wins; the settings url is used only when it is null, and that url
            // may be null too.
            if (nextFeedUrl == null) {
                nextFeedUrl = this.playlistItem.url;
            }
            // On the last item, if a feed has already arrived for this playlist, discovery shows
            // the current related items. Otherwise applyFeedItems shows discovery when the feed
            // arrives.
            if (this.playlist.size() - 1 == event.index) {
                // Both flags are needed: loading only shows that a request was made, while
                // feedLoaded shows its items are already in relatedItems.
                if (this.loading && this.feedLoaded) {
                    showDiscovery(this.relatedItems);
                } else {
                    this.awaitingDiscovery = true;
                }
            } else {
                // The next playlist item is announced as the current one; any failure here, such
                // as a missing playlist entry, is swallowed so the feed load below still runs.
                try {
                    PlaylistItem nextItem = (PlaylistItem) this.playlist.get(event.index + 1);
                    this.currentItem = nextItem;
                    this.mode = "playlist";
                    ItemEvent itemEvent = new ItemEvent(26, nextItem, "playlist");
                    Iterator it = this.listeners.iterator();
                    while (it.hasNext()) {
                        ((PlaylistListener) it.next()).onPlaylistItemEvent(itemEvent);
                    }
                } catch (Exception ignored) {
                }
            }
            // loading stays true until onPlaylist, so only the first item event of a playlist
            // starts a request and later items reuse that feed.
            if (!this.loading) {
                if (nextFeedUrl != null && !nextFeedUrl.isEmpty()) {
                    // A scheme-relative value starting with // gets https: put in front of it.
                    if (nextFeedUrl.startsWith("//")) {
                        nextFeedUrl = "https:".concat(nextFeedUrl);
                    }
                    loadFeedUrl(nextFeedUrl);
                    return;
                }
                String fallbackUrl = this.playlistUrl;
                if (fallbackUrl != null && !fallbackUrl.isEmpty()) {
                    if (this.playlistUrl.startsWith("//")) {
                        url = "https:".concat(this.playlistUrl);
                    } else {
                        url = this.playlistUrl;
                    }
                    loadFeedUrl(url);
                } else {
                    // With no feed URL at all, a warning is sent and loading stays false, so the
                    // next item event tries again.
                    this.errorReporter.dispatch(PlayerEvent.WARNING, new ErrorWithMessageEvent(null, "Related file URI unavailable"));
                }
            }
        }
    }

    /**
     * Stores the reason, makes a 12-character id from the first 12 hex digits of a random UUID
     * with its dashes removed, and sends feedShown; later click reports carry this id until the
     * feed closes.
     */
    public final void reportFeedShown(String nextName, String ui, int page, List list, boolean viewable, int autoTimer) {
        this.reason = nextName;
        this.feedShownId = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 12);
        String reason = this.reason;
        String mode = this.mode;
        JSONObject feedData = this.feedData;
        String feedUrl = this.feedUrl;
        String feedShownId = this.feedShownId;
        TaggedWrapper taggedWrapper = this.analytics;
        taggedWrapper.getClass();
        JSONObject payload = new JSONObject();
        PlaylistItemConverter converter = MiscUtils.createDefaultConfig();
        try {
            payload.put("mode", mode);
            payload.put("feedData", feedData);
            payload.put("feedShownId", feedShownId);
            payload.put("itemsShown", converter.toJsonArray(list));
            payload.put("page", page);
            payload.put("reason", reason);
            payload.put("autoTimer", autoTimer);
            payload.put("ui", ui);
            payload.put("viewable", viewable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((PlayerCallbacks) taggedWrapper.target).notifyStringPair("feedShown", TaggedWrapper.buildPlayPayload(feedUrl, payload));
    }

    /**
     * Sends open or close for the feed view; closing empties feedShownId.
     */
    public final void reportFeedOpenClose(String mode, boolean isVisible) {
        ShareInfo shareInfo = this.playlistItem;
        boolean autoplay;
        if (shareInfo != null) {
            String caption = shareInfo.caption;
            // Autoplay is true only when the caption is exactly autoplay; a null caption counts as
            // none.
            autoplay = (caption == null ? "none" : caption).equals("autoplay");
        } else {
            autoplay = false;
        }
        if (!isVisible) {
            this.feedShownId = "";
        }
        List items = this.relatedItems;
        JSONObject feedData = this.feedData;
        String feedUrl = this.feedUrl;
        TaggedWrapper taggedWrapper = this.analytics;
        taggedWrapper.getClass();
        JSONObject payload = new JSONObject();
        try {
            payload.put("visible", isVisible);
            payload.put("method", mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only an open event carries the feed URL, items, autoplay flag and feedData; a close
        // sends just visible and method.
        if (isVisible) {
            PlaylistItemConverter converter = MiscUtils.createDefaultConfig();
            try {
                payload.put("feed", feedUrl);
                payload.put("items", converter.toJsonArray(items));
                payload.put("autoplay", autoplay);
                payload.put("feedData", feedData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String payloadJSON = TaggedWrapper.buildPlayPayload(feedUrl, payload);
        ((PlayerCallbacks) taggedWrapper.target).notifyStringPair(isVisible ? "open" : "close", payloadJSON);
    }

    /**
     * Starts a new related session: resets analytics, stores the settings and uses their url as
     * both the current feed and the fallback feed.
     */
    public final void loadPlaylistItem(ShareInfo info) {
        this.analytics.reset();
        this.playlistItem = info;
        String url = info.url;
        this.feedUrl = url;
        this.playlistUrl = url;
        // Unregister first so listeners are never added twice
        this.eventBus.removeListener(PlayerEvent.ERROR, this);
        PlaylistEventDispatcher playlistEvents = this.playerEvents;
        playlistEvents.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
        playlistEvents.removeListener(PlaylistEvent.PLAYLIST, this);
        this.eventBus.addListener(PlayerEvent.ERROR, this);
        playlistEvents.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
        playlistEvents.addListener(PlaylistEvent.PLAYLIST, this);
        // A fresh session waits for discovery only after its own last item starts.
        this.awaitingDiscovery = false;
    }

    /**
     * Maps a failed request to error codes. A 404 that is also a NetworkError reports both 302400
     * and 302001; a status outside 400 to 599 on an error that is not a NetworkError reports
     * nothing.
     */
    public final void handleNetworkError(VolleyError volleyError) {
        NetworkResponse response = volleyError.networkResponse;
        ErrorReporter reporter = this.errorReporter;
        if (response != null) {
            if (response.statusCode >= 400 && response.statusCode <= 499) {
                reporter.reportError(302400, "Error code: 302400 Related Feed NetworkError");
            }
            if (volleyError.networkResponse.statusCode >= 500 && volleyError.networkResponse.statusCode <= 599) {
                reporter.reportError(302599, "Error code: 302599 Related Feed NetworkError");
            }
        }
        if (volleyError instanceof NetworkError) {
            reporter.reportError(302001, "Error code: 302001 Related Feed NetworkError");
        }
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        this.eventBus.removeListener(PlayerEvent.ERROR, this);
        PlaylistEventDispatcher playlistEvents = this.playerEvents;
        playlistEvents.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
        playlistEvents.removeListener(PlaylistEvent.PLAYLIST, this);
    }

    public final void reportMalformedUrl() {
        this.errorReporter.reportError(302003, "Error code: 302003 Related malformed URL");
    }

    public final void reportEmptyPlaylist() {
        this.errorReporter.reportError(302602, "Error code: 302602 Related playlist returned is empty");
    }

    @Override
    public final void onPlaylist(CaptionsEvent captionsEvent) {
        this.playlist = captionsEvent.items;
        this.loading = false;
    }

    /**
     * Picks the request type from the text after the last dot. For feed.xml?x=1 that text is
     * .xml?x=1, which contains .xml, so a text request parsed as XML is used; a URL ending in
     * .json, or one with no dot, gets a JSON request.
     */
    public final void loadFeedUrl(String feedUrl) {
        this.feedUrl = feedUrl;
        this.loading = true;
        this.feedLoaded = false;
        // Each request gets its own queue, which its callback stops after handling the result.
        RequestQueue queue = Volley.newRequestQueue(this.context);
        String extension = null;
        if (feedUrl.contains(".")) {
            extension = feedUrl.substring(feedUrl.lastIndexOf("."));
        }
        if (feedUrl.contains(".") && extension.contains(".xml")) {
            queue.add(new TextRequest(feedUrl, new RelatedFeedCallback(this, queue, 0), new RelatedFeedCallback(this, queue, 1)));
        } else {
            queue.add(new JsonFeedRequest(feedUrl, new RelatedFeedCallback(this, queue, 2), new RelatedFeedCallback(this, queue, 3)));
        }
    }

    /**
     * Switches to discovery mode with the unseen related items and makes the first of them the
     * current item.
     */
    public final void showDiscovery(List items) {
        com.airbnb.lottie.animation.content.c_2 playlistUpdate;
        List unseenItems = filterUnseen(items);
        this.relatedItems = unseenItems;
        // A null list, or one left empty after filtering, is reported as an empty playlist.
        if (unseenItems != null && unseenItems.size() > 0) {
            PlaylistItem firstItem = (PlaylistItem) this.relatedItems.get(0);
            this.currentItem = firstItem;
            this.mode = "discovery";
            ItemEvent itemEvent = new ItemEvent(26, firstItem, "discovery");
            List discoveryItems = this.relatedItems;
            playlistUpdate = new com.airbnb.lottie.animation.content.c_2(discoveryItems);
            JSONObject feedData = this.feedData;
            JSONObject payload = new JSONObject();
            PlaylistItemConverter converter = MiscUtils.createDefaultConfig();
            try {
                payload.put("playlist", converter.toJsonArray(discoveryItems));
                payload.put("feedData", feedData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((PlayerCallbacks) this.analytics.target).notifyStringPair("playlist", TaggedWrapper.buildPlayPayload(null, payload));
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                // Each listener receives the list first and then the first item as current, in
                // that order.
                PlaylistListener playlistListener = (PlaylistListener) it.next();
                playlistListener.onPlaylistReady(playlistUpdate);
                playlistListener.onPlaylistItemEvent(itemEvent);
            }
        } else {
            reportEmptyPlaylist();
        }
    }

    /**
     * Keeps items whose guid, or title when the guid is null, is not in seenKeys. With seen keys
     * {a, b} and items a, b, c, only c is returned; with items a and b alone, every item was seen,
     * so seenKeys is cleared and the full list is returned.
     */
    public final List filterUnseen(List items) {
        if (items != null) {
            HashSet seen = this.seenKeys;
            // With no seen keys there is nothing to filter, and the same list object is returned.
            if (!seen.isEmpty()) {
                ArrayList unseen = new ArrayList();
                Iterator it = items.iterator();
                while (true) {
                    if (it.hasNext()) {
                        PlaylistItem playlistItem = (PlaylistItem) it.next();
                        String guid = playlistItem.guid;
                        if ((guid != null && !seen.contains(guid)) || (playlistItem.guid == null && !seen.contains(playlistItem.title))) {
                            unseen.add(playlistItem);
                        }
                    } else {
                        // Everything was already seen: start over with the full list
                        if (unseen.isEmpty()) {
                            seen.clear();
                            return items;
                        }
                        return unseen;
                    }
                }
            }
        }
        return items;
    }

    /**
     * Takes the items parsed from a feed response and either shows discovery at once, when the
     * last item is already waiting for them, or stores them quietly.
     */
    public final void applyFeedItems(ArrayList items) {
        this.feedLoaded = true;
        if (this.awaitingDiscovery) {
            this.awaitingDiscovery = false;
            showDiscovery(items);
            return;
        }
        List list = this.relatedItems;
        if (list != null) {
            list.clear();
        }
        this.relatedItems.addAll(items);
        // relatedItems ends up as the filtered list; this call may clear seenKeys when every item
        // was already seen.
        this.relatedItems = filterUnseen(items);
        com.airbnb.lottie.animation.content.c_2 playlistUpdate = new com.airbnb.lottie.animation.content.c_2(this.relatedItems);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            PlaylistListener next = (PlaylistListener) it.next();
            // Only listeners that implement PlaylistUpdateListener hear about a quiet update.
            if (next instanceof PlaylistUpdateListener) {
                ((PlaylistUpdateListener) next).onPlaylistUpdated(playlistUpdate);
            }
        }
    }
}
