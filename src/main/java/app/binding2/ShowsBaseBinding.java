/*
 * Holds the shows progress bar and list views, plus the ShowsViewModel that a subclass binds from.
 * Its constructor takes the root first and the binding component last.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;
import shows.ShowsViewModel;

public abstract class ShowsBaseBinding extends androidx.databinding.ViewDataBinding {

  public final ProgressBar progressBar;
  public final TvVerticalRv showsRv;
  public ShowsViewModel showsViewModel;

  public ShowsBaseBinding(View _root, ProgressBar progressBar, TvVerticalRv showsRv,
      Object _bindingComponent) {
    super(1, _root, _bindingComponent);
    this.progressBar = progressBar;
    this.showsRv = showsRv;
  }

}
