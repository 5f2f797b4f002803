/*
 * Reacts to live-data changes in one of two ways, chosen by kind. Kind 0 treats first as the
 * playlist adapter and second as a next-up card. It starts the card's countdown when the Boolean
 * value is true and cancels it when false. Any other kind passes first, second and the value to
 * PlayingStateService.onPlayingStateChanged.
 */
package player.ui3;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.player.PlayingStateService;

import app.ui.binding.NextUpCardView;

import player.ui2.NextUpPresenter2;

public final class SwitchObserver implements Observer {

    private final int kind;
    private final Object first;
    private final Object second;

    public SwitchObserver(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onChanged(final Object updateKey) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                final PlaylistAdapter adapter = (PlaylistAdapter) first;
                final NextUpCardView cardView = (NextUpCardView) second;
                final Boolean showing = (Boolean) updateKey;
                if (showing) {
                    NextUpPresenter2 viewModel = adapter.viewModel;
                    Integer nextUpOffset = viewModel.nextUpOffset;
                    Integer countdownSeconds = viewModel.countdownSeconds;
                    // The countdown uses the presenter's offset and length as they stand when the
                    // flag turns true.
                    cardView.startCountdown(nextUpOffset, countdownSeconds);
                } else {
                    cardView.cancelCountdown();
                }
                break;
            default:
                PlayingStateService.onPlayingStateChanged((LifecycleOwner) first, (PlayingStateService) second, (Boolean) updateKey);
        }
    }
}
