/*
 * Handles a click on a playlist row by asking the adapter's presenter to play the item at the
 * row's position. When the adapter shows a footer, playback goes through playItemIfReady;
 * otherwise it goes through playNextItem. Kind 0 passes the position unchanged. Any other kind
 * adds one when both footer and header are shown, matching the shift the adapter uses when
 * binding.
 */
package player.ui3;

import android.view.View;

import player.ui2.NextUpPresenter2;

public final class ItemClickListener implements View.OnClickListener {

    private final int kind;
    private final PlaylistAdapter owner;
    private final int position;

    public ItemClickListener(PlaylistAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        PlaylistAdapter adapter;
        NextUpPresenter2 viewModel;
        PlaylistAdapter adapter2;
        int kind = this.kind;
        int position = this.position;
        switch (kind) {
            case 0:
                adapter2 = this.owner;
                boolean hasFooter = adapter2.hasFooter;
                viewModel = adapter2.viewModel;
                if (hasFooter) {
                    viewModel.playItemIfReady(position);
                    break;
                } else {
                    viewModel.playNextItem(position);
                    break;
                }
            default:
                adapter = this.owner;
                hasFooter = adapter.hasFooter;
                viewModel = adapter.viewModel;
                if (hasFooter) {
                    // With header and footer both shown, the adapter skips item 0, so row 2 shows
                    // item 3 and must request it.
                    if (adapter.hasHeader) {
                        position += 1;
                    }
                    viewModel.playItemIfReady(position);
                } else {
                    viewModel.playNextItem(position);
                }
                break;
        }
    }
}
