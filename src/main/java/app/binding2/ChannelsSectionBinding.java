/*
 * Drives the visibility of six views in a library section from six Boolean LiveData on a
 * LibraryVm. setVariable stores the model and sets the model bit, each LiveData change reported
 * through onFieldChange sets that stream's own bit, and both request a rebind. executeBindings
 * snapshots and clears the flags, then re-fetches and re-registers only the streams whose own bit,
 * the model bit or the full-rebind bit is set. It passes each value to
 * VisibilityBindings.setVisible: content-present to the list, show-empty to the icon, loading to
 * the progress bar, permission to the title, resume-empty to the subtitle and library-empty to the
 * detail text.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;
import com.sydarix.tvaplus.R;

import library.LibraryVm;
import ui.binding.VisibilityBindings;

public final class ChannelsSectionBinding extends VerticalBaseBinding {
    // Bits 0x01..0x20 mark the six observed LiveData, 0x40 the view model, 0x80 a full rebind.
    public long mDirtyFlags;

    public ChannelsSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a seven-slot array, passing no include or view-id
        // table; the private constructor unpacks slots 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private ChannelsSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot contents: 0 the root ConstraintLayout, 1 the icon, 2 to 4 text views, 5 the list, 6
        // the progress bar. A layout whose views don't match these types fails here with
        // ClassCastException.
        super(bindingComponent, root, (TvVerticalRv) bindings[5], (AppCompatImageView) bindings[1], (ProgressBar) bindings[6],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        // Starts with every bit set, so the binding reports pending work until invalidateAll below
        // narrows the flags to the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag((Object) null);
        this.icon.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.detailText.setTag((Object) null);
        // Stores this binding on the root under R.id.dataBinding, so code that holds only the view
        // can look the binding up.
        root.setTag(R.id.dataBinding, this);
        // Leaves only 0x80 set and requests a rebind, so the first executeBindings fetches and
        // registers all six streams.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask tested in executeBindings (0xc1 to 0xe0), so this bit
            // alone refreshes all six views.
            mDirtyFlags = 128L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, @Nullable Object object) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // permission, 1 loading, 2 content-present, 3 resume-empty, 4 library-empty, 5 show-empty.
        switch (localFieldId) {
            case 0:
                return onChangeModelPermissionLive((MutableLiveData)object, fieldId);
            case 1:
                return onChangeModelLoadingLive((MutableLiveData)object, fieldId);
            case 2:
                return onChangeModelContentPresentLive((MediatorLiveData)object, fieldId);
            case 3:
                return onChangeModelResumeEmptyLive((MediatorLiveData)object, fieldId);
            case 4:
                return onChangeModelLibraryEmptyLive((MediatorLiveData)object, fieldId);
            case 5:
                return onChangeModelShowEmptyLive((MediatorLiveData)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks the stream dirty and returns true; any other id leaves the flags alone
     * and returns false, so no rebind follows.
     */
    private boolean onChangeModelPermissionLive(MutableLiveData modelPermissionLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeModelLoadingLive(MutableLiveData modelLoadingLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeModelContentPresentLive(MediatorLiveData modelContentPresentLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeModelResumeEmptyLive(MediatorLiveData modelResumeEmptyLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeModelLibraryEmptyLive(MediatorLiveData modelLibraryEmptyLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeModelShowEmptyLive(MediatorLiveData modelShowEmptyLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object viewModel) {
        // variableId is not checked: the argument is cast to LibraryVm, so null clears the model
        // and an object of another type throws ClassCastException.
        this.model = (LibraryVm) viewModel;
        synchronized(this) {
            // 0x40 is in all six masks, so a new model makes executeBindings re-fetch every stream
            // and move each registration slot onto the new model's LiveData.
            this.mDirtyFlags |= 64L;
        }

        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LibraryVm model = this.model;
        Boolean showEmptyValue = null;
        Boolean permissionValue;
        Boolean loadingValue;
        Boolean contentPresentValue;
        Boolean resumeEmptyValue;
        Boolean libraryEmptyValue;
        // 0xff covers every defined bit. With none set, all six values are null, and no view is
        // touched below because each update mask is a subset of these bits.
        if ((0xffL & dirtyFlags) != 0L) {
            // A stream is re-read when its own bit, the model bit 0x40 or the full bit 0x80 is
            // set: 0xc1 = 0x80 | 0x40 | 0x01. Example: flags 0x02 from a loading change skip this
            // block, and only the 0xc2 block runs.
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData permissionLive;
                if (model != null) {
                    permissionLive = model.getPermissionLive();
                } else {
                    permissionLive = null;
                }
                // Registering in slot 0 routes later changes of this LiveData to onFieldChange
                // case 0; passing null, as happens when the model is null, drops any earlier
                // registration in that slot.
                updateLiveDataRegistration(0, permissionLive);
                if (permissionLive != null) {
                    // getValue is null until the LiveData is first set, and that null Boolean is
                    // passed on to setVisible unchanged.
                    permissionValue = (Boolean) permissionLive.getValue();
                } else {
                    permissionValue = null;
                }
            } else {
                permissionValue = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                LiveData loadingLive;
                if (model != null) {
                    loadingLive = model.loadingLive();
                } else {
                    loadingLive = null;
                }
                updateLiveDataRegistration(1, loadingLive);
                if (loadingLive != null) {
                    loadingValue = (Boolean) loadingLive.getValue();
                } else {
                    loadingValue = null;
                }
            } else {
                loadingValue = null;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData contentPresentLive;
                if (model != null) {
                    contentPresentLive = model.getContentPresentLive();
                } else {
                    contentPresentLive = null;
                }
                updateLiveDataRegistration(2, contentPresentLive);
                if (contentPresentLive != null) {
                    contentPresentValue = (Boolean) contentPresentLive.getValue();
                } else {
                    contentPresentValue = null;
                }
            } else {
                contentPresentValue = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData resumeEmptyLive;
                if (model != null) {
                    resumeEmptyLive = model.getResumeEmptyLive();
                } else {
                    resumeEmptyLive = null;
                }
                updateLiveDataRegistration(3, resumeEmptyLive);
                if (resumeEmptyLive != null) {
                    resumeEmptyValue = (Boolean) resumeEmptyLive.getValue();
                } else {
                    resumeEmptyValue = null;
                }
            } else {
                resumeEmptyValue = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData libraryEmptyLive;
                if (model != null) {
                    libraryEmptyLive = model.getLibraryEmptyLive();
                } else {
                    libraryEmptyLive = null;
                }
                updateLiveDataRegistration(4, libraryEmptyLive);
                if (libraryEmptyLive != null) {
                    libraryEmptyValue = (Boolean) libraryEmptyLive.getValue();
                } else {
                    libraryEmptyValue = null;
                }
            } else {
                libraryEmptyValue = null;
            }
            // showEmptyValue was already set to null where it is declared, so this branch needs no
            // else when the block is skipped.
            if ((dirtyFlags & 0xe0L) != 0L) {
                LiveData showEmptyLive;
                if (model != null) {
                    showEmptyLive = model.getShowEmptyLive();
                } else {
                    showEmptyLive = null;
                }
                updateLiveDataRegistration(5, showEmptyLive);
                if (showEmptyLive != null) {
                    showEmptyValue = (Boolean) showEmptyLive.getValue();
                }
            }
        } else {
            showEmptyValue = null;
            permissionValue = null;
            loadingValue = null;
            contentPresentValue = null;
            resumeEmptyValue = null;
            libraryEmptyValue = null;
        }

        // Each view is updated only under the same mask that fetched its value, so a value left
        // null because its block was skipped is never applied.
        if ((0xc4L & dirtyFlags) != 0L) {
            VisibilityBindings.setVisible(this.recyclerView, contentPresentValue);
        }
        if ((0xe0L & dirtyFlags) != 0L) {
            VisibilityBindings.setVisible(this.icon, showEmptyValue);
        }
        if ((0xc2L & dirtyFlags) != 0L) {
            VisibilityBindings.setVisible(this.progressBar, loadingValue);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            VisibilityBindings.setVisible(this.titleText, permissionValue);
        }
        if ((0xc8L & dirtyFlags) != 0L) {
            VisibilityBindings.setVisible(this.subtitleText, resumeEmptyValue);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            VisibilityBindings.setVisible(this.detailText, libraryEmptyValue);
        }
    }
}
