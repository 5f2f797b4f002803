// Stand-in for the Brightcove Player SDK (not served): the video view a player controller drives.
// It plays nothing: it holds the videos added to it, the position it was sought to and whether it
// was started, its media controls and an empty still image; it emits no event of its own and,
// showing no video, measures none.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.Video;

import java.util.ArrayList;
import java.util.List;

public class BaseVideoView extends FrameLayout {
    private final EventEmitter eventEmitter = new EventEmitterImpl();
    private final List<Video> videos = new ArrayList<>();
    private final BrightcoveMediaController mediaController = new BrightcoveMediaController();
    private final ImageView stillView;
    private int position;
    private boolean playing;

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stillView = new ImageView(context);
    }

    public BrightcoveMediaController getBrightcoveMediaController() {
        return mediaController;
    }

    public ImageView getStillView() {
        return stillView;
    }

    public int getMeasuredVideoWidth() {
        return 0;
    }

    public int getMeasuredVideoHeight() {
        return 0;
    }

    /** The first video added; null without one. */
    public Video getCurrentVideo() {
        return videos.isEmpty() ? null : videos.get(0);
    }

    /** Stops and forgets the videos added. */
    public void clear() {
        stopPlayback();
        videos.clear();
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public void add(Video video) {
        videos.add(video);
    }

    public void start() {
        playing = !videos.isEmpty();
    }

    public void pause() {
        playing = false;
    }

    public void stopPlayback() {
        playing = false;
        position = 0;
    }

    public void seekTo(int position) {
        this.position = position;
    }

    public int getCurrentPosition() {
        return position;
    }

    /** The duration of the first video added, in milliseconds; 0 without one. */
    public int getDuration() {
        return videos.isEmpty() ? 0 : videos.get(0).getDuration();
    }

    public boolean isPlaying() {
        return playing;
    }
}
