/*
 * Dispatches a click on a story item to MixedContentAdapter through a static call carrying the
 * adapter, the story and the clicked view. The action value given to the constructor picks between
 * the story click handler and the more-menu handler.
 */
package app.media.ui;

import android.view.View;

import com.sydarix.qub.common.media.dto.StoryDto;

public final class StoryClickListener implements View.OnClickListener {
    public final int action;
    public final MixedContentAdapter handler;
    public final StoryDto item;

    public StoryClickListener(MixedContentAdapter handler, StoryDto item, int action) {
        this.action = action;
        this.handler = handler;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        StoryDto item = this.item;
        MixedContentAdapter handler = this.handler;
        // 0 calls onStoryClick; any other number, such as 2, calls onStoryMoreMenuClick2.
        switch (action) {
            case 0:
                MixedContentAdapter.onStoryClick(handler, item, view);
                return;
            default:
                MixedContentAdapter.onStoryMoreMenuClick2(handler, item, view);
                return;
        }
    }
}
