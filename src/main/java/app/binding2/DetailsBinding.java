/*
 * Binds a video parent view model to a details dialog: the title, the cast, description and
 * director texts, and the visibility of those texts. Each of five LiveData sources gets an
 * observer slot from 0 to 4, and a change in a source sets one bit of mDirtyFlags through
 * onFieldChange. setVariable sets the view-model bit, and invalidateAll sets a bit that every mask
 * includes. executeBindings then snapshots and clears the flags, reads only the sources whose
 * masks are hit, and writes only the views tied to those masks.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.VisibilityBindings;
import app.videoparent.VideoParentViewModel;

import com.sydarix.qub.common.media.dto.CastDetailsDto;
import com.sydarix.qub.common.media.dto.VideoParentDto;
import com.sydarix.tvaplus.R;


public final class DetailsBinding extends DialogSideVideoParentBinding {

    /**
     * Maps the layout ids tint and content to binding slots 7 and 8; no binding code here touches
     * those views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tint, 7);
        sViewsWithIds.put(R.id.content, 8);
    }

    public DetailsBinding(Object bindingComponent, View root, AppCompatTextView castDescription,
            AppCompatTextView castLabel, AppCompatTextView description, AppCompatTextView directorDescription,
            AppCompatTextView directorLabel, MotionLayout motionLayout, AppCompatTextView title) {
        super(bindingComponent, root, castDescription, castLabel, description, directorDescription,
                directorLabel, motionLayout, title);
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during the bind
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoParentViewModel viewModel = mViewModel;
        // Each value stays null unless its mask is hit, and each view write below is guarded by
        // the same mask, so an unread null is never written.
        String viewModelCastText = null;
        Boolean viewModelHasCast = null;
        Boolean viewModelHasDescription = null;
        Boolean viewModelHasDirector = null;
        String videoParentTitle = null;
        String videoParentDescription = null;
        String videoParentDirector = null;

        // 0x7f covers bits 0 to 6: the five sources (0x1 to 0x10), the view model (0x20) and
        // invalidate-all (0x40). Each inner mask is one source bit plus 0x20 and 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: only castText changed, so the flags are 0x1. 0x1 & 0x61 is nonzero, but 0x1
            // & 0x62, 0x64, 0x68 and 0x70 are all zero, so only this block and the cast
            // description setText run.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData castTextData = null;
                if (viewModel != null) {
                    castTextData = viewModel.getCastText();
                }
                // Points slot 0 at the current LiveData and replaces any earlier registration;
                // with a null view model the argument is null and the slot is left observing
                // nothing.
                updateLiveDataRegistration(0, castTextData);
                if (castTextData != null) {
                    viewModelCastText = (String) castTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData hasCastData = null;
                if (viewModel != null) {
                    hasCastData = viewModel.getHasCast();
                }
                updateLiveDataRegistration(1, hasCastData);
                if (hasCastData != null) {
                    viewModelHasCast = (Boolean) hasCastData.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData hasDescriptionData = null;
                if (viewModel != null) {
                    hasDescriptionData = viewModel.getHasDescription();
                }
                updateLiveDataRegistration(2, hasDescriptionData);
                if (hasDescriptionData != null) {
                    viewModelHasDescription = (Boolean) hasDescriptionData.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData hasDirectorData = null;
                if (viewModel != null) {
                    hasDirectorData = viewModel.getHasDirector();
                }
                updateLiveDataRegistration(3, hasDirectorData);
                if (hasDirectorData != null) {
                    viewModelHasDirector = (Boolean) hasDirectorData.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData videoParentLiveData = null;
                if (viewModel != null) {
                    videoParentLiveData = viewModel.getVideoParentLiveData();
                }
                updateLiveDataRegistration(4, videoParentLiveData);
                VideoParentDto videoParent = null;
                if (videoParentLiveData != null) {
                    videoParent = (VideoParentDto) videoParentLiveData.getValue();
                }
                // The director comes from the nested cast details, so it stays null when either
                // the video parent or its cast details is null. Title and description need only
                // the video parent.
                CastDetailsDto castDetails = null;
                if (videoParent != null) {
                    videoParentTitle = videoParent.getTitle();
                    videoParentDescription = videoParent.getDescription();
                    castDetails = videoParent.getCastDetailsDto();
                }
                if (castDetails != null) {
                    videoParentDirector = castDetails.getDirector();
                }
            }
        }

        // The cast label and cast description share the hasCast value, so they show and hide
        // together; the Boolean is passed as read and may be null.
        if ((dirtyFlags & 0x62L) != 0) {
            VisibilityBindings.setVisible(this.castDescription, viewModelHasCast);
            VisibilityBindings.setVisible(this.castLabel, viewModelHasCast);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.castDescription, viewModelCastText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            VisibilityBindings.setVisible(this.description, viewModelHasDescription);
        }
        // The description text follows the video parent (0x10), while its visibility follows
        // hasDescription (0x4), so the two can update in separate passes.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.description, videoParentDescription);
            TextViewBindingAdapter.setText(this.directorDescription, videoParentDirector);
            TextViewBindingAdapter.setText(this.title, videoParentTitle);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            VisibilityBindings.setVisible(this.directorDescription, viewModelHasDirector);
            VisibilityBindings.setVisible(this.directorLabel, viewModelHasDirector);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x40, but every mask in executeBindings contains it, so the next pass
            // re-reads all five sources and rewrites every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so slot n sets bit
        // 1 << n; for example, slot 4 sets 0x10. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCastText((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelHasCast((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelHasDescription((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelHasDirector((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelVideoParentLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCastText(LiveData viewModelCastText, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true tells the data binding runtime that
        // the change applies, so it schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasDescription(LiveData viewModelHasDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoParentLiveData(MutableLiveData viewModelVideoParentLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasCast(LiveData viewModelHasCast, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasDirector(LiveData viewModelHasDirector, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // variableId is ignored, so any id replaces the view model, and an argument that is not a
        // VideoParentViewModel throws ClassCastException. 0x20 is in every source mask, so the
        // next pass re-reads and re-registers all five sources.
        mViewModel = (VideoParentViewModel) variable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

}
