/*
 * Provides a base fragment that sets up the host AppCompatActivity's support action bar (title, up
 * indicator drawn from backgroundResId, up enabled) and sends the home button to the activity's
 * back press. While resumed, it keeps a coordinator layout's minimum height matched to a
 * collapsing toolbar. Subclasses assign coordinatorLayout, collapsingToolbar and a positive
 * scrollRange. The layout listener is added in onResume and removed in onPause. onViewCreated
 * turns on the options menu so home selections reach onOptionsItemSelected.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.util3.setMinimumHeightBelowLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.sydarix.tvaplus.R
import androidx.annotation.DrawableRes as v_2
import org.koin.android.ext.android.inject
import preferences.PreferencesStore

open class BaseToolbarFragment : Fragment() {

    @v_2
    open val backgroundResId: Int = R.drawable.custom_action_bar_background

    var coordinatorLayout: CoordinatorLayout? = null
    var collapsingToolbar: CollapsingToolbarLayout? = null
    /**
     * Values of 0 or below turn the height resync off; see hasScrollRange.
     */
    var scrollRange = 0

    private val layoutChangeListener =
        View.OnLayoutChangeListener { v: View, _: Int, _: Int, _: Int, _: Int, _: Int, oldTop: Int, _: Int, oldBottom: Int ->
            if (hasScrollRange() && v.height != oldBottom - oldTop) {
                syncToolbarScroll()
            }
        }

    private val injectedDependency: PreferencesStore by inject()

    /**
     * Resolved once on first access and cached, a null result included, so reading it before the
     * fragment is attached to an AppCompatActivity leaves it null for good.
     */
    private val supportActionBar by lazy {
        (activity as? AppCompatActivity)?.supportActionBar
    }

    fun getActionBar(): ActionBar? = supportActionBar

    fun getCompatActivity(): AppCompatActivity? = activity as? AppCompatActivity

    private fun hasScrollRange() = scrollRange > 0

    private fun syncToolbarScroll() {
        // Returns without effect until both views have been assigned.
        val coordinator = coordinatorLayout ?: return
        val toolbar = collapsingToolbar ?: return
        coordinator.setMinimumHeightBelowLayout(toolbar, scrollRange)
    }

    fun setTitle(title: String?) {
        getActionBar()?.setTitle(title)
    }

    fun setupToolbar(title: String?) {
        getActionBar()?.run {
            applyHomeIcon()
            setTitle(title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
            show()
        }
    }

    /**
     * Does nothing while the fragment has no context or the activity has no support action bar.
     */
    open fun applyHomeIcon() {
        context?.let { context ->
            getActionBar()?.setHomeAsUpIndicator(ContextCompat.getDrawable(context, backgroundResId))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        coordinatorLayout?.removeOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onResume() {
        super.onResume()
        coordinatorLayout?.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
    }

    companion object
}
