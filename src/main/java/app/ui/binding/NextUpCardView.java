/*
 * A card with a title, a countdown text and a circular progress indicator animated by a
 * ValueAnimator. The constructor inflates the layout and looks up the child views, which every
 * setter relies on. startCountdown always cancels a running countdown before starting a new one.
 */
package app.ui.binding;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sydarix.tvaplus.R;

public class NextUpCardView extends ConstraintLayout {
    public ValueAnimator countdownAnimator;
    public TextView countdownText;
    public CircularProgressIndicator progressIndicator;
    public TextView titleText;

    public NextUpCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        inflateViews();
    }

    public final void cancelCountdown() {
        ValueAnimator valueAnimator = this.countdownAnimator;
        // Before any countdown has started there is nothing to cancel and the views are left
        // untouched; after that, each call hides the countdown text and resets progress to 0.
        if (valueAnimator != null) {
            valueAnimator.cancel();
            setNextUpVisibility(8);
            this.progressIndicator.setProgress(0);
        }
    }

    public void inflateViews() {
        View.inflate(getContext(), R.layout.components_playlist_next_up_card_view, this);
        this.countdownText = (TextView) findViewById(R.id.playlist_nextup_card_countdown_txt);
        this.titleText = (TextView) findViewById(R.id.playlist_nextup_card_title_txt);
        this.progressIndicator = (CircularProgressIndicator) findViewById(R.id.playlist_nextup_card_progress);
    }

    public void setNextUpText(String str) {
        this.countdownText.setText(str);
    }

    public void setNextUpVisibility(int i) {
        this.countdownText.setVisibility(i);
    }

    public void setTitle(String str) {
        this.titleText.setText(str == null ? "" : str);
    }

    public final void startCountdown(int i, int i2) {
        cancelCountdown();
        // The animation starts at the share of time already elapsed and runs to 100: with a total
        // i of 10 and i2 of 4 remaining, it goes from 60 to 100 over 4000 ms. Integer division
        // means i must not be 0.
        this.countdownAnimator = ValueAnimator.ofInt(100 - ((i2 * 100) / i), 100);
        this.countdownAnimator.setDuration(i2 * 1000);
        this.countdownAnimator.start();
        this.countdownAnimator.addUpdateListener(new CountdownUpdateListener(this));
        setNextUpVisibility(0);
    }
}
