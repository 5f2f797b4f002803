/*
 * Binds an EPG row to an EpgViewModel. The EpgView is shown when the flow state reports success
 * and the progress bar when it reports loading, and tapping play/pause calls trackAnalytics.
 * setVariable and the LiveData callback only set dirty bits and request a rebind. executeBindings
 * takes those bits, re-registers the flow-state LiveData and updates the views. On full
 * invalidation it also attaches the click listener and calls animateAlpha on the button and the
 * overlay.
 */
package app.binding2;

import ade.tv.main.data.FlowState;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding2.VideoStreamSummaryBinding;
import binding.ViewBindingAdapters;
import callback.ClickHandler;
import callback.ClickListener;
import com.sydarix.pfu.tvessentials.widget.epg.EpgView;
import com.sydarix.tvaplus.R;
import ui.binding.VisibilityBindings;
import ui.epg.EpgViewModel;

public final class EpgItemBindingImpl extends EpgItemBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 hold views found by id rather than bound through expressions.
        sViewsWithIds.put(R.id.videoStreamSummary, 5);
        sViewsWithIds.put(R.id.IvChannelLogo, 6);
        sViewsWithIds.put(R.id.IvPlayPause, 7);
    }
    /**
     * The progress bar shown while loading has no field in the base class, so it is kept here.
     */
    public final ProgressBar mboundView4;
    public final ClickListener mCallback18;

    public EpgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Builds an 8-entry view array; no layouts are included, so null is passed for the
        // includes.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private EpgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Entries are picked by index. The stream summary is wrapped with
        // VideoStreamSummaryBinding.bind only when entry 5 exists; otherwise the field is null.
        super(bindingComponent, root
            , (ImageView) bindings[6]
            , (EpgView) bindings[3]
            , (AppCompatImageButton) bindings[2]
            , (View) bindings[1]
            , bindings[5] != null ? VideoStreamSummaryBinding.bind((View) bindings[5]) : null
            );
        // the play/pause image is only looked up, not bound
        ImageView playPauseImage = (ImageView) bindings[7];
        this.epgView.setTag(null);
        this.playPauseButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.overlayView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 is the sourceId that _internalCallbackOnClick receives; that method ignores it.
        mCallback18 = new ClickListener(this, 1);
        // Sets the invalidate-all bit, so the first pass attaches the listener and reads the flow
        // state.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough, because the read mask 0x7 includes it.
                mDirtyFlags = 0x4L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variableId is taken as the view model, and the call always returns true.
        this.mPlayerViewModel = (EpgViewModel) variable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slot 0 is the flow-state LiveData registered in executeBindings, and only fieldId 0
        // marks it dirty.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerViewModelFlowState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerViewModelFlowState(androidx.lifecycle.MutableLiveData PlayerViewModelFlowState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The clear happens under the lock, so changes that arrive during this pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        boolean playerViewModelFlowStateGetSuccess = false;
        FlowState playerViewModelFlowStateGetValue = null;
        boolean playerViewModelFlowStateGetLoading = false;
        androidx.lifecycle.LiveData playerViewModelFlowState = null;
        EpgViewModel playerViewModel = mPlayerViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (playerViewModel != null) {
                        // read playerViewModel.getFlowState()
                        playerViewModelFlowState = playerViewModel.getFlowState();
                    }


                    // Moves the slot-0 observer to the current model's LiveData; with no model,
                    // null is passed.
                    updateLiveDataRegistration(0, playerViewModelFlowState);


                    if (playerViewModelFlowState != null) {
                        // read playerViewModel.flowState.getValue()
                        playerViewModelFlowStateGetValue = (FlowState) playerViewModelFlowState.getValue();
                    }


                    // Example: a null value, or no model, leaves both flags false, so the EpgView
                    // and the progress bar both get false from setVisible.
                    if (playerViewModelFlowStateGetValue != null) {
                        // read playerViewModel.flowState.getValue().isSuccess()
                        playerViewModelFlowStateGetSuccess = playerViewModelFlowStateGetValue.isSuccess();
                        // read playerViewModel.flowState.getValue().isLoading()
                        playerViewModelFlowStateGetLoading = playerViewModelFlowStateGetValue.isLoading();
                    }
        }
        // The listener and the alpha animation run only on full invalidation, not on each
        // flow-state change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.playPauseButton.setOnClickListener(mCallback18);
            ViewBindingAdapters.animateAlpha(this.playPauseButton, true);
            ViewBindingAdapters.animateAlpha(this.overlayView, true);
        }
        // Both visibilities follow one mask, so a flow-state or model change always updates both.
        if ((dirtyFlags & 0x7L) != 0) {
            VisibilityBindings.setVisible(this.epgView, playerViewModelFlowStateGetSuccess);
            VisibilityBindings.setVisible(this.mboundView4, playerViewModelFlowStateGetLoading);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // playerViewModel != null
        boolean playerViewModelJavaLangObjectNull = false;
        // playerViewModel
        EpgViewModel playerViewModel = mPlayerViewModel;

        // Taps that come before a view model is set do nothing.
        playerViewModelJavaLangObjectNull = (playerViewModel) != (null);
        if (playerViewModelJavaLangObjectNull) {
            playerViewModel.trackAnalytics();
        }
    }
    /**
     * The initial all-ones value is replaced by 0x4 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerViewModel.flowState
        flag 1 (0x2L): playerViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
