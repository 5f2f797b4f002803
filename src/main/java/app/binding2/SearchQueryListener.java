package app.binding2;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.search.SearchVm;

/**
 * The search binding's two-way text listener: the query view's text goes back to the view model's
 * query, which starts a search. Nothing happens while no view model is bound.
 */
public final class SearchQueryListener implements InverseBindingListener {

    private final SearchBinding binding;

    /** The binding has only this one text listener, so the source id tells nothing apart. */
    public SearchQueryListener(SearchBinding binding, int sourceId) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        SearchVm viewModel = binding.mViewModel;
        if (viewModel == null) return;
        MutableLiveData<String> query = viewModel.getQueryData();
        query.setValue(binding.searchQueryView.getText().toString());
    }
}
