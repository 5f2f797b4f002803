/*
 * Wraps a provider so that calls arriving through the JavaScript bridge, which Android makes on a
 * background thread, are moved onto one Handler's thread. Commands such as play, seek, load and
 * setSource are posted as small Runnables that carry an action code and run later in posting
 * order, so they return before taking effect. Most getters call the wrapped provider directly on
 * the caller's thread; getWebTickData instead posts its work to the handler and blocks until it
 * finishes. getController always returns null here.
 */
package com.longtailvideo.jwplayer.core.providers;

import ads2.ActionRunnable;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import app.player3.MediaPlayerController;
import tasks.ProviderInitTask;
import webview.PlayerWebView;

import java.util.concurrent.CountDownLatch;

public final class HandlerProvider implements Provider {

    public final Handler handler;
    /**
     * Typed as the interface though the constructor only accepts an ExoPlayerProvider; every
     * posted task reaches the provider through this field.
     */
    public final Provider provider;

    public HandlerProvider(Handler handler, ExoPlayerProvider provider, int i, PlayerWebView playerWebView) {
        this.handler = handler;
        this.provider = provider;
        // Posted first on the handler, so it runs before any command posted later from JavaScript.
        handler.post(new androidx.profileinstaller.a_2(this, playerWebView, i, 5));
    }

    @Override
    @JavascriptInterface
    public final void destroy() {
        LoadOrDestroyTask task = new LoadOrDestroyTask(this, 1);
        this.handler.post(task);
    }

    @Override
    public final MediaPlayerController getController() {
        return null;
    }

    @Override
    @JavascriptInterface
    public final String getAudioTracks() {
        return this.provider.getAudioTracks();
    }

    @Override
    @JavascriptInterface
    public final int getBufferPercentage() {
        // Read straight from the provider on the calling bridge thread, not through the handler,
        // unlike getWebTickData.
        return this.provider.getBufferPercentage();
    }

    @Override
    @JavascriptInterface
    public final int getCurrentAudioTrack() {
        return this.provider.getCurrentAudioTrack();
    }

    @Override
    @JavascriptInterface
    public final float getCurrentPositionJS() {
        return this.provider.getCurrentPositionJS();
    }

    @Override
    @JavascriptInterface
    public final float getDurationJS() {
        return this.provider.getDurationJS();
    }

    @Override
    @JavascriptInterface
    public final float getPositionJS() {
        return this.provider.getPositionJS();
    }

    @Override
    @JavascriptInterface
    public final String getProviderId() {
        return this.provider.getProviderId();
    }

    @Override
    @JavascriptInterface
    public final String getQualityLevels() {
        return this.provider.getQualityLevels();
    }

    @Override
    @JavascriptInterface
    public final int getTickInterval() {
        return this.provider.getTickInterval();
    }

    @Override
    @JavascriptInterface
    public final String getWebTickData() {
        // Collects the tick data on the handler thread and blocks until it is available.
        TickDataSupplier supplier = new TickDataSupplier(this.provider);
        // A one-element array lets the posted task hand back its string; the latch's countDown
        // happens before await returns, so the value written there is visible here.
        String[] results = new String[1];
        CountDownLatch latch = new CountDownLatch(1);
        TickDataFetchTask tickDataFetchTask = new TickDataFetchTask(results, supplier, latch);
        handler.post(tickDataFetchTask);
        try {
            // Must not be called on the handler's own thread: the posted task could not run while
            // this waits, and the call would never return. If the wait is interrupted, the stack
            // trace is printed and results[0] may still be null.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return results[0];
    }

    @Override
    @JavascriptInterface
    public final void init(String config, String source, int index) {
        // Posted like the other commands, so init takes effect only when the handler runs it,
        // after anything queued earlier.
        this.handler.post(new ProviderInitTask(this, config, source, index));
    }

    @Override
    @JavascriptInterface
    public final boolean isAudioFile() {
        return this.provider.isAudioFile();
    }

    @Override
    @JavascriptInterface
    public final void load() {
        // Code 0 selects load; destroy posts the same task class with code 1.
        LoadOrDestroyTask task = new LoadOrDestroyTask(this, 0);
        this.handler.post(task);
    }

    @Override
    @JavascriptInterface
    public final void mute(boolean muted) {
        this.handler.post(new com.google.android.exoplayer2.audio.a_2(3, this, muted));
    }

    @Override
    @JavascriptInterface
    public final void pause() {
        // TransportTask codes: 0 stop, 1 pause, 2 (or any other) play.
        TransportTask task = new TransportTask(this.provider, 1);
        this.handler.post(task);
    }

    @Override
    @JavascriptInterface
    public final void play() {
        TransportTask task = new TransportTask(this.provider, 2);
        this.handler.post(task);
    }

    @Override
    @JavascriptInterface
    public final void seek(float position) {
        // FloatActionTask codes: 0 seek, 1 playback rate, 2 volume.
        FloatActionTask task = new FloatActionTask(this, position, 0);
        this.handler.post(task);
    }

    @Override
    @JavascriptInterface
    public final void setCurrentAudioTrack(int index) {
        // IntActionTask codes: 0 audio track, 1 subtitles track, 2 quality.
        IntActionTask task = new IntActionTask(this, index, 0);
        this.handler.post(task);
    }

    @Override
    @JavascriptInterface
    public final void setCurrentQuality(int index) {
        IntActionTask task = new IntActionTask(this, index, 2);
        this.handler.post(task);
    }

    @Override
    @JavascriptInterface
    public final void setPlaybackRate(float rate) {
        FloatActionTask task = new FloatActionTask(this, rate, 1);
        this.handler.post(task);
    }

    @Override
    @JavascriptInterface
    public final void setProviderId(String providerId) {
        this.handler.post(new ActionRunnable(12, this, providerId));
    }

    @Override
    @JavascriptInterface
    public final void setSource(String sourceUrl, String sourceTitle, String sourceType, float startPosition, boolean autoStart, float playbackRate) {
        // All six arguments are captured now, so later calls cannot change a source change that is
        // already queued.
        SetSourceTask task = new SetSourceTask(this, sourceUrl, sourceTitle, sourceType, startPosition, autoStart, playbackRate);
        this.handler.post(task);
    }

    @Override
    @JavascriptInterface
    public final void setSubtitlesTrack(int index) {
        IntActionTask task = new IntActionTask(this, index, 1);
        this.handler.post(task);
    }

    @Override
    @JavascriptInterface
    public final void stop() {
        TransportTask task = new TransportTask(this.provider, 0);
        this.handler.post(task);
    }

    @Override
    @JavascriptInterface
    public final boolean supports(String source) {
        return this.provider.supports(source);
    }

    @Override
    @JavascriptInterface
    public final void volume(float level) {
        FloatActionTask task = new FloatActionTask(this, level, 2);
        this.handler.post(task);
    }
}
