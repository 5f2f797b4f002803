/*
 * Turns a click on a custom page item into a call to a static MixedContentAdapter method that
 * receives the adapter, the item and the view. The integer action chosen by whoever creates the
 * listener decides which of the two methods runs.
 */
package app.media.ui;

import android.view.View;

import com.sydarix.qub.common.media.dto.CustomPageDto;

public final class CustomPageClickListener implements View.OnClickListener {
    public final int action;
    public final MixedContentAdapter handler;
    public final CustomPageDto item;

    public CustomPageClickListener(MixedContentAdapter handler, CustomPageDto item, int action) {
        this.action = action;
        this.handler = handler;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CustomPageDto item = this.item;
        MixedContentAdapter handler = this.handler;
        // With action 0 the page click handler runs; with 1, or any other non-zero value, the
        // more-menu handler runs instead.
        switch (action) {
            case 0:
                MixedContentAdapter.onCustomPageClick(handler, item, view);
                return;
            default:
                MixedContentAdapter.onCustomPageMoreMenuClick(handler, item, view);
                return;
        }
    }
}
