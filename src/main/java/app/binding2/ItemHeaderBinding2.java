/*
 * Binds an ExclusiveContentDialogVm's LiveData to a header: a QR image, help, lock message and
 * lock title texts with their visibility, and a lock image with a fallback. Five change handlers
 * each set one bit in mDirtyFlags when their LiveData fires, setVariable sets the view model bit,
 * and invalidateAll sets the top bit. requestRebind then leads to executeBindings, which snapshots
 * and clears the flags under the lock. Each view group is re-read and written only when its mask
 * meets the snapshot, so one LiveData change touches only its own views, and
 * updateLiveDataRegistration keeps the binding subscribed to whichever LiveData the current model
 * returns.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.exclusivecontent.ExclusiveContentDialogVm;
import binding.ImageBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.sydarix.tvaplus.R;
import ui.binding.VisibilityBindings;
import viewmodel.SharedViewModel;

public final class ItemHeaderBinding2 extends ContentItemBinding {
  /**
   * Slots 6 to 9 are views found by id; slots 0 to 5 are found through layout tags, which the
   * constructor clears after mapping.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.headerBgView, 6);
    sViewsWithIds.put(R.id.headerLineSeparatorView, 7);
    sViewsWithIds.put(R.id.ContentLayout, 8);
    sViewsWithIds.put(R.id.cancelButton, 9);
  }

  /**
   * The lock image view; executeBindings writes both its visibility and its image source under
   * mask 0x70.
   */
  public final AppCompatImageView iconView;

  /**
   * Starts at -1, which the constructor's invalidateAll immediately replaces with 0x40.
   */
  public long mDirtyFlags = -1L;

  public ItemHeaderBinding2(androidx.databinding.DataBindingComponent parentComponent, View root) {
    // Ten slots: six tagged views at indices 0 to 5 plus the four ids above.
    this(parentComponent, root, mapBindings(parentComponent, root, 10, null, sViewsWithIds));
  }

  private ItemHeaderBinding2(androidx.databinding.DataBindingComponent parentComponent, View root, Object[] bindings) {
    super(parentComponent, root
        , (AppCompatTextView) bindings[9]
        , (AppCompatImageView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[1]
        );
    final ConstraintLayout ContentLayout = (ConstraintLayout) bindings[8];
    final View headerBgView = (View) bindings[6];
    final View headerLineSeparatorView = (View) bindings[7];
    // Clears the layout tags that located these views during mapping, so the views no longer carry
    // binding markers.
    this.iconImage.setTag(null);
    this.subtitleText.setTag(null);
    this.detailText.setTag(null);
    this.actionText.setTag(null);
    final ConstraintLayout header = (ConstraintLayout) bindings[0];
    header.setTag(null);
    this.iconView = (AppCompatImageView) bindings[2];
    this.iconView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x40 is part of every group mask (0x61, 0x62, 0x64, 0x68, 0x70), so a full invalidation
        // re-reads and rewrites every bound view.
        mDirtyFlags = 0x40L;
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

  /**
   * LiveData changes arrive with field id 0; any other id returns false. Returning true makes the
   * library schedule a rebind.
   */
  private boolean onChangeViewModelLockTitle(androidx.lifecycle.LiveData observable, int inId) {
    if (inId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLockMessage(androidx.lifecycle.LiveData observable, int inId) {
    if (inId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelQrString(androidx.lifecycle.LiveData observable, int inId) {
    if (inId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelHelpMessage(androidx.lifecycle.LiveData observable, int inId) {
    if (inId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets 0x10, which only the 0x70 group tests, so only the lock image view is refreshed.
   */
  private boolean onChangeViewModelLockImage(androidx.lifecycle.LiveData observable, int inId) {
    if (inId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // Local field ids match the registration numbers used in executeBindings: 0 for lockTitle
    // through 4 for lockImage.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLockTitle((androidx.lifecycle.LiveData) object, fieldId);
      case 1 :
        return onChangeViewModelLockMessage((androidx.lifecycle.LiveData) object, fieldId);
      case 2 :
        return onChangeViewModelQrString((androidx.lifecycle.LiveData) object, fieldId);
      case 3 :
        return onChangeViewModelHelpMessage((androidx.lifecycle.LiveData) object, fieldId);
      case 4 :
        return onChangeViewModelLockImage((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any variable id is accepted; the value must be an ExclusiveContentDialogVm or null, or the
    // cast throws ClassCastException. A null model passes null to the three text adapters and to
    // the QR image, and false to every visibility adapter.
    this.viewModel = (ExclusiveContentDialogVm) variable;
    synchronized(this) {
      // 0x20 is in every group mask, so switching models re-reads and re-registers all five
      // LiveData fields.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(6);
    requestRebind();
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Taking and clearing the flags under the lock means that a change arriving while the
        // views are written sets fresh bits and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    ExclusiveContentDialogVm viewModel = this.viewModel;
    String viewModelLockTitleGet;
    boolean viewModelLockTitleVisible;
    boolean viewModelLockMessageVisible;
    String viewModelHelpMessageGet;
    String viewModelLockImageGet;
    String viewModelLockMessageGet;
    boolean viewModelLockImageVisible;
    String viewModelQrStringGet;
    boolean viewModelHelpMessageVisible;
    String viewModelFallbackImage;

    // 0x7f covers all seven bits; when none is set, every value keeps its null or false default
    // and each later mask check also fails, so nothing is written.
    if ((dirtyFlags & 0x7fL) != 0L) {

        if ((dirtyFlags & 0x61L) != 0L) {
                androidx.lifecycle.LiveData viewModelLockTitle;
                if (viewModel != null) {
                    // read viewModel.lockTitle
                    viewModelLockTitle = viewModel.getLockTitle();
                } else {
                    viewModelLockTitle = null;
                }
                // Re-registering slot 0 with the LiveData just read moves the observer off a
                // previous model's LiveData; passing null removes it.
                updateLiveDataRegistration(0, viewModelLockTitle);
                if (viewModelLockTitle != null) {
                    // read viewModel.lockTitle.get()
                    viewModelLockTitleGet = (String) viewModelLockTitle.getValue();
                } else {
                    viewModelLockTitleGet = null;
                }
                // Example: a title of "Locked" gives true, while null or "" gives false, and that
                // value goes to actionText's visibility adapter.
                viewModelLockTitleVisible = !TextUtils.isEmpty(viewModelLockTitleGet);
        } else {
                // These defaults are never written, because the same 0x61 mask guards the
                // actionText update below.
                viewModelLockTitleVisible = false;
                viewModelLockTitleGet = null;
        }

        if ((dirtyFlags & 0x62L) != 0L) {
                androidx.lifecycle.LiveData viewModelLockMessage;
                if (viewModel != null) {
                    // read viewModel.lockMessage
                    viewModelLockMessage = viewModel.getLockMessage();
                } else {
                    viewModelLockMessage = null;
                }
                updateLiveDataRegistration(1, viewModelLockMessage);
                if (viewModelLockMessage != null) {
                    // read viewModel.lockMessage.get()
                    viewModelLockMessageGet = (String) viewModelLockMessage.getValue();
                } else {
                    viewModelLockMessageGet = null;
                }
                viewModelLockMessageVisible = !TextUtils.isEmpty(viewModelLockMessageGet);
        } else {
                viewModelLockMessageGet = null;
                viewModelLockMessageVisible = false;
        }

        if ((dirtyFlags & 0x64L) != 0L) {
                androidx.lifecycle.LiveData viewModelQrString;
                if (viewModel != null) {
                    // read viewModel.qrString
                    viewModelQrString = viewModel.getQrString();
                } else {
                    viewModelQrString = null;
                }
                updateLiveDataRegistration(2, viewModelQrString);
                if (viewModelQrString != null) {
                    // read viewModel.qrString.get()
                    viewModelQrStringGet = (String) viewModelQrString.getValue();
                } else {
                    viewModelQrStringGet = null;
                }
        } else {
                viewModelQrStringGet = null;
        }

        if ((dirtyFlags & 0x68L) != 0L) {
                androidx.lifecycle.LiveData viewModelHelpMessage;
                if (viewModel != null) {
                    // read viewModel.helpMessage
                    viewModelHelpMessage = viewModel.getHelpMessage();
                } else {
                    viewModelHelpMessage = null;
                }
                updateLiveDataRegistration(3, viewModelHelpMessage);
                if (viewModelHelpMessage != null) {
                    // read viewModel.helpMessage.get()
                    viewModelHelpMessageGet = (String) viewModelHelpMessage.getValue();
                } else {
                    viewModelHelpMessageGet = null;
                }
                viewModelHelpMessageVisible = !TextUtils.isEmpty(viewModelHelpMessageGet);
        } else {
                viewModelHelpMessageGet = null;
                viewModelHelpMessageVisible = false;
        }

        if ((dirtyFlags & 0x70L) != 0L) {
                androidx.lifecycle.LiveData viewModelLockImage;
                // fallbackImage is read as a plain String with no registration, so a change to it
                // reaches the view only when lockImage changes, the model is set, or invalidateAll
                // runs.
                if (viewModel != null) {
                    // read viewModel.fallbackImage
                    viewModelFallbackImage = viewModel.getFallbackImage();
                    // read viewModel.lockImage
                    viewModelLockImage = viewModel.getLockImage();
                } else {
                    viewModelLockImage = null;
                    viewModelFallbackImage = null;
                }
                updateLiveDataRegistration(4, viewModelLockImage);
                if (viewModelLockImage != null) {
                    // read viewModel.lockImage.get()
                    viewModelLockImageGet = (String) viewModelLockImage.getValue();
                } else {
                    viewModelLockImageGet = null;
                }
                viewModelLockImageVisible = !TextUtils.isEmpty(viewModelLockImageGet);
        } else {
                viewModelLockImageGet = null;
                viewModelFallbackImage = null;
                viewModelLockImageVisible = false;
        }
    } else {
        viewModelLockMessageGet = null;
        viewModelLockTitleGet = null;
        viewModelHelpMessageVisible = false;
        viewModelQrStringGet = null;
        viewModelLockImageGet = null;
        viewModelFallbackImage = null;
        viewModelHelpMessageGet = null;
        viewModelLockTitleVisible = false;
        viewModelLockImageVisible = false;
        viewModelLockMessageVisible = false;
    }
    // Example: a helpMessage update sets only 0x8. Since 0x8 & 0x64 is 0, the QR image is not
    // reloaded, while 0x8 & 0x68 is nonzero, so subtitleText alone gets its new text and
    // visibility.
    if ((dirtyFlags & 0x64L) != 0L) {
        ImageBindingAdapters.setImageSource(this.iconImage, viewModelQrStringGet);
    }
    if ((dirtyFlags & 0x68L) != 0L) {
        TextViewBindingAdapter.setText(this.subtitleText, viewModelHelpMessageGet);
        VisibilityBindings.setVisible(this.subtitleText, viewModelHelpMessageVisible);
    }
    if ((dirtyFlags & 0x62L) != 0L) {
        TextViewBindingAdapter.setText(this.detailText, viewModelLockMessageGet);
        VisibilityBindings.setVisible(this.detailText, viewModelLockMessageVisible);
    }
    if ((dirtyFlags & 0x61L) != 0L) {
        TextViewBindingAdapter.setText(this.actionText, viewModelLockTitleGet);
        VisibilityBindings.setVisible(this.actionText, viewModelLockTitleVisible);
    }
    // Visibility and image both come from the same lockImage value, and viewModelFallbackImage is
    // passed as the alternative source.
    if ((dirtyFlags & 0x70L) != 0L) {
        VisibilityBindings.setVisible(this.iconView, viewModelLockImageVisible);
        ImageBindingAdapters.setImageWithFallback(this.iconView, viewModelLockImageGet, viewModelFallbackImage);
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel.lockTitle.get()
        flag 1 (0x2L): viewModel.lockMessage.get()
        flag 2 (0x4L): viewModel.qrString.get()
        flag 3 (0x8L): viewModel.helpMessage.get()
        flag 4 (0x10L): viewModel.lockImage.get()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
