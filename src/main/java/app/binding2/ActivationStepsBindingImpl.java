/*
 * Binds a sign-in activation screen to a SignInVm. The title text comes from the auth URL getter,
 * the step image from the auth URL LiveData, the chips in the list from the user code, and the
 * progress bar from the loading state; a click on the action button calls restart. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, reads just the view-model values whose bits are set, and pushes
 * them to the views. The included divider binding is invalidated, given the lifecycle owner and
 * executed alongside this one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.loading.LoadingState;
import app.signin.SignInVm;
import binding.ImageBindingAdapters;
import binding.ViewBindingAdapters;
import callback.ClickHandler;
import callback.ClickListener;
import com.sydarix.tvaplus.R;
import ui.binding.VisibilityBindings;

public final class ActivationStepsBindingImpl extends ActivationStepsBinding implements ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The root at index 0 includes one layout, and its binding lands at index 6 of the 15-slot
        // array.
        sIncludes.setIncludes(0, new String[] {"view_divider_or"}, new int[] {6}, new int[] {R.layout.view_divider_or});
        sViewsWithIds = new SparseIntArray();
        // Views without expressions are found by id and placed at slots 7 to 14.
        sViewsWithIds.put(R.id.guideTop, 7);
        sViewsWithIds.put(R.id.rightSide, 8);
        sViewsWithIds.put(R.id.guideVertical, 9);
        sViewsWithIds.put(R.id.stepNum1, 10);
        sViewsWithIds.put(R.id.title1, 11);
        sViewsWithIds.put(R.id.qrHint, 12);
        sViewsWithIds.put(R.id.stepNum2, 13);
        sViewsWithIds.put(R.id.title2, 14);
    }
    /**
     * Created once with source id 1; clicks come back through _internalCallbackOnClick on this
     * binding.
     */
    public final ClickListener mCallback25;

    public ActivationStepsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree into a 15-entry array, using sIncludes and
        // sViewsWithIds to place each view, and the private constructor then picks entries by
        // index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivationStepsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Entries by index: 4 is the button, 6 the divider, 1 the title, 5 the progress bar, 2 the
        // image, 3 the list, and 0 the root layout.
        super(bindingComponent, root
            , (AppCompatButton) bindings[4]
            , (BaseBinding) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (ProgressBar) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // views that are only looked up, not bound
        Guideline guideTop = (Guideline) bindings[7];
        Guideline guideVertical = (Guideline) bindings[9];
        AppCompatTextView qrHint = (AppCompatTextView) bindings[12];
        View rightSide = (View) bindings[8];
        AppCompatTextView stepNum1 = (AppCompatTextView) bindings[10];
        AppCompatTextView stepNum2 = (AppCompatTextView) bindings[13];
        AppCompatTextView title1 = (AppCompatTextView) bindings[11];
        AppCompatTextView title2 = (AppCompatTextView) bindings[14];
        // Bound views were tagged so that mapBindings could locate them; once they are found, the
        // tags are reset to null.
        this.actionButton.setTag(null);
        androidx.databinding.ViewDataBinding dividerBinding = this.dividerOr;
        if (dividerBinding != null) {
            // Making this the divider's containing binding sends the divider's rebind requests
            // through this binding.
            dividerBinding.mContainingBinding = this;
        }
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.stepImage.setTag(null);
        this.stepList.setTag(null);
        // Stores this binding on the root, so a later lookup of the root's binding returns this
        // instance.
        root.setTag(R.id.dataBinding, this);
        mCallback25 = new ClickListener(this, 1);
        // Sets the invalidate-all bit, so the first pass wires the click listener and reads every
        // value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x20 alone covers every field: each check
                // in executeBindings (0x37, 0x30, 0x31, 0x32, 0x34) includes it.
                mDirtyFlags = 0x20L;
        }
        // The divider keeps its own dirty flags, so it has to be invalidated separately.
        dividerOr.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending while any bit is set here or in the divider.
        if (dividerOr.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variableId is stored as the view model, and the call always returns true.
        this.mViewModel = (SignInVm) variable;
        synchronized(this) {
            // Bit 0x10 marks a new view model. Every read mask includes it, so replacing the model
            // refreshes all derived values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the divider's observers follow the same lifecycle.
        dividerOr.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId is the slot used with updateLiveDataRegistration: 0 is the auth URL, 1 the
        // user code, 2 the state and 3 the divider. Each handler sets one dirty bit and returns
        // true only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAuthUrlLd((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelUserCodeLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeDividerOr((BaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x8 is in no read mask. It only keeps hasPendingBindings true until the divider pass
     * runs.
     */
    private boolean onChangeDividerOr(BaseBinding DividerOr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAuthUrlLd(androidx.lifecycle.LiveData ViewModelAuthUrlLd, int fieldId) {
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
    private boolean onChangeViewModelUserCodeLiveData(androidx.lifecycle.LiveData ViewModelUserCodeLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData ViewModelState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // The snapshot and clear happen under the lock, so changes arriving during this pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAuthUrl = null;
        java.lang.String viewModelAuthUrlGetValue = null;
        androidx.lifecycle.LiveData viewModelAuthUrlLd = null;
        char[] viewModelUserCode = null;
        java.lang.String viewModelUserCodeGetValue = null;
        androidx.lifecycle.LiveData viewModelState = null;
        boolean viewModelStateGetLoading = false;
        SignInVm viewModel = mViewModel;
        LoadingState viewModelStateGetValue = null;
        androidx.lifecycle.LiveData viewModelUserCodeLiveData = null;

        // 0x37 is the union of every read mask except the divider bit. Example: flags of just 0x8
        // skip all reads and view updates and reach only executeBindingsOn(dividerOr).
        if ((dirtyFlags & 0x37L) != 0) {

                // The title comes from the plain getter, not from LiveData, so it refreshes only
                // on a new model or a full invalidation (0x30), not when the authUrl LiveData
                // changes.
                if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getAuthUrl()
                        viewModelAuthUrl = viewModel.getAuthUrl();
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.authUrl
                        viewModelAuthUrlLd = viewModel.getAuthUrlLiveData();
                    }

                    // Re-points slot 0 at the current LiveData, so the old model's LiveData stops
                    // triggering this binding; with no model, null is passed.
                    updateLiveDataRegistration(0, viewModelAuthUrlLd);


                    if (viewModelAuthUrlLd != null) {
                        // read viewModel.authUrl.getValue()
                        viewModelAuthUrlGetValue = (java.lang.String) viewModelAuthUrlLd.getValue();
                    }
                }
                // The user code is read only when its LiveData or the model changed.
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userCode
                        viewModelUserCodeLiveData = viewModel.getUserCodeLiveData();
                    }

                    updateLiveDataRegistration(1, viewModelUserCodeLiveData);


                    if (viewModelUserCodeLiveData != null) {
                        // read viewModel.userCode.getValue()
                        viewModelUserCodeGetValue = (java.lang.String) viewModelUserCodeLiveData.getValue();
                    }


                    // A null user code leaves viewModelUserCode null, and that null is what
                    // setChipCharacters receives.
                    if (viewModelUserCodeGetValue != null) {
                        // read viewModel.userCode.getValue().toCharArray()
                        viewModelUserCode = viewModelUserCodeGetValue.toCharArray();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }

                    updateLiveDataRegistration(2, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.state.getValue()
                        viewModelStateGetValue = (LoadingState) viewModelState.getValue();
                    }


                    // With no state value, viewModelStateGetLoading stays false and setVisible
                    // gets false.
                    if (viewModelStateGetValue != null) {
                        // read viewModel.state.getValue().getDisplayLoading()
                        viewModelStateGetLoading = viewModelStateGetValue.getDisplayLoading();
                    }
                }
        }
        // The listener never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.actionButton.setOnClickListener(mCallback25);
        }
        // Example: a model change (0x10) updates the title, progress bar, image and chips, while a
        // user-code change (0x2) updates only the chips.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelAuthUrl);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            VisibilityBindings.setVisible(this.progressBar, viewModelStateGetLoading);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ImageBindingAdapters.setImageSource(this.stepImage, viewModelAuthUrlGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapters.setChipCharacters(this.stepList, viewModelUserCode);
        }
        // Runs the divider's pending bindings in the same pass, after this layout's own views.
        executeBindingsOn(dividerOr);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SignInVm viewModel = mViewModel;

        // Clicks that come before a view model is set do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.restart();
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.authUrl
        flag 1 (0x2L): viewModel.userCode
        flag 2 (0x4L): viewModel.state
        flag 3 (0x8L): dividerOr
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
