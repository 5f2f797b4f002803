/*
 * Base binding for a programme-guide screen that exposes the EpgView and a ProgressBar.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sydarix.pfu.tvessentials.widget.epg.EpgView;

import ui.epg.EpgViewModel;

public abstract class AbstractEpgBinding extends ViewDataBinding {
    @NonNull
    public final EpgView epgView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Assigned by EpgBinding.setVariable and null until then; EpgBinding reads its FlowState to
     * toggle the progress bar.
     */
    public EpgViewModel viewModel;

    public AbstractEpgBinding(Object bindingComponent, View root, EpgView epgView, ProgressBar progressBar) {
        super(1, root, bindingComponent);
        this.epgView = epgView;
        this.progressBar = progressBar;
    }
}
