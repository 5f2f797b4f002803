/*
 * Runnable that carries a setSource call from HandlerProvider onto the handler thread and forwards
 * all six arguments unchanged to the wrapped provider.
 */
package com.longtailvideo.jwplayer.core.providers;

public final class SetSourceTask implements Runnable {
    /**
     * All fields are final and fixed at construction, so a queued task applies the values from the
     * moment it was posted.
     */
    public final boolean autoStart;
    public final HandlerProvider host;
    public final float playbackRate;
    public final float startPosition;
    public final String sourceTitle;
    public final String sourceType;
    public final String sourceUrl;

    public SetSourceTask(HandlerProvider handlerProvider, String sourceUrl, String sourceTitle, String sourceType, float startPosition, boolean autoStart, float playbackRate) {
        this.host = handlerProvider;
        this.sourceUrl = sourceUrl;
        this.sourceTitle = sourceTitle;
        this.sourceType = sourceType;
        this.startPosition = startPosition;
        this.autoStart = autoStart;
        this.playbackRate = playbackRate;
    }

    @Override
    public final void run() {
        String sourceUrl = this.sourceUrl;
        String sourceTitle = this.sourceTitle;
        String sourceType = this.sourceType;
        float startPosition = this.startPosition;
        boolean autoStart = this.autoStart;
        float playbackRate = this.playbackRate;
        // Argument order must match Provider.setSource: url, title, type, start position,
        // auto-start, playback rate.
        this.host.provider.setSource(sourceUrl, sourceTitle, sourceType, startPosition, autoStart, playbackRate);
    }
}
