/*
 * Exposes the FrameLayout child named rootFrame of a layout whose root is a ConstraintLayout.
 */
package app.binding2;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameBinding implements binding.ViewBinding {
  public final FrameLayout rootFrame;

  public FrameBinding(ConstraintLayout view, FrameLayout rootFrame) {
    this.rootFrame = rootFrame;
  }

}
