/*
 * Finds the button, subtitle and title of a carousel overlay inside a given root view and wraps
 * them, together with that root, in one object. bind looks the views up in a fixed order and fails
 * on the first one that is absent.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.tvaplus.R;
import androidx.viewbinding.ViewBindings;
import binding.ViewBinding;

public final class CarouselOverlayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button overlayButton;

  public final TextView overlaySubtitle;

  public final TextView overlayTitle;

  public CarouselOverlayBinding(ConstraintLayout rootView,
      Button overlayButton, TextView overlaySubtitle,
      TextView overlayTitle) {
    this.rootView = rootView;
    this.overlayButton = overlayButton;
    this.overlaySubtitle = overlaySubtitle;
    this.overlayTitle = overlayTitle;
  }

  public static CarouselOverlayBinding bind(View rootView) {
    int id;
    // Each lookup records its id first, so breaking out of this block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.carouselOverlayButton;
      Button overlayButton = (Button) ViewBindings.findChildViewById(rootView, R.id.carouselOverlayButton);
      if (overlayButton == null) {
        break missingId;
      }

      id = R.id.carouselOverlaySubtitle;
      TextView overlaySubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.carouselOverlaySubtitle);
      if (overlaySubtitle == null) {
        break missingId;
      }

      id = R.id.carouselOverlayTitle;
      TextView overlayTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.carouselOverlayTitle);
      if (overlayTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new CarouselOverlayBinding((ConstraintLayout) rootView,
          overlayButton, overlaySubtitle, overlayTitle);
    }
    // Example: if the subtitle is absent, id holds R.id.carouselOverlaySubtitle and the exception
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
