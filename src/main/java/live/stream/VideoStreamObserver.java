/*
 * A LiveData observer that passes each changed value to one of four static handlers on the video
 * stream fragment, chosen by a kind fixed at construction. The value is cast to the type the
 * chosen handler expects.
 */
package live.stream;

import androidx.lifecycle.Observer;

import com.sydarix.qub.common.media.dto.VideoStreamDto;
import com.sydarix.qub.toolbox.live.VideoStreamFragment;

import player.VideoPlayerParams;

public final class VideoStreamObserver implements Observer {
    public final VideoStreamFragment fragment;
    public final int observerKind;

    public VideoStreamObserver(VideoStreamFragment videoStreamFragment, int kind) {
        this.observerKind = kind;
        this.fragment = videoStreamFragment;
    }

    // The kind selects which fragment callback receives the value.
    @Override
    public final void onChanged(Object obj) {
        int kind = this.observerKind;
        VideoStreamFragment videoStreamFragment = this.fragment;
        switch (kind) {
            case 0:
                // Kind 0 expects VideoPlayerParams, kind 1 a VideoStreamDto and kind 2 a String.
                VideoStreamFragment.onVideoPlayerParamsChanged(videoStreamFragment, (VideoPlayerParams) obj);
                break;
            case 1:
                VideoStreamFragment.onVideoStreamChanged(videoStreamFragment, (VideoStreamDto) obj);
                break;
            case 2:
                VideoStreamFragment.onTextChanged(videoStreamFragment, (String) obj);
                break;
            default:
                // Any kind above 2 or below 0 lands here; a value of another type throws
                // ClassCastException.
                VideoStreamFragment.onMessageChanged(videoStreamFragment, (String) obj);
                break;
        }
    }
}
