/*
 * Queues ad breaks and plays them through the IMA SDK one tag at a time. requestAds registers with
 * the shared AdsLoaderManager, fills pendingItems and calls playNextItem. playNextItem pops a
 * break, copies its tags into pendingAdTags and calls requestNextAdTag, which builds one
 * AdsRequest and a fresh AdsLoader per tag. onAdsManagerLoaded attaches AdEventHandler and
 * AdErrorHandler, whose completion and error paths call back into playNextItem or
 * requestNextAdTag. The two lists therefore work as a two-level queue that is drained until
 * destroyManagerIfIdle finds no break left.
 */
package ads2;

import android.content.Context;
import android.os.Handler;
import android.support.v4.media.session.k0_2;
import android.view.ViewGroup;

import androidx.appcompat.app.a1_2;
import androidx.lifecycle.Lifecycle;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.pub.api.media.ads.AdPosition;
import dispatch.EventListener2;

import ads.ima.ImaAdEventReporter;
import ads.ima.ImaVideoAdPlayer;
import app.ads.AdBreak;
import app.events.PlaybackCommands;
import app.util2.MiscUtils;
import app.wrapper.TaggedWrapper;
import tasks.BackgroundTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdController implements AdsLoader.AdsLoadedListener, AdStateListener {
    public final EventListener2 errorTracker;
    public AdBreak currentItem;
    public final ImaSdkFactory imaFactory;
    public final AdsLoaderManager requestManager;
    public AdsManager adsManager;
    public final EventListener2 eventTracker;
    public final ImaBridge playbackController;
    /**
     * Breaks still waiting behind currentItem; whether it is empty is what destroyManagerIfIdle
     * tests.
     */
    public final CopyOnWriteArrayList<AdBreak> pendingItems = new CopyOnWriteArrayList<>();
    public AdsLoader adsLoader;
    public final ViewGroup adContainerView;
    public final Context context;
    public final ImaSdkSettings sdkSettings;
    public final AdErrorEvent.AdErrorListener errorListener;
    public AdPosition adPosition = AdPosition.UNKNOWN;
    public ImaAdEventReporter adSession;
    /**
     * Tags of currentItem not yet requested; once it is empty, requestNextAdTag moves on to the
     * next break.
     */
    public final CopyOnWriteArrayList<String> pendingAdTags = new CopyOnWriteArrayList<>();
    public final AdContainer webViewHolder;
    public final ImaVideoAdPlayer sessionHost;
    public final TaggedWrapper contentProgressProvider;
    public final PlaybackCommands listener;
    public boolean wantsCuePoints = false;
    public boolean autoPlay = false;
    /**
     * Cleared before each request and set by the LOADED event; requestAds starts the manager
     * directly only when this is already true.
     */
    public boolean adsLoaded = false;
    public boolean enabled = true;

    public AdController(ImaBridge playbackController, ImaSdkFactory imaSdkFactory, TaggedWrapper contentProgressProvider, AdContainer webViewHolder, ImaVideoAdPlayer videoAdPlayer, PlaybackCommands listener, EventListener2 eventDispatcher, EventListener2 errorDispatcher, AdsLoaderManager pendingRequestManager, ViewGroup adContainer, Context context, ImaSdkSettings sdkSettings, AdErrorHandler2 errorListener, Lifecycle lifecycle, Handler handler) {
        this.playbackController = playbackController;
        this.imaFactory = imaSdkFactory;
        this.contentProgressProvider = contentProgressProvider;
        this.webViewHolder = webViewHolder;
        this.sessionHost = videoAdPlayer;
        this.listener = listener;
        this.eventTracker = eventDispatcher;
        this.errorTracker = errorDispatcher;
        this.requestManager = pendingRequestManager;
        this.adContainerView = adContainer;
        this.context = context;
        this.sdkSettings = sdkSettings;
        this.errorListener = errorListener;
        // Posting defers this work until after the constructor returns, running it on the
        // handler's thread.
        handler.post(new a1_2(28, this, lifecycle));
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            this.autoPlay = false;
            this.pendingItems.clear();
            this.destroyManagerIfIdle();
        }

    }

    /**
     * Both listeners are detached before release, so the discarded loader's events no longer reach
     * this controller; a null loader makes this a no-op.
     */
    public final void releaseLoader() {
        AdsLoader loader = adsLoader;
        if (loader != null) {
            loader.removeAdErrorListener(this.errorListener);
            this.adsLoader.removeAdsLoadedListener(this);
            this.adsLoader.release();
            this.adsLoader = null;
        }

    }

    /**
     * requests must be non-empty: its first element is read before the enabled check, and an empty
     * list throws IndexOutOfBoundsException. A disabled controller returns without registering or
     * queueing anything.
     */
    public final void requestAds(ArrayList<AdBreak> requests, boolean cue, boolean autoplay) {
        String adTag = (String) requests.get(DEFAULT_INDEX).ads.get(DEFAULT_INDEX);

        AdBreak item = requests.get(DEFAULT_INDEX);
        if (!this.enabled) {
            return;
        }
        AdsLoaderManager adsLoaderManager = this.requestManager;
        // The manager's state (1 to 3) indexes the ordinal table. Depending on the mapped case,
        // this controller either sets state 2 and starts the BackgroundTask, joins the listeners
        // already waiting, or gets setEnabled(ready) posted straight away.
        switch (AdStateOrdinals.ordinals[adsLoaderManager.state - 1]) {
            case 1:
                adsLoaderManager.state = 2;
                adsLoaderManager.listeners.add(this);
                new BackgroundTask(adsLoaderManager.analytics, 1, adsLoaderManager, adsLoaderManager.sessionId).execute();
                break;
            case 2:
                adsLoaderManager.listeners.add(this);
                break;
            case 3:
                adsLoaderManager.handler.post(new CallbackTask(adsLoaderManager, this, 0));
                break;
        }

        this.wantsCuePoints = cue;
        this.autoPlay = autoplay;
        AdBreak current = this.currentItem;
        // This is a repeat of the break already held: same ad list and the same non-empty
        // position. The session is kept, its count is updated to requests.size(), and the manager
        // is started only if it has already loaded. An empty position always falls through and
        // rebuilds.
        if (current != null) {
            boolean adListMatches = current.ads.equals(requests.get(DEFAULT_INDEX).ads);
            boolean positionIsEmpty = requests.get(DEFAULT_INDEX).getPosition().equals("");
            boolean currentPositionMatches = this.currentItem.getPosition().equals(requests.get(DEFAULT_INDEX).getPosition());
            if (!positionIsEmpty && adListMatches && currentPositionMatches) {
                this.adSession.controller.c = requests.size();
                if (autoplay && this.adsLoaded) {
                    this.adsManager.start();
                }

                return;
            }
        }
        // Otherwise the queue is replaced wholesale, and a new reporter is built for the first
        // tag. sessionHost is pointed at that reporter so player events reach the new session.
        this.pendingItems.clear();
        this.pendingItems.addAll(requests);
        AdPosition position = MiscUtils.getAdPosition(item);
        this.adSession = new ImaAdEventReporter(adTag, this.listener, this.errorTracker, this.eventTracker, this.sessionHost, position, requests.size());
        this.sessionHost.eventReporter = this.adSession;
        // A live manager is only destroyed on this path; playNextItem is called here only when
        // there is no manager.
        BaseManager manager = this.adsManager;
        if (manager != null) {
            manager.destroy();
        } else {
            this.playNextItem();
        }

    }

    /**
     * Returns false while breaks are queued and leaves everything running. Otherwise it passes the
     * unblockContent script to jsExecutor, destroys and nulls the manager, and returns true, which
     * callers read as nothing left to play.
     */
    public final boolean destroyManagerIfIdle() {
        if (this.pendingItems.size() > 0) {
            return false;
        } else {
            this.playbackController.jsExecutor.a("playerInstance.plugins.imaPluginSdk.unblockContent();");
            AdsManager manager = this.adsManager;
            if (manager != null) {
                manager.destroy();
                this.adsManager = null;
            }

            return true;
        }
    }

    /**
     * Any ad web view is removed from its parent first, then the method stops if the queue is
     * empty. Otherwise the head break becomes currentItem, sets adPosition, and its tags replace
     * pendingAdTags before the head is dequeued.
     */
    public final void playNextItem() {
        AdContainer web = this.webViewHolder;
        if (web.webView != null) {
            web.parent.removeView(web.webView);
        }
        if (this.destroyManagerIfIdle()) {
            return;
        }
        AdBreak next = this.pendingItems.get(DEFAULT_INDEX);
        this.currentItem = next;
        this.adPosition = MiscUtils.getAdPosition(next);
        this.pendingAdTags.clear();
        this.pendingAdTags.addAll(next.ads);
        this.pendingItems.remove(DEFAULT_INDEX);
        // A break with an empty tag list goes through requestNextAdTag straight back here, so such
        // breaks are skipped.
        this.requestNextAdTag();
    }

    /**
     * Pops the next tag of the current break and sends one ad request for it; when no tags are
     * left, it advances to the next break.
     */
    public final void requestNextAdTag() {
        if (this.pendingAdTags.size() <= 0) {
            this.playNextItem();
        } else {
            String tag = this.pendingAdTags.get(DEFAULT_INDEX);
            this.pendingAdTags.remove(DEFAULT_INDEX);
            this.adSession.tag = tag;
            AdsRequest request = this.imaFactory.createAdsRequest();
            request.setAdTagUrl(tag);
            // currentItem.extras are added to the tag URL as pairs encoded as key%3Dvalue (an
            // encoded '=') and joined by %26 (an encoded '&'). They go either into a new
            // cust_params parameter or into an existing one.
            Map<String, String> adParams = this.currentItem.extras;
            if (adParams != null && !adParams.isEmpty()) {
                String adTagUrl = request.getAdTagUrl();
                if (!adTagUrl.contains("cust_params=")) {
                    StringBuilder buf = k0_2.s("&cust_params=");
                    for (Map.Entry<String, String> stringStringEntry : adParams.entrySet()) {
                        buf.append((stringStringEntry.getKey())).append("%3D").append(stringStringEntry.getValue()).append("%26");
                    }
                    // Drops the three-character %26 left by the last entry; for example, {a:1,b:2}
                    // ends as a%3D1%26b%3D2.
                    buf.delete(buf.length() - 3, buf.length());
                    request.setAdTagUrl(adTagUrl + buf);
                } else {
                    // 12 is the length of "cust_params=", so start points at the first character
                    // of the existing value. Every entry is inserted at that same index, so
                    // entries land ahead of the old value in reverse iteration order, each
                    // followed by %26. For example, x%3D9 with {a:1} becomes a%3D1%26x%3D9.
                    int start = adTagUrl.indexOf("cust_params=") + 12;
                    StringBuilder buf = new StringBuilder(adTagUrl);
                    for (Map.Entry<String, String> stringStringEntry : adParams.entrySet()) {
                        String kv = (stringStringEntry.getKey()).concat("%3D").concat(stringStringEntry.getValue()).concat("%26");
                        buf.insert(start, kv);
                    }
                    request.setAdTagUrl(buf.toString());
                }
            }

            request.setContentProgressProvider(this.contentProgressProvider);
            request.setAdWillPlayMuted(this.listener.isPlaying());
            this.adsLoaded = false;
            // A new display container and loader are created for every tag. The two listeners
            // added here are the ones releaseLoader removes.
            AdDisplayContainer container = ImaSdkFactory.createAdDisplayContainer(this.adContainerView, this.sessionHost);
            this.adsLoader = this.imaFactory.createAdsLoader(this.context, this.sdkSettings, container);
            this.adsLoader.addAdErrorListener(this.errorListener);
            this.adsLoader.addAdsLoadedListener(this);
            this.adsLoader.requestAds(request);
        }

    }

    @Override
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        AdsManager manager = event.getAdsManager();
        manager.addAdErrorListener(new AdErrorHandler(this));
        manager.addAdEventListener(new AdEventHandler(this, manager));
        manager.init();
        if (this.wantsCuePoints) {
            List<Float> cuePoints = manager.getAdCuePoints();
            float[] array = new float[cuePoints.size()];

            for (int i = 0; i < cuePoints.size(); ++i) {
                array[i] = cuePoints.get(i);
            }

            this.playbackController.setCues(array);
        }

        this.adsManager = manager;
    }

    /**
     * Index of the head element; every list in this class is read and consumed at position 0.
     */
    public static final int DEFAULT_INDEX = 0;
}
