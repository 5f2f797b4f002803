/*
 * Runs a see-all list screen: it inflates a shared layout and, once the view exists, asks the
 * subclass for dependencies, a view model and an adapter. It then wires progress and event
 * observers to the subclass's load-state holder and triggers the first data load. Loading always
 * shows content but fetches only when the subclass agrees, and a reload first empties the adapter.
 * View accessors go through the binding, so they return null outside the view's lifetime and the
 * null-safe calls on them do nothing.
 */
package app.media.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.ui.binding2.SeeAllBinding
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.observeEvents
import com.sydarix.qub.toolbox.observeProgress
import com.sydarix.tvaplus.R
import annotations.Keep2

/**
 * A fragment that displays a list of contents in a [RecyclerView].
 */
@Keep2
abstract class SeeAllFragment : BaseFragment() {

    /**
     * Set only in setupRecyclerView; because it is lateinit, calling reload or loadContent before
     * that throws.
     */
    lateinit var adapter: ContentAdapter
    /**
     * Off by default; only setReloadOnConfigChange turns on reloading in onConfigurationChanged.
     */
    private var reloadOnConfigChange: Boolean = false

    private var binding: SeeAllBinding? = null

    open val emptyTextRes: Int get() = R.string.empty_see_all
    open val emptyView: TextView? get() = binding?.emptyText

    open val containerView: FrameLayout? get() = binding?.headerContainer
    open val footerLayout: LinearLayout? get() = binding?.actionBar?.root

    open val recyclerView: RecyclerView? get() = binding?.recyclerView

    open val persistEnabled = true

    abstract fun createAdapter(): ContentAdapter

    abstract fun fetchData(shouldRefreshData: Boolean, shouldPersistData: Boolean)
    abstract fun shouldFetch(shouldRefreshData: Boolean, shouldPersistData: Boolean): Boolean

    abstract fun showContent()

    abstract fun getLoadStateHolder(): BaseViewModel

    abstract fun initViewModel()
    abstract fun initDependencies()

    /**
     *  Helper method that defines the layout for the list according to the supported configurations.
     *  By default, it renders the list with LinearLayoutManager.
     */
    open fun setupLayoutManager() {
        recyclerView?.layoutManager = LinearLayoutManager(context)
    }

    fun showEmptyMessage() {
        emptyView?.text = getString(emptyTextRes)
    }

    fun setReloadOnConfigChange(shouldReloadOnConfigChange: Boolean) {
        reloadOnConfigChange = shouldReloadOnConfigChange
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_see_all, container, false)
        binding = SeeAllBinding.bind(view)
        return binding?.rootLayout
    }

    override fun onDestroyView() {
        // Detaches the adapter while the binding still exists. Once binding is null, recyclerView
        // resolves to null and this step could no longer reach the view.
        recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Order matters: setupRecyclerView must run before refreshData so the lateinit adapter exists.
     * The first load passes false for the home-dashboard flag.
     */
    open fun setupViews() {
        initDependencies()
        initViewModel()
        showEmptyMessage()
        setupRecyclerView()
        setupLoadState()
        refreshData(
            shouldUpdateHomeDashboard = false,
            shouldPersistData = persistEnabled,
        )
    }

    /**
     *  Helper method to setup the layout for the list.
     *  It provides a LinearLayoutManager by default.
     */
    fun setupRecyclerView() {
        recyclerView?.setHasFixedSize(true)

        setupLayoutManager()

        adapter = createAdapter()
        recyclerView?.adapter = adapter
    }

    open fun refreshData(shouldUpdateHomeDashboard: Boolean, shouldPersistData: Boolean) {
        // showContent runs whether or not a fetch happened, so content is shown even when
        // shouldFetch declines a new fetch.
        if (shouldFetch(shouldUpdateHomeDashboard, shouldPersistData)) {
            fetchData(shouldUpdateHomeDashboard, shouldPersistData)
        }
        showContent()
    }

    open fun setupLoadState() {
        // Progress is observed only when a footer layout exists and is tied to the view's
        // lifecycle, so this must run after the view is created. Events are observed either way.
        footerLayout?.let { observeProgress(viewLifecycleOwner, getLoadStateHolder(), it) }
        observeEvents(this, getLoadStateHolder())
    }

    open fun reload() {
        loadContent(true, persistEnabled)
    }

    fun loadContent(shouldUpdateHomeDashboard: Boolean, shouldPersistData: Boolean) {
        // Submits an empty list first, so the new load starts from an empty adapter.
        adapter.resetAndSubmit(lifecycle, emptyList())
        refreshData(shouldUpdateHomeDashboard, shouldPersistData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when {
            reloadOnConfigChange -> {
                reload()
            }
            else -> {
                // Do Nothing.
            }
        }
    }
}
