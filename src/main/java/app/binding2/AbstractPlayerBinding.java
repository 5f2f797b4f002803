package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import ui.splash.SplashViewModel;

/**
 * Base binding for the player screen: a ProgressBar, the ExoPlayer PlayerView and the container
 * layout, plus the splash view model whose UI state decides whether the progress bar shows.
 */
public abstract class AbstractPlayerBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ConstraintLayout container;
    /**
     * Stored by PlayerBinding.setVariable and read there as a BaseSplashViewModel for its UI-state
     * LiveData.
     */
    public SplashViewModel viewModel;

    public AbstractPlayerBinding(Object bindingComponent, View root, ProgressBar progressBar, PlayerView playerView, ConstraintLayout container) {
        super(1, root, bindingComponent);
        this.progressBar = progressBar;
        this.playerView = playerView;
        this.container = container;
    }
}
