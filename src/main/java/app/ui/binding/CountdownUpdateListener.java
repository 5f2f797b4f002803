package app.ui.binding;

import android.animation.ValueAnimator;

/**
 * Moves the next-up card's progress ring to each value of its countdown animator.
 */
final class CountdownUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final NextUpCardView cardView;

    CountdownUpdateListener(NextUpCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        cardView.progressIndicator.setProgress((Integer) animation.getAnimatedValue());
    }
}
