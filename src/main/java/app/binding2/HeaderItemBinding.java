package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import binding.ImageBindingAdapters;
import com.sydarix.tvaplus.R;
import app.exclusivecontent.ExclusiveContentDialogVm;
import listener.ClickHandler;
import listener.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import viewmodel.SharedViewModel;
import ui.binding.VisibilityBindings;

/**
 * Binds the exclusive-content header to an ExclusiveContentDialogVm. Dirty bits: 1 lock title, 2
 * help text, 4 lock message, 8 QR string, 16 help message, 32 unlock message, 64 lock image, 128
 * view model, 256 full invalidate.
 */
public final class HeaderItemBinding extends DetailBinding implements ClickListener {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final AppCompatImageView mboundView2;
    public final ClickHandler mCallback1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These views only need an id and carry no binding expression. Their indices 8 to 13
        // follow the bound views 0 to 7, so the size passed to mapBindings must stay 14.
        sparseIntArray.put(R.id.headerBgView, 8);
        sViewsWithIds.put(R.id.headerLineSeparatorView, 9);
        sViewsWithIds.put(R.id.leftContentLayout, 10);
        sViewsWithIds.put(R.id.cancelButton, 11);
        sViewsWithIds.put(R.id.contentDivider, 12);
        sViewsWithIds.put(R.id.rightContentLayout, 13);
    }

    public HeaderItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }

    private HeaderItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Indices follow the layout's bound views. Most arguments share one type, so a wrong index
        // still compiles but binds the wrong view.
        super(bindingComponent, view, (AppCompatTextView) bindings[11], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4]);
        // All bits are set here until invalidateAll below narrows the flags to 256.
        this.mDirtyFlags = -1L;
        this.qrCodeImage.setTag(null);
        this.helpMessageText.setTag(null);
        this.helpTextView.setTag(null);
        this.lockMessageText.setTag(null);
        this.lockTitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[2];
        this.mboundView2 = appCompatImageView;
        appCompatImageView.setTag(null);
        this.unlockButton.setTag(null);
        // Lets a lookup on the root view return this binding instance.
        view.setTag(R.id.dataBinding, this);
        // Created once and reused. onClick reads viewModel at click time, so a new view model
        // needs no new listener.
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * sourceId is ignored because the unlock button is the only callback. A click with no view
     * model bound does nothing.
     */
    @Override // listener.ClickListener
    public final void onClick(int sourceId) {
        ExclusiveContentDialogVm exclusiveContentDialogVm = viewModel;
        if (exclusiveContentDialogVm != null) {
            exclusiveContentDialogVm.onUnlockClicked();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        String lockTitleValue;
        boolean hasLockTitle;
        String helpTextValue;
        boolean hasHelpText;
        String lockMessageValue;
        boolean hasLockMessage;
        String qrStringValue;
        String helpMessageValue;
        boolean hasHelpMessage;
        String unlockMessageValue;
        boolean hasUnlockMessage;
        String lockImageValue;
        String lockImageExtra;
        boolean hasLockImage;
        // Take the flags and clear them under the lock, so changes that arrive during binding set
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ExclusiveContentDialogVm exclusiveContentDialogVm = viewModel;
        // 511 covers all nine bits. With none set, every value stays null and no view is touched
        // below.
        if ((511 & dirtyFlags) != 0) {
            // Each mask joins one field bit with 128 and 256, e.g. 385 = 256 + 128 + 1. A field is
            // reread when its LiveData changes, when the view model is set or when everything is
            // invalidated.
            if ((dirtyFlags & 385) != 0) {
                LiveData lockTitle = exclusiveContentDialogVm != null ? exclusiveContentDialogVm.getLockTitle() : null;
                // The registration index must equal the localFieldId handled in onFieldChange, and
                // that field's dirty bit must be in this mask.
                updateLiveDataRegistration(0, lockTitle);
                lockTitleValue = lockTitle != null ? (String) lockTitle.getValue() : null;
                // Null and empty strings both hide the view.
                hasLockTitle = !TextUtils.isEmpty(lockTitleValue);
            } else {
                lockTitleValue = null;
                hasLockTitle = false;
            }
            if ((dirtyFlags & 386) != 0) {
                LiveData helpText = exclusiveContentDialogVm != null ? exclusiveContentDialogVm.getHelpText() : null;
                updateLiveDataRegistration(1, helpText);
                helpTextValue = helpText != null ? (String) helpText.getValue() : null;
                hasHelpText = !TextUtils.isEmpty(helpTextValue);
            } else {
                helpTextValue = null;
                hasHelpText = false;
            }
            if ((dirtyFlags & 388) != 0) {
                LiveData lockMessage = exclusiveContentDialogVm != null ? exclusiveContentDialogVm.getLockMessage() : null;
                updateLiveDataRegistration(2, lockMessage);
                lockMessageValue = lockMessage != null ? (String) lockMessage.getValue() : null;
                hasLockMessage = !TextUtils.isEmpty(lockMessageValue);
            } else {
                lockMessageValue = null;
                hasLockMessage = false;
            }
            // The QR string gets no emptiness check, so null or empty goes to the image adapter as
            // is.
            if ((dirtyFlags & 392) != 0) {
                LiveData qrString = exclusiveContentDialogVm != null ? exclusiveContentDialogVm.getQrString() : null;
                updateLiveDataRegistration(3, qrString);
                qrStringValue = qrString != null ? (String) qrString.getValue() : null;
            } else {
                qrStringValue = null;
            }
            if ((dirtyFlags & 400) != 0) {
                LiveData helpMessage = exclusiveContentDialogVm != null ? exclusiveContentDialogVm.getHelpMessage() : null;
                updateLiveDataRegistration(4, helpMessage);
                helpMessageValue = helpMessage != null ? (String) helpMessage.getValue() : null;
                hasHelpMessage = !TextUtils.isEmpty(helpMessageValue);
            } else {
                helpMessageValue = null;
                hasHelpMessage = false;
            }
            if ((dirtyFlags & 416) != 0) {
                LiveData unlockMessage = exclusiveContentDialogVm != null ? exclusiveContentDialogVm.getUnlockMessage() : null;
                updateLiveDataRegistration(5, unlockMessage);
                unlockMessageValue = unlockMessage != null ? (String) unlockMessage.getValue() : null;
                hasUnlockMessage = !TextUtils.isEmpty(unlockMessageValue);
            } else {
                unlockMessageValue = null;
                hasUnlockMessage = false;
            }
            if ((dirtyFlags & 448) != 0) {
                LiveData lockImage;
                if (exclusiveContentDialogVm != null) {
                    // The extra is a plain value and is not observed. It is only reread when the
                    // lock image changes, the view model is set or the whole binding is
                    // invalidated.
                    lockImageExtra = exclusiveContentDialogVm.getLockImageExtra();
                    lockImage = exclusiveContentDialogVm.getLockImage();
                } else {
                    lockImage = null;
                    lockImageExtra = null;
                }
                updateLiveDataRegistration(6, lockImage);
                lockImageValue = lockImage != null ? (String) lockImage.getValue() : null;
                hasLockImage = !TextUtils.isEmpty(lockImageValue);
            } else {
                lockImageValue = null;
                lockImageExtra = null;
                hasLockImage = false;
            }
        } else {
            lockTitleValue = null;
            hasLockTitle = false;
            helpTextValue = null;
            hasHelpText = false;
            lockMessageValue = null;
            hasLockMessage = false;
            qrStringValue = null;
            helpMessageValue = null;
            hasHelpMessage = false;
            unlockMessageValue = null;
            hasUnlockMessage = false;
            lockImageValue = null;
            lockImageExtra = null;
            hasLockImage = false;
        }
        if ((dirtyFlags & 392) != 0) {
            ImageBindingAdapters.setImageSource(this.qrCodeImage, qrStringValue);
        }
        if ((400 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.helpMessageText, helpMessageValue);
            VisibilityBindings.setVisible(this.helpMessageText, hasHelpMessage);
        }
        if ((dirtyFlags & 386) != 0) {
            TextViewBindingAdapter.setText(this.helpTextView, helpTextValue);
            VisibilityBindings.setVisible(this.helpTextView, hasHelpText);
        }
        if ((388 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.lockMessageText, lockMessageValue);
            VisibilityBindings.setVisible(this.lockMessageText, hasLockMessage);
        }
        if ((dirtyFlags & 385) != 0) {
            TextViewBindingAdapter.setText(this.lockTitleText, lockTitleValue);
            VisibilityBindings.setVisible(this.lockTitleText, hasLockTitle);
        }
        if ((448 & dirtyFlags) != 0) {
            VisibilityBindings.setVisible(this.mboundView2, hasLockImage);
            ImageBindingAdapters.loadImage(this.mboundView2, lockImageValue, lockImageExtra);
        }
        // Only invalidateAll sets bit 256, so the listener is attached on a full rebind and not on
        // each view model change.
        if ((256 & dirtyFlags) != 0) {
            this.unlockButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 416) != 0) {
            TextViewBindingAdapter.setText(this.unlockButton, unlockMessageValue);
            VisibilityBindings.setVisible(this.unlockButton, hasUnlockMessage);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them; 256 alone is enough because every mask in
            // executeBindings includes it.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId is the registration index from executeBindings, and fieldId 0 is the
        // value-change notification. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                LiveData lockTitle = (LiveData) object;
                switch (fieldId) {
                    case 0:
                        synchronized (this) {
                            this.mDirtyFlags |= 1;
                        }
                        return true;
                    default:
                        return false;
                }
            case 1:
                LiveData helpText = (LiveData) object;
                switch (fieldId) {
                    case 0:
                        synchronized (this) {
                            this.mDirtyFlags |= 2;
                        }
                        return true;
                    default:
                        return false;
                }
            case 2:
                LiveData lockMessage = (LiveData) object;
                switch (fieldId) {
                    case 0:
                        synchronized (this) {
                            this.mDirtyFlags |= 4;
                        }
                        return true;
                    default:
                        return false;
                }
            case 3:
                LiveData qrString = (LiveData) object;
                switch (fieldId) {
                    case 0:
                        synchronized (this) {
                            this.mDirtyFlags |= 8;
                        }
                        return true;
                    default:
                        return false;
                }
            case 4:
                LiveData helpMessage = (LiveData) object;
                switch (fieldId) {
                    case 0:
                        synchronized (this) {
                            this.mDirtyFlags |= 16;
                        }
                        return true;
                    default:
                        return false;
                }
            case 5:
                LiveData unlockMessage = (LiveData) object;
                switch (fieldId) {
                    case 0:
                        synchronized (this) {
                            this.mDirtyFlags |= 32;
                        }
                        return true;
                    default:
                        return false;
                }
            case 6:
                LiveData lockImage = (LiveData) object;
                switch (fieldId) {
                    case 0:
                        synchronized (this) {
                            this.mDirtyFlags |= 64;
                        }
                        return true;
                    default:
                        return false;
                }
            default:
                return false;
        }
    }

    // Binds the screen's view model.
    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object sharedViewModel) {
        // Any other SharedViewModel type throws ClassCastException. Bit 128 makes every LiveData
        // be looked up and registered again on the next pass.
        this.viewModel = (ExclusiveContentDialogVm) sharedViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }
}
