/*
 * Holds the carousel list, its container and the title view of the hero layout. It also keeps the
 * CarouselUiState last passed to a subclass's setHeroViewModel, which getHeroViewModel returns.
 * Subclasses decide how that state reaches the views.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cardstate.ContainerUiState;
import com.sydarix.pfu.tvessentials.widget.rv.HeroRv;

public abstract class HeroBaseBinding extends androidx.databinding.ViewDataBinding {

  public final HeroRv heroRv;
  public final ConstraintLayout heroContainer;
  public final TextView heroTitle;
  public ContainerUiState.CarouselUiState mHeroViewModel;

  public HeroBaseBinding(Object _bindingComponent,
      View _root, HeroRv heroRv, ConstraintLayout heroContainer,
      TextView heroTitle) {
    super(0, _root, _bindingComponent);
    this.heroRv = heroRv;
    this.heroContainer = heroContainer;
    this.heroTitle = heroTitle;
  }

  public ContainerUiState.CarouselUiState getHeroViewModel() {
    return mHeroViewModel;
  }

  public abstract void setHeroViewModel(ContainerUiState.CarouselUiState heroViewModel);
}
