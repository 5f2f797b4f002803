/*
 * Connects an inflated sign-in button layout to its views without binding any data. The public
 * constructor maps the view tree into an eight-slot array. It hands the buttons, list and sign-up
 * text to the base class and registers itself on the root. invalidateAll then marks the single 0x2
 * flag, and the next executeBindings only clears it, because executeBindings writes no values and
 * onFieldChange observes nothing.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.welcomeback.WelcomeBackViewModel;
import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;
import com.sydarix.tvaplus.R;

public final class AuthButtonsBinding extends AuthButtonsBindingBase {
  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the root
   * ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.logo, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.rv, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.add_session, 5);
    sViewsWithIds.put(R.id.continue_as_guest, 6);
    sViewsWithIds.put(R.id.signUp, 7);
  }

  public long mDirtyFlags = -1L;

  public AuthButtonsBinding(androidx.databinding.DataBindingComponent parentComponent, View root) {
    // Eight slots cover the root plus the seven ids above; the private constructor then casts each
    // slot to its expected view type.
    this(parentComponent, root, mapBindings(parentComponent, root, 8, null, sViewsWithIds));
  }

  private AuthButtonsBinding(androidx.databinding.DataBindingComponent parentComponent, View root, Object[] bindings) {
    super(parentComponent, root
        , (AppCompatButton) bindings[5]
        , (AppCompatButton) bindings[6]
        , (TvVerticalRv) bindings[3]
        , (AppCompatTextView) bindings[7]
        );
    final View divider = (View) bindings[4];
    final AppCompatImageView logo = (AppCompatImageView) bindings[1];
    final AppCompatTextView title = (AppCompatTextView) bindings[2];
    final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
    constraintLayout.setTag(null);
    // Lets the data binding library find this binding again from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only the 0x2 flag is used, so hasPendingBindings reports true from here until
        // executeBindings resets the flags to zero.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    WelcomeBackViewModel viewModel = (WelcomeBackViewModel) variable;
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }
}
