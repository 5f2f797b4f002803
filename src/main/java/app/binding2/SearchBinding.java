/*
 * Binds a search view model to a search screen with a result list, state-driven title, retry, hint
 * and progress views, a query field and a keyboard. The constructor maps ten views from the
 * layout, clears their tags, tags the root with this binding and calls invalidateAll. Three
 * LiveData sources (state, rows and query) are observed in slots 0 to 2. Their changes,
 * setVariable and invalidateAll each set bits in mDirtyFlags, and executeBindings applies only the
 * updates whose masks the snapshot hits. Retry clicks come back through _internalCallbackOnClick
 * to whatever view model is current.
 */
package app.binding2;

import ade.tv.main.data.FlowState;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import adapters.TextWatcherAdapter;
import ui.binding.RecyclerViewBindings;
import ui.binding.VisibilityBindings;
import click.ClickHandler;
import click.ClickListener;
import app.search.SearchVm;

import com.sydarix.pfu.tvessentials.widget.KeyboardView;
import com.sydarix.pfu.tvessentials.widget.SearchQueryView;
import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;
import com.sydarix.tvaplus.R;

import java.util.List;


public final class SearchBinding extends SearchBindingBase implements ClickListener {

    public final AppCompatTextView searchView;
    public final ClickHandler mClickListener;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    /**
     * The casts follow the slot order of the array filled by mapBindings: index 0 is the root
     * ConstraintLayout, index 6 is kept here as searchView, and index 9 is the keyboard.
     */
    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TvVerticalRv) bindings[2],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[7],
                (AppCompatButton) bindings[5],
                (AppCompatTextView) bindings[4],
                (KeyboardView) bindings[9],
                (ProgressBar) bindings[3],
                (SearchQueryView) bindings[1]);
        // Clears the layout tags that mapBindings used to locate these views.
        recyclerView.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        searchButton.setTag(null);
        hintView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        searchView = (AppCompatTextView) bindings[6];
        searchView.setTag(null);
        progressBar.setTag(null);
        searchQueryView.setTag(null);
        // Lets the data binding runtime find this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        // The handler is set on the search button only in an invalidate-all pass; because
        // _internalCallbackOnClick reads mViewModel at click time, a later setVariable still takes
        // effect.
        mClickListener = new ClickHandler(this, 1);
        // Field initializers, including mViewModelListener and the all-ones mDirtyFlags, already
        // ran when super returned, so both exist here; invalidateAll replaces the flags with 0x10
        // and schedules the first bind.
        invalidateAll();
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover binding indices 0 to 9, and sViewsWithIds places the keyboard at index
        // 9.
        return ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds);
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.keyboard, 9);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // sourceId is ignored, and with no view model set the click does nothing.
        SearchVm viewModel = mViewModel;
        // viewModel.retrySearch()
        if (viewModel != null) {
            viewModel.retrySearch();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchVm viewModel = mViewModel;
        boolean stateInitial = false;
        boolean stateFailure = false;
        boolean stateLoading = false;
        boolean stateSuccessEmpty = false;
        List viewModelRowsDataF = null;
        String viewModelQueryDataF = null;
        String noResultsTitle = null;

        // 0x19 covers state, 0x1a rows and 0x1c query, each combined with the view-model bit 0x8
        // and the invalidate-all bit 0x10; 0x1f is their union.
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData viewModelStateData = null;
                if (viewModel != null) {
                    viewModelStateData = viewModel.getStateData();
                }
                updateLiveDataRegistration(0, viewModelStateData);
                FlowState viewModelStateDataF = null;
                if (viewModelStateData != null) {
                    viewModelStateDataF = (FlowState) viewModelStateData.getValue();
                }
                // A null or unmatched state leaves all four booleans false, which hides all six
                // views below. For example, LOADING sets only stateLoading and shows only the
                // progress bar.
                stateInitial = viewModelStateDataF == FlowState.INITIAL;
                stateFailure = viewModelStateDataF == FlowState.FAILURE;
                stateLoading = viewModelStateDataF == FlowState.LOADING;
                stateSuccessEmpty = viewModelStateDataF == FlowState.SUCCESS_EMPTY;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData viewModelRowsData = null;
                if (viewModel != null) {
                    viewModelRowsData = viewModel.getRowsData();
                }
                updateLiveDataRegistration(1, viewModelRowsData);
                if (viewModelRowsData != null) {
                    viewModelRowsDataF = (List) viewModelRowsData.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData viewModelQueryData = null;
                if (viewModel != null) {
                    viewModelQueryData = viewModel.getQueryData();
                }
                updateLiveDataRegistration(2, viewModelQueryData);
                if (viewModelQueryData != null) {
                    viewModelQueryDataF = (String) viewModelQueryData.getValue();
                }
                // Formatted whenever the query mask is hit, even when the query value is null,
                // using the subtitle view's resources.
                noResultsTitle = String.format(
                        subtitleView.getResources().getString(R.string.search_no_results_title),
                        viewModelQueryDataF);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            RecyclerViewBindings.setItems(recyclerView, viewModelRowsDataF);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // The recycler view's visibility is never set here; only its items change, under the
            // rows mask.
            VisibilityBindings.setVisible(titleView, stateSuccessEmpty);
            VisibilityBindings.setVisible(subtitleView, stateSuccessEmpty);
            VisibilityBindings.setVisible(searchButton, stateFailure);
            VisibilityBindings.setVisible(hintView, stateFailure);
            VisibilityBindings.setVisible(searchView, stateInitial);
            VisibilityBindings.setVisible(progressBar, stateLoading);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, noResultsTitle);
            TextViewBindingAdapter.setText(searchQueryView, viewModelQueryDataF);
        }
        // Bit 0x10 comes from invalidateAll or the initial all-ones value, so the click listener
        // and the text watcher are attached only in such passes, not on a view model or data
        // change.
        if ((dirtyFlags & 0x10L) != 0L) {
            searchButton.setOnClickListener(mClickListener);
            SearchQueryView view = searchQueryView;
            SearchQueryListener listener = mViewModelListener;
            TextWatcherAdapter watcher;
            if (listener == null) {
                watcher = null;
            } else {
                watcher = new TextWatcherAdapter(listener);
            }
            int sdkInt = BindingIds.sdkInt;
            // swap the previously tracked watcher for the new one
            Object previous = view.getTag(R.id.textWatcher);
            view.setTag(R.id.textWatcher, watcher);
            TextWatcher previousWatcher = (TextWatcher) previous;
            if (previousWatcher != null) {
                view.removeTextChangedListener(previousWatcher);
            }
            // With no listener, the old watcher is still removed and nothing is added.
            if (watcher != null) {
                view.addTextChangedListener(watcher);
            }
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 for state, 1 for rows, 2
        // for query), and each slot sets bit 1 << slot; only fieldId 0 counts as a change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStateData((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelRowsData((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelQueryData((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStateData(MutableLiveData viewModelStateData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRowsData(MutableLiveData viewModelRowsData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelQueryData(MutableLiveData viewModelQueryData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // variableId is ignored, and an argument that is not a SearchVm throws ClassCastException.
        // Bit 0x8 is in all three source masks but is not 0x10, so state, rows and query are
        // re-read while the listeners stay as they are.
        mViewModel = (SearchVm) variable;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    /**
     * Created during field initialization with this binding and 0, before the constructor body
     * runs, and wrapped in a new TextWatcherAdapter on each invalidate-all pass.
     */
    public final SearchQueryListener mViewModelListener = new SearchQueryListener(this, 0);
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.stateData
        flag 1 (0x2L): viewModel.rowsData
        flag 2 (0x4L): viewModel.queryData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
