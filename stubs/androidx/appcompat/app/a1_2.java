package androidx.appcompat.app;

import androidx.lifecycle.Lifecycle;

import com.jwplayer.api.PrivateLifecycleObserverPi;
import com.jwplayer.ima.PrivateLifecycleObserverIc;

import ads2.AdController;
import app.player.events.PlayerEventBridge;
import captions.CaptionTrackInfo;

/**
 * Stand-in for a class the app's shrinker made (not served anywhere) from lambdas the JW Player
 * SDK posts: kind 20 hands a built player to a listener; kind 27 and 28 tie a player bridge or an
 * ads controller to the screen's lifecycle through their lifecycle observers.
 */
public final class a1_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public a1_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 20) {
            ((CaptionTrackInfo.PlayerListener) target).setPlayer((CaptionTrackInfo) argument);
        } else if (kind == 27) {
            PrivateLifecycleObserverPi observer = new PrivateLifecycleObserverPi();
            observer.player = (PlayerEventBridge) target;
            ((Lifecycle) argument).addObserver(observer);
        } else if (kind == 28) {
            PrivateLifecycleObserverIc observer = new PrivateLifecycleObserverIc();
            observer.releasable = (AdController) target;
            ((Lifecycle) argument).addObserver(observer);
        }
    }
}
