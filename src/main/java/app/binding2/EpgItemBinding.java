/*
 * Declares an EPG row's views (channel logo, EpgView, play/pause button, overlay and an included
 * stream summary) plus the EpgViewModel slot that EpgItemBindingImpl reads. The subclass maps
 * these views and drives their visibility from the view model's flow state.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;

import app.ui.binding2.VideoStreamSummaryBinding;
import com.sydarix.pfu.tvessentials.widget.epg.EpgView;
import ui.epg.EpgViewModel;

public abstract class EpgItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView channelLogo;
    public final EpgView epgView;
    public final AppCompatImageButton playPauseButton;
    public final View overlayView;
    public final VideoStreamSummaryBinding streamSummary;

    public EpgViewModel mPlayerViewModel;

    public EpgItemBinding(Object _bindingComponent, View _root,
        ImageView channelLogo, EpgView epgView, AppCompatImageButton playPauseButton,
        View overlayView, VideoStreamSummaryBinding streamSummary) {
        // One observable slot, which the subclass uses for the flow-state LiveData.
        super(1, _root, _bindingComponent);
        this.channelLogo = channelLogo;
        this.epgView = epgView;
        this.playPauseButton = playPauseButton;
        this.overlayView = overlayView;
        this.streamSummary = streamSummary;
    }
}
