/*
 * Binds an OttPageViewModel's loading state to the progress bar's visibility and its title to a
 * text view. Two LiveData handlers set bits 0x1 and 0x2, setVariable sets 0x4 and invalidateAll
 * sets 0x8. executeBindings snapshots and clears the flags, then re-reads and writes only the
 * groups whose masks meet the snapshot. The list view is mapped through an id and receives no
 * bound values here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ott.page.OttPageViewModel;
import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;
import com.sydarix.tvaplus.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.VisibilityBindings;

public final class LoadingListBinding extends VodListBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the list has an id-based slot, 3; slots 0 to 2 are found through layout tags.
    sViewsWithIds.put(R.id.content, 3);
  }

  public long mDirtyFlags = -1L;

  public LoadingListBinding(androidx.databinding.DataBindingComponent parentComponent, View root) {
    // Four slots: the root, the title, the progress bar and the list.
    this(parentComponent, root, mapBindings(parentComponent, root, 4, null, sViewsWithIds));
  }

  private LoadingListBinding(androidx.databinding.DataBindingComponent parentComponent, View root, Object[] bindings) {
    super(parentComponent, root
        , (TvVerticalRv) bindings[3]
        , (ProgressBar) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.progressBar.setTag(null);
    final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
    constraintLayout.setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 is in both masks 0xd and 0xe, so a full invalidation refreshes both views.
        mDirtyFlags = 0x8L;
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
   * Called with field id 0 for any change to the loading LiveData; returning true makes the
   * library schedule a rebind.
   */
  private boolean onChangePresenterLoadingState(androidx.lifecycle.MutableLiveData observable, int inId) {
    if (inId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePresenterTitle(androidx.lifecycle.MutableLiveData observable, int inId) {
    if (inId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangePresenterLoadingState((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangePresenterTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any variable id is treated as the presenter; a value that is not an OttPageViewModel throws
    // ClassCastException.
    this.presenter = (OttPageViewModel) variable;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    requestRebind();
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    // Both values start null, so a null presenter or a null LiveData passes null to the adapters
    // below.
    Boolean presenterLoadingStateGet = null;
    androidx.lifecycle.LiveData presenterLoadingState = null;
    OttPageViewModel presenter = this.presenter;
    String presenterTitleGet = null;
    androidx.lifecycle.LiveData presenterTitle = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd combines 0x1, 0x4 and 0x8: a loading change, a new presenter or a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {

                if (presenter != null) {
                    // read presenter.loadingState
                    presenterLoadingState = presenter.loadingLive();
                }
                // Re-registering slot 0 on each pass keeps the observer on the current presenter's
                // LiveData and drops any observer on an earlier presenter's.
                updateLiveDataRegistration(0, presenterLoadingState);
                if (presenterLoadingState != null) {
                    // read presenter.loadingState.get()
                    presenterLoadingStateGet = (Boolean) presenterLoadingState.getValue();
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {

                if (presenter != null) {
                    // read presenter.title
                    presenterTitle = presenter.getTitle();
                }
                updateLiveDataRegistration(1, presenterTitle);
                if (presenterTitle != null) {
                    // read presenter.title.get()
                    presenterTitleGet = (String) presenterTitle.getValue();
                }
        }
    }
    // Example: a title update sets 0x2. Since 0x2 & 0xd is 0, the progress bar is left alone, and
    // only titleText is rewritten under 0xe.
    if ((dirtyFlags & 0xdL) != 0) {
        VisibilityBindings.setVisible(this.progressBar, presenterLoadingStateGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        TextViewBindingAdapter.setText(this.titleText, presenterTitleGet);
    }
  }
  /* flag mapping
        flag 0 (0x1L): presenter.loadingState.get()
        flag 1 (0x2L): presenter.title.get()
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
