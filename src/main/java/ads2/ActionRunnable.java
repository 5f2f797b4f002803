/*
 * A Runnable that carries an integer opcode, a target and a payload, and on run() uses a switch to
 * pick one action, casting both objects to the types that case expects. ImaBridge posts opcodes 0
 * and 1 to its Handler so that ad loading runs on the handler's thread. Most of the other cases do
 * one of three things: attach a lifecycle observer to a Lifecycle, expose an object to a WebView's
 * JavaScript, or forward a player event to an OmsdkAdController. Any opcode without its own case
 * falls to the default cast-discovery call. If an opcode is paired with the wrong objects, the
 * failure shows up only when run() executes, as a ClassCastException.
 */
package ads2;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;
import com.longtailvideo.jwplayer.analytics.PrivateLifecycleObserverOl;
import com.longtailvideo.jwplayer.core.PrivateLifecycleObserverWpw;
import com.longtailvideo.jwplayer.core.providers.PrivateLifecycleObserverEpp;
import com.longtailvideo.jwplayer.ima.PrivateLifecycleObserverAwti;
import com.longtailvideo.jwplayer.player.PrivateLifecycleObserverEmpc;
import com.longtailvideo.jwplayer.player.PrivateLifecycleObserverPnvh;
import com.sydarix.tvaplus.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import ads.ima.AdClearingListener;
import ads.ima2.ImaDaiJsBridge;
import ads.omsdk.OmsdkAdController;
import ads.vast.JsonMapper;
import app.ads.Task;
import kotlinx.coroutines.CoroutineScope;
import app.events.AdPlaybackController;
import app.events.PlaylistJsBridge;
import app.player.model.PlayerConfig;
import app.player3.ExoMediaPlayerController;
import app.player3.VisibilityController;
import app.speaker.SpeakerItemService;
import event.bridge.AdDismissEvent;
import event.bridge.AdStartEvent;
import event.bridge.ConfigEvent;
import event.bridge.ControlsEvent;
import event.bridge.CurrentItemEvent;
import event.bridge.IdleEvent;
import event.bridge.RangeEvent;
import event.bridge.StateChangeEvent;
import event.bridge.TrackEvent;
import jsbridge.NamedJsInterface;
import observers.ForwardingObserver;
import player.bridge.CueBridge;
import player.bridge.ItemsCallback;
import player.ui.AdEventListener;
import player.ui.UiComponentRegistry;
import player.ui2.ControlsController;
import player.ui2.ModelPresenter;
import player.ui2.PlayerViewModel;

