/*
 * Drives a paged carousel list from a ContentPagingViewModel. onCreateView attaches the adapter to
 * the subclass's recyclerView. onViewCreated then wires observers for visibility, selected content
 * and errors and runs a first unforced load. loadData either starts a fresh load through loadItems
 * or asks the view model for the next page, then reattaches the paging observer that feeds the
 * adapter. The overlay buttons navigate away and flag a forced refresh for the next resume.
 */
package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.cardstate.UiState2
import app.carousel2.CarouselAdapter2
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.showErrorIfUnhandled
import mainmenu.NavRoutes
import qub.error.MessageIOException
import toolbox.multicontent.compose.CarouselOverlayClickListener
import viewmodel2.ContentPagingViewModel
import androidx.annotation.Keep as n_2

@n_2
abstract class RecyclerFragment<B : ViewDataBinding, VM : ContentPagingViewModel> : ContentFragment<B, VM>() {

    /**
     * Set by the overlay buttons before navigating away, then cleared and acted on in onResume.
     */
    private var shouldRefreshOnResume: Boolean = false

    val clickListener: CarouselOverlayClickListener = object : CarouselOverlayClickListener {

        override fun onPrimaryClick() {
            shouldRefreshOnResume = true
            navController.navigate(NavRoutes.homeRoute())
        }

        override fun onSecondaryClick() {
            shouldRefreshOnResume = true
            navController.navigate(NavRoutes.loginRoute(false))
        }
    }

    /**
     * Built lazily on its first use in onCreateView, once context and viewModel are available.
     * This fragment is passed in as the carousel contract.
     */
    open val adapter: CarouselAdapter2 by lazy {
        CarouselAdapter2(context, viewModel.getLoadStateHolder(), true, this, clickListener)
    }

    open fun observeVisibility() {

        // A true value hides the list and false shows it again.
        viewModel.emptyLiveData.observe(viewLifecycleOwner) { isErrorState ->
            when (isErrorState) {
                true -> {
                    recyclerView.visibility = View.GONE
                }

                false -> {
                    recyclerView.visibility = View.VISIBLE
                }
            }
        }

        // Copies the loading flag into progressLiveData, so progress is shown exactly while
        // loading is true.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                viewModel.progressLiveData.value = true
            } else {
                viewModel.progressLiveData.value = false
            }
        }
    }

    private fun observeContent() {
        viewModel.retryLiveData.observe(viewLifecycleOwner) { rowItems ->
            submitItems(rowItems)
        }

        // Content that needs an upgrade opens the dialog and is still selected afterwards.
        viewModel.contentLiveData.observe(viewLifecycleOwner) { content ->
            if (viewModel.requiresUpgrade(content)) {
                super.showUpgradeDialog(content)
            }
            selectContent(content)
        }
    }

    private fun observeErrors() {
        // Only MessageIOException errors are shown. getContentIfNotHandled marks every other
        // unhandled event handled too, so re-observing does not replay it.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled) {
                val evItem = event.peekContent()
                if (evItem is MessageIOException) {
                    context.showErrorIfUnhandled(event)
                }
                event.getContentIfNotHandled()
            }
        }
    }

    abstract fun loadItems(forceFetch: Boolean, allowOfflineCaching: Boolean)

    open fun observeItems() {
        // Removes the previous observer first, because each loadData call reaches here and would
        // otherwise stack another one.
        viewModel.pagingLiveData.removeObservers(viewLifecycleOwner)
        viewModel.pagingLiveData.observe(viewLifecycleOwner) { uiState2 ->
            adapter.submitData(lifecycle, uiState2)
        }
    }

    open fun observeAll() {
        observeVisibility()
        observeContent()
        observeErrors()
    }

    open fun refreshData() {
        // A refresh always forces a fetch, keeping the offline setting.
        refreshWith(forceFetch = true, allowOfflineCaching = isEnableOffline)
    }

    open fun refreshWith(forceFetch: Boolean, allowOfflineCaching: Boolean) {
        // Empties the adapter before reloading so stale rows are not shown during the fetch.
        adapter.resetAndSubmit(lifecycle, emptyList())
        loadData(forceFetch, allowOfflineCaching)
    }

    open val isEnableOffline = true

    /**
     * Chooses between a fresh load and the next page by passing both flags to
     * viewModel.shouldFetch.
     */
    open fun shouldSloth(shouldRefreshData: Boolean, shouldPersistData: Boolean): Boolean {
        return viewModel.shouldFetch(shouldRefreshData, shouldPersistData)
    }

    fun selectContent(content: ContentDto?) {
        viewModel.onContentSelected(content)
    }

    fun submitItems(rowItems: List<UiState2>?) {
        viewModel.onItemsChanged(rowItems)
    }

    open fun loadData(forceFetch: Boolean, allowOfflineCaching: Boolean) {
        // Example: the first load passes false and isEnableOffline. If shouldFetch then returns
        // false, only loadNextPage runs. Either way the paging observer is reattached.
        if (shouldSloth(forceFetch, allowOfflineCaching)) {
            loadItems(forceFetch, allowOfflineCaching)
        } else {
            loadNextPage()
        }
        observeItems()
    }

    open fun loadNextPage() {
        viewModel.onPageReady()
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Super inflates the binding, so recyclerView can only be read after this call.
        val v = super.onCreateView(inflater, container, savedInstanceState)

        // A fixed size lets RecyclerView skip relayout of itself when items change.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter

        return v
    }

    /**
     * Supplied by the subclass and read in onCreateView, so it must resolve from the inflated
     * binding.
     */
    abstract val recyclerView: RecyclerView

    override fun onResume() {
        super.onResume()
        if (shouldRefreshOnResume) {
            // Cleared before refreshing, so each overlay click triggers one refresh.
            shouldRefreshOnResume = false
            refreshData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the first load, which does not force a fetch.
        observeAll()
        loadData(false, isEnableOffline)
    }
}
