/*
 * Holds the four text views of an info layout, two plain TextViews and two AppCompatTextViews, for
 * subclasses to bind. It keeps no other state.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class InfoBaseBinding extends androidx.databinding.ViewDataBinding {

  public final TextView firstText;
  public final TextView secondText;
  public final AppCompatTextView thirdText;
  public final AppCompatTextView fourthText;

  public InfoBaseBinding(Object _bindingComponent, View _root,
      TextView firstText, TextView secondText, AppCompatTextView thirdText,
      AppCompatTextView fourthText) {
    super(0, _root, _bindingComponent);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

}
