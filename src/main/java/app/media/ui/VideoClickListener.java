/*
 * Sends a click on a video item to one of two static MixedContentAdapter methods. The call carries
 * the adapter and video captured at construction, plus the view that was clicked.
 */
package app.media.ui;

import android.view.View;

import com.sydarix.qub.common.media.dto.VideoDto;

public final class VideoClickListener implements View.OnClickListener {
    public final int action;
    public final MixedContentAdapter handler;
    public final VideoDto item;

    public VideoClickListener(MixedContentAdapter handler, VideoDto item, int action) {
        this.action = action;
        this.handler = handler;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VideoDto item = this.item;
        MixedContentAdapter handler = this.handler;
        // Only action 0 reaches onVideoMenuClick; 1 and every other value go to
        // onVideoMoreMenuClick2, so an unexpected code still lands on the second target.
        switch (action) {
            case 0:
                MixedContentAdapter.onVideoMenuClick(handler, item, view);
                return;
            default:
                MixedContentAdapter.onVideoMoreMenuClick2(handler, item, view);
                return;
        }
    }
}
