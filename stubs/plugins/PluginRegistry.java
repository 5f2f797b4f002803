package plugins;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import com.brightcove.ima.b_2;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.core.providers.ContentListTypes;
import com.longtailvideo.jwplayer.core.providers.ExoPlayerProvider;
import com.longtailvideo.jwplayer.core.providers.SetupListener;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import app.ads.Task;
import app.ads.events.HandlerRegistry;
import app.events.AdProgressPoller;
import app.events.PlayerStateTracker;
import app.events2.SeekDispatcher;
import app.events2.SeekRangeDispatcher;
import app.player3.ExoMediaPlayerController;
import app.util2.MiscUtils;
import metadata2.CueDispatcher;
import metadata2.HlsCueScheduler;
import metadata2.ListenerSet2;
import metadata2.TimelineCueListener;
import state.PlayerStateManager;
import view.ErrorHandler;
import view.PlayerViewHolder;

/**
 * Stand-in for an internal class of the JW Player SDK (not served here): makes a player's media
 * providers (create: the ExoPlayer provider, over its own media player controller, on the player's
 * events) and starts its plug-ins (register, none here). The provider reports to the web player
 * through an event sink, which it is not given: the web player's core stand-in plays no media, so
 * it never has the provider load any.
 */
public final class PluginRegistry {
    private PluginRegistry() {
    }

    public static ArrayList create(Lifecycle lifecycle, Object webView, Handler handler, Context context, JWPlayerView playerView,
                                   ExoPlayerSettingImpl settings, Task task, PlayerStateTracker tracker, TimelineCueListener metadata,
                                   common.EventListener loadTracker, ListenerSet2 listeners, boolean fireTablet, ArrayList instances,
                                   Object reporter, Object setupListener, SeekRangeDispatcher seekRanges) {
        HandlerRegistry events = (HandlerRegistry) task.target;
        HandlerRegistry secondary = (HandlerRegistry) task.state;
        ExoMediaPlayerController controller = new ExoMediaPlayerController(context, lifecycle, playerView, handler, tracker,
                settings, events.bufferHandler, events.setupHandler, new PlayerStateManager(context, playerView, handler, tracker),
                loadTracker.tracker);
        CueDispatcher cues = new CueDispatcher(events.stateHandler, secondary.stateHandler, events.castHandler,
                events.lifecycleHandler, events.positionHandler);
        AdProgressPoller poller = new AdProgressPoller(handler,
                new SeekDispatcher[]{events.fullscreenHandler, secondary.fullscreenHandler}, events.bufferHandler, events.positionHandler);
        ArrayList providers = new ArrayList();
        providers.add(new ExoPlayerProvider(lifecycle, handler, controller, tracker, new PlayerViewHolder(), new ContentListTypes(),
                new HlsCueScheduler(events.captionsHandler, events.fullscreenHandler, cues, listeners), events.stateHandler,
                new ErrorHandler(), MiscUtils.createDefaultConfig(), metadata, null, events.displayHandler, secondary.displayHandler,
                poller, null, new b_2(), new SetupListener(events.lifecycleHandler), seekRanges, cues));
        return providers;
    }

    public static void register(Lifecycle lifecycle, Handler handler, Context context, Object playerView, Object settings,
                                Object task, Object tracker, Object metadata, Object loadTracker, Object listeners,
                                boolean fireTablet, ArrayList instances, Object reporter, Object setupListener,
                                Object seekRanges) {
    }
}
