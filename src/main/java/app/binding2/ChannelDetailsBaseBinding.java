/*
 * Holds the channel list, progress bar and title views of the channel details layout, together
 * with the ChannelDetailsViewModel that a subclass reads when binding. The views are fixed at
 * construction, while the view model field is set later.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import channeldetails.ChannelDetailsViewModel;
import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;

public abstract class ChannelDetailsBaseBinding extends androidx.databinding.ViewDataBinding {

  public final TvVerticalRv channelsRv;
  public final ProgressBar progressBar;
  public final AppCompatTextView titleText;
  public ChannelDetailsViewModel channelDetailsViewModel;

  public ChannelDetailsBaseBinding(Object _bindingComponent,
      View _root, TvVerticalRv channelsRv, ProgressBar progressBar,
      AppCompatTextView titleText) {
    super(1, _root, _bindingComponent);
    this.channelsRv = channelsRv;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }
}
