/*
 * Holds an icon and a title view, plus the label string that getLabel returns. Subclasses
 * implement setLabel and decide how the label reaches the views.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class LabelBaseBinding extends androidx.databinding.ViewDataBinding {

  public final AppCompatImageView icon;
  public java.lang.String mLabel;

  public final AppCompatTextView titleText;

  public LabelBaseBinding(Object _bindingComponent, View _root,
      AppCompatImageView icon, AppCompatTextView titleText) {
    super(0, _root, _bindingComponent);
    this.icon = icon;
    this.titleText = titleText;
  }

  public java.lang.String getLabel() {
    return mLabel;
  }

  public abstract void setLabel(java.lang.String title);
}
