/*
 * Forwards a click on an audio item to a static method of MixedContentAdapter, passing the
 * adapter, the item and the clicked view. The action code fixed at construction picks the target,
 * so one class serves two click sites.
 */
package app.media.ui;

import android.view.View;

import com.sydarix.qub.common.media.dto.AudioDto;

public final class AudioClickListener implements View.OnClickListener {
    public final int action;
    public final MixedContentAdapter handler;
    public final AudioDto item;

    public AudioClickListener(MixedContentAdapter handler, AudioDto item, int action) {
        this.action = action;
        this.handler = handler;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AudioDto item = this.item;
        MixedContentAdapter handler = this.handler;
        // Only 0 selects onAudioMenuClick; every other value, such as 1 or -5, falls through to
        // onAudioMoreMenuClick.
        switch (action) {
            case 0:
                MixedContentAdapter.onAudioMenuClick(handler, item, view);
                return;
            default:
                MixedContentAdapter.onAudioMoreMenuClick(handler, item, view);
                return;
        }
    }
}
