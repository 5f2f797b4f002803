/*
 * Base view model that holds a paging flow plus the LiveData that screens observe for its data,
 * refresh and load state. The flow is set from outside through setPagingFlow and read back through
 * getPagingFlow or requirePagingFlow, and shouldFetch decides whether a new one is needed.
 * Load-state changes go through a LoadStateObserver wired to the inherited screenEvents and
 * dialogEvents and to retryLiveData.
 */
package app.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.sydarix.qub.toolbox.BaseViewModel
import dialog.ExclusiveContentDialogService
import navigation.QubNavigationService
import kotlinx.coroutines.flow.Flow
import annotations.Keep2

@Keep2
abstract class PagingViewModel<T : Any>(
  exclusiveContentDialogService: ExclusiveContentDialogService? = null,
  qubNavigationService: QubNavigationService? = null
) : BaseViewModel(
  exclusiveContentDialogService,
  qubNavigationService
) {

  private val refreshLiveData = MutableLiveData<Boolean>()
  private val dataLiveData = MutableLiveData<List<T>>()
  private val retryLiveData = MutableLiveData<Boolean>()
  private val loadStateHolder = LoadStateObserver(
    errorLiveData = screenEvents,
    loadingLiveData = dialogEvents,
    pagingIsRefreshingLiveData = retryLiveData
  )
  private lateinit var _pagingFlow: Flow<PagingData<T>>

  fun shouldFetch(shouldRefreshData: Boolean, shouldPersistData: Boolean): Boolean {
    // It returns false only when data is persisted, no refresh is asked and a flow exists; for
    // example, persist true, refresh false and flow set gives false.
    return !shouldPersistData || shouldRefreshData || !hasPagingFlow()
  }

  open fun getPagingFlow(): Flow<PagingData<T>> {
    return requirePagingFlow()
  }

  fun hasPagingFlow(): Boolean = this::_pagingFlow.isInitialized
  fun setPagingFlow(flow: Flow<PagingData<T>>) {
    this._pagingFlow = flow
  }

  /**
   * This throws UninitializedPropertyAccessException if setPagingFlow has not run yet.
   */
  fun requirePagingFlow(): Flow<PagingData<T>> = _pagingFlow

  fun getDataLiveData(): MutableLiveData<List<T>> = dataLiveData
  fun getRefreshLiveData(): MutableLiveData<Boolean> = refreshLiveData
  fun getRetryLiveData(): MutableLiveData<Boolean> = retryLiveData
  fun getLoadStateHolder(): LoadStateObserver = loadStateHolder
}
