/*
 * Routes a click on an audio show item to one of two static MixedContentAdapter methods, handing
 * over the stored adapter and item along with the clicked view. All three fields are final, so a
 * listener's target never changes after it is built.
 */
package app.media.ui;

import android.view.View;

import com.sydarix.qub.common.media.dto.AudioShowDto;

public final class AudioShowClickListener implements View.OnClickListener {
    public final int action;
    public final MixedContentAdapter handler;
    public final AudioShowDto item;

    public AudioShowClickListener(MixedContentAdapter handler, AudioShowDto item, int action) {
        this.action = action;
        this.handler = handler;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AudioShowDto item = this.item;
        MixedContentAdapter handler = this.handler;
        // Action 0 calls onAudioShowClick; any other value, for example 1, calls
        // onAudioShowMoreMenuClick.
        switch (action) {
            case 0:
                MixedContentAdapter.onAudioShowClick(handler, item, view);
                return;
            default:
                MixedContentAdapter.onAudioShowMoreMenuClick(handler, item, view);
                return;
        }
    }
}
