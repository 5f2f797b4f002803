/*
 * Toggles the progress bar over the video player from the splash view model's ProgressState.
 * setVariable stores the model and sets bit 2, a change of the observed UI-state LiveData sets bit
 * 1 through onFieldChange, and invalidateAll sets bit 4; each requests a rebind. executeBindings
 * clears the flags, re-registers getUiState() in slot 0 and passes its showLoading flag to
 * VisibilityBindings.setVisible.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.google.android.exoplayer2.ui.PlayerView;
import com.sydarix.tvaplus.R;

import app.loading.ProgressState;
import ui.binding.VisibilityBindings;
import ui.splash.BaseSplashViewModel;
import ui.splash.SplashViewModel;

public final class PlayerBinding extends AbstractPlayerBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Maps the player and bottom guide ids to slots 2 and 3.
        VIEW_IDS.put(R.id.player, 2);
        VIEW_IDS.put(R.id.guideBot, 3);
    }

    /**
     * Takes views that already exist and neither sets flags nor calls invalidateAll, so dirtyFlags
     * starts at 0 and nothing binds until setVariable or invalidateAll.
     */
    public PlayerBinding(Object bindingComponent, View root, ProgressBar progressBar, PlayerView playerView, ConstraintLayout container) {
        super(bindingComponent, root, progressBar, playerView, container);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, @Nullable Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUiState((LiveData)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelUiState(LiveData viewModelUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object viewModel) {
        // variableId is ignored and the argument is cast to SplashViewModel, so null clears the
        // model and another type throws ClassCastException.
        this.viewModel = (SplashViewModel) viewModel;
        synchronized(this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The assignment compiles only because SplashViewModel is a BaseSplashViewModel, which
        // provides getUiState.
        BaseSplashViewModel viewModel = this.viewModel;
        // Example: invalidateAll leaves the flags at 4, 4 & 7 = 4, so the state is re-read and a
        // ProgressState with showLoading true passes true to setVisible.
        long changed = dirtyFlags & 7L;
        boolean loading = false;
        if (changed != 0L) {
            ProgressState uiState = null;
            LiveData uiStateLive;
            if (viewModel != null) {
                uiStateLive = viewModel.getUiState();
            } else {
                uiStateLive = null;
            }
            // Slot 0 matches onFieldChange case 0; re-registering each pass tracks a swapped
            // model, and null removes the old observer.
            updateLiveDataRegistration(0, uiStateLive);
            if (uiStateLive != null) {
                uiState = (ProgressState) uiStateLive.getValue();
            }
            // A null model, live or state all leave loading false. That false is still passed to
            // setVisible.
            if (uiState != null) {
                loading = uiState.getShowLoading();
            }
        }
        if (changed != 0L) {
            VisibilityBindings.setVisible(this.progressBar, loading);
        }
    }
}
