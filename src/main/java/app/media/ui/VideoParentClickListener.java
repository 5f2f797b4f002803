/*
 * Routes a click on a video parent item to a static MixedContentAdapter method, passing the
 * adapter, the item and the view. Both targets are menu handlers, and the action fixed at
 * construction chooses between them.
 */
package app.media.ui;

import android.view.View;

import com.sydarix.qub.common.media.dto.VideoParentDto;

public final class VideoParentClickListener implements View.OnClickListener {
    public final int action;
    public final MixedContentAdapter handler;
    public final VideoParentDto item;

    public VideoParentClickListener(MixedContentAdapter handler, VideoParentDto item, int action) {
        this.action = action;
        this.handler = handler;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VideoParentDto item = this.item;
        MixedContentAdapter handler = this.handler;
        // 0 goes to onVideoShowMoreMenuClick2 and any other value to onVideoShowMoreMenu, so
        // swapping the codes at creation swaps which menu opens.
        switch (action) {
            case 0:
                MixedContentAdapter.onVideoShowMoreMenuClick2(handler, item, view);
                return;
            default:
                MixedContentAdapter.onVideoShowMoreMenu(handler, item, view);
                return;
        }
    }
}