import java.net.CookieManager;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ActionRunnable implements Runnable {
    /**
     * Chooses the switch case. Values 0 to 28 each have their own case; any other value, including
     * a negative one, runs the default branch.
     */
    public final int opcode;
    /**
     * The object the action runs on. It is cast inside the chosen case, so its runtime type must
     * match what that opcode expects.
     */
    public final Object target;
    /**
     * The argument for the action, also cast per case. Opcode 5 never reads it.
     */
    public final Object payload;

    /**
     * The constructor does no checking. An opcode paired with objects of the wrong types fails
     * only later, inside run().
     */
    public ActionRunnable(int opcode, Object target, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        // This is a local, so it starts at zero on every run. Only the loops in cases 5 and 7 use
        // it.
        int index = 0;
        Object target = this.target;
        Object payload = this.payload;
        switch (opcode) {
            case 0:
                ((ImaBridge) target).loadAdRequests(new String[]{(String) payload}, true);
                return;
            case 1:
                ((ImaBridge) target).loadAdRequests((String[]) payload, false);
                return;
            case 2:
                DeviceOrientationDelegate deviceOrientationDelegate = (DeviceOrientationDelegate) target;
                Lifecycle lifecycle2 = (Lifecycle) payload;
                // The result is discarded. The call throws NullPointerException on a null target
                // before anything is registered with the lifecycle.
                deviceOrientationDelegate.getClass();
                lifecycle2.addObserver(deviceOrientationDelegate);
                return;
            case 3:
                SystemUiDelegate systemUiDelegate = (SystemUiDelegate) target;
                Lifecycle lifecycle3 = (Lifecycle) payload;
                systemUiDelegate.getClass();
                lifecycle3.addObserver(systemUiDelegate);
                return;
            // A null or empty path hides the view (GONE) and still loads the black_screen
            // placeholder, so no earlier image stays in it.
            case 4:
                ImageView imageView = (ImageView) target;
                String path = (String) payload;
                if (path == null) {
                    path = "";
                }
                if (path.isEmpty()) {
                    Picasso emptyPicasso = Picasso.get();
                    emptyPicasso.getClass();
                    emptyPicasso.load(R.drawable.black_screen).into(imageView);
                    imageView.setVisibility(View.GONE);
                    return;
                }
                // Relative paths are loaded from the app's assets
                if (!path.startsWith("/") && !path.contains("//")) {
                    path = "file:///android_asset/".concat(path);
                }
                // The view is made visible only when there is a path to load.
                imageView.setVisibility(View.VISIBLE);
                Picasso picasso = Picasso.get();
                picasso.getClass();
                RequestCreator requestCreator;
                if (path == null) {
                    requestCreator = picasso.load((Uri) null);
                } else {
                    if (path.trim().length() == 0) {
                        throw new IllegalArgumentException("Path must not be empty.");
                    }
                    requestCreator = picasso.load(Uri.parse(path));
                }
                // If the load fails, black_screen is shown. With noPlaceholder, no placeholder
                // drawable is set while the request is pending.
                requestCreator.error(R.drawable.black_screen);
                requestCreator.noPlaceholder();
                requestCreator.into(imageView);
                return;
            case 5:
                // Visits every UiGroup and compares the group set held in the task state with each
                // group's listener in the map. A group in the set whose listener is not active
                // gets onAdEvent with the whole state. A group in the set that is already active
                // is left alone. A group missing from the set gets onAdPause. Every UiGroup needs
                // a listener in the map, or the call on it throws NullPointerException.
                Task task = (Task) target;
                task.getClass();
                UiGroup[] values = UiGroup.values();
                int length = values.length;
                while (index < length) {
                    UiGroup uiGroup = values[index];
                    com.facebook.i_2 groupState = (com.facebook.i_2) task.state;
                    boolean containsKey = ((Set) groupState.c).contains(uiGroup);
                    AdEventListener adEventListener = (AdEventListener) ((Map) groupState.e).get(uiGroup);
                    if (containsKey && !adEventListener.isAdActive()) {
                        adEventListener.onAdEvent(groupState);
                    } else if (!containsKey) {
                        adEventListener.onAdPause();
                    }
                    index++;
                }
                return;
            case 6:
                PlayerViewModel playerViewModel = (PlayerViewModel) target;
                ControlsController controlsController = (ControlsController) payload;
                playerViewModel.getClass();
                // observeForever is not bound to any lifecycle. The observer stays on
                // controlsVisible until it is removed explicitly.
                controlsController.controlsVisible.observeForever(new ForwardingObserver(playerViewModel, 1));
                return;
            case 7:
                // Each UiGroup gets exactly one call. Enabled groups have their presenter attached
                // with the config, and every other group is detached. A UiGroup without an entry
                // in groupComponents throws NullPointerException.
                UiComponentRegistry uiComponentRegistry = (UiComponentRegistry) target;
                PlayerConfig playerConfig = (PlayerConfig) payload;
                uiComponentRegistry.getClass();
                HashSet shownGroups = playerConfig.uiGroups.getEnabledGroups();
                UiGroup[] values2 = UiGroup.values();
                int length2 = values2.length;
                while (index < length2) {
                    UiGroup uiGroup2 = values2[index];
                    ModelPresenter modelPresenter = (ModelPresenter) uiComponentRegistry.groupComponents.get(uiGroup2);
                    if (shownGroups.contains(uiGroup2)) {
                        modelPresenter.onAttach(playerConfig);
                    } else {
                        modelPresenter.onDetach();
                    }
                    index++;
                }
                return;
            case 8:
                androidx.leanback.widget.f0_2 analyticsHost = (androidx.leanback.widget.f0_2) target;
                Lifecycle lifecycle4 = (Lifecycle) payload;
                analyticsHost.getClass();
                PrivateLifecycleObserverOl privateLifecycleObserverOl = new PrivateLifecycleObserverOl();
                // The back-reference is set before addObserver. A lifecycle registry can deliver
                // catch-up events to a new observer during addObserver itself.
                privateLifecycleObserverOl.host = analyticsHost;
                lifecycle4.addObserver(privateLifecycleObserverOl);
                // The observer is also stored on the host after registration, so the host holds a
                // reference to it.
                analyticsHost.f = privateLifecycleObserverOl;
                return;
            case 9:
                NamedJsInterface jsInterface = (NamedJsInterface) target;
                WebView webView = (WebView) payload;
                // Page scripts reach the object under its own interfaceName. In Android, an
                // injected interface becomes visible to JavaScript only after the page next loads.
                webView.addJavascriptInterface(jsInterface, jsInterface.interfaceName);
                return;
            case 10:
                CueBridge cueBridge = (CueBridge) target;
                String json = (String) payload;
                cueBridge.getClass();
                JsonMapper jsonMapper = new JsonMapper(3);
                Iterator it = cueBridge.cueKeys.iterator();
                // parseList is called inside the loop, so each callback gets its own freshly
                // parsed list. If cueKeys is empty, the JSON is never parsed.
                while (it.hasNext()) {
                    ((ItemsCallback) it.next()).onItems(jsonMapper.parseList(json));
                }
                return;
            case 11:
                PlaylistJsBridge playlistJsBridge = (PlaylistJsBridge) target;
                WebView webView2 = (WebView) payload;
                playlistJsBridge.getClass();
                // Page scripts must use this fixed name to reach the playlist bridge.
                webView2.addJavascriptInterface(playlistJsBridge, "SDKPlaylistItemCallbackController");
                return;
            case 12:
                com.longtailvideo.jwplayer.core.providers.HandlerProvider providerHolder = (com.longtailvideo.jwplayer.core.providers.HandlerProvider) target;
                String providerId = (String) payload;
                providerHolder.provider.setProviderId(providerId);
                return;
            case 13:
                com.longtailvideo.jwplayer.core.providers.ExoPlayerProvider lifecycleProvider = (com.longtailvideo.jwplayer.core.providers.ExoPlayerProvider) target;
                Lifecycle lifecycle5 = (Lifecycle) payload;
                lifecycleProvider.getClass();
                PrivateLifecycleObserverEpp privateLifecycleObserverEpp = new PrivateLifecycleObserverEpp();
                // The provider is set before registration, the same ordering as case 8. The same
                // pattern is used in cases 14, 15, 17 and 19.
                privateLifecycleObserverEpp.provider = lifecycleProvider;
                lifecycle5.addObserver(privateLifecycleObserverEpp);
                return;
            case 14:
                AdPlaybackController adPlaybackController = (AdPlaybackController) target;
                Lifecycle lifecycle6 = (Lifecycle) payload;
                adPlaybackController.getClass();
                PrivateLifecycleObserverWpw privateLifecycleObserverWpw = new PrivateLifecycleObserverWpw();
                privateLifecycleObserverWpw.player = adPlaybackController;
                lifecycle6.addObserver(privateLifecycleObserverWpw);
                return;
            case 15:
                AdClearingListener adClearingListener = (AdClearingListener) target;
                Lifecycle lifecycle7 = (Lifecycle) payload;
                adClearingListener.getClass();
                PrivateLifecycleObserverAwti privateLifecycleObserverAwti = new PrivateLifecycleObserverAwti();
                privateLifecycleObserverAwti.adsController = adClearingListener;
                lifecycle7.addObserver(privateLifecycleObserverAwti);
                return;
            case 16:
                ImaDaiJsBridge imaDaiJsBridge = (ImaDaiJsBridge) target;
                WebView webView3 = (WebView) payload;
                imaDaiJsBridge.getClass();
                // Exposes the DAI bridge to page JavaScript under the fixed name
                // "DaiNativePlugin".
                webView3.addJavascriptInterface(imaDaiJsBridge, "DaiNativePlugin");
                return;
            case 17:
                ExoMediaPlayerController exoMediaPlayerController = (ExoMediaPlayerController) target;
                Lifecycle lifecycle8 = (Lifecycle) payload;
                CookieManager cookieManager = ExoMediaPlayerController.cookieManager;
                exoMediaPlayerController.getClass();
                PrivateLifecycleObserverEmpc privateLifecycleObserverEmpc = new PrivateLifecycleObserverEmpc();
                privateLifecycleObserverEmpc.playerController = exoMediaPlayerController;
                lifecycle8.addObserver(privateLifecycleObserverEmpc);
                return;
            case 18:
                ExoMediaPlayerController exoMediaPlayerController2 = (ExoMediaPlayerController) target;
                List list = (List) payload;
                SubtitleView subtitleView = exoMediaPlayerController2.subtitleView;
                // Without a subtitle view, the cues are dropped and nothing is queued for later.
                if (subtitleView != null) {
                    subtitleView.setCues(list);
                    return;
                }
                return;
            case 19:
                VisibilityController visibilityController = (VisibilityController) target;
                Lifecycle lifecycle9 = (Lifecycle) payload;
                visibilityController.getClass();
                PrivateLifecycleObserverPnvh privateLifecycleObserverPnvh = new PrivateLifecycleObserverPnvh();
                privateLifecycleObserverPnvh.playerHandler = visibilityController;
                lifecycle9.addObserver(privateLifecycleObserverPnvh);
                return;
            case 20:
                ((OmsdkAdController) target).onAdPause((AdStartEvent) payload);
                return;
            case 21:
                ((OmsdkAdController) target).onAdTime((RangeEvent) payload);
                return;
            case 22:
                ((OmsdkAdController) target).onFullscreen((ControlsEvent) payload);
                return;
            case 23:
                ((OmsdkAdController) target).onAdComplete((AdDismissEvent) payload);
                return;
            case 24:
                ((OmsdkAdController) target).onMute((ConfigEvent) payload);
                return;
            case 25:
                ((OmsdkAdController) target).onAdClick((IdleEvent) payload);
                return;
            case 26:
                ((OmsdkAdController) target).onAdSkipped((TrackEvent) payload);
                return;
            case 27:
                ((OmsdkAdController) target).onVolume((CurrentItemEvent) payload);
                return;
            case 28:
                ((OmsdkAdController) target).onAdPlay((StateChangeEvent) payload);
                return;
            default:
                SpeakerItemService.runStopCastDiscovery((SpeakerItemService) target, (CoroutineScope) payload);
                return;
        }
    }

    /**
     * Shortcut for opcode 4: when run, it loads payload as an image path into the ImageView.
     */
    public ActionRunnable(ImageView target, String payload) {
        opcode = 4;
        this.payload = payload;
        this.target = target;
    }
}
