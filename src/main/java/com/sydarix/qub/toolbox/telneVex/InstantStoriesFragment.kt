/*
 * Shows a swipeable sequence of instant stories in a ViewPager2, built from the navigation
 * arguments and opened at the selected story, with an optional tutorial overlay. onCreateView
 * builds the binding by hand from the layout, onViewCreated then sets up the pager and shows the
 * overlay when the view model asks for it, and onDestroyView clears both. The pager adapter calls
 * back through the InstantStoryPagerListener methods: onNextStory moves forward or leaves the
 * screen after the last story, onDismiss moves back one page, and onPreviousStory hides the
 * tutorial. All view access goes through the nullable binding, so calls made after onDestroyView
 * do nothing.
 */
package com.sydarix.qub.toolbox.telneVex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.sydarix.qub.toolbox.BaseToolbarFragment
import com.sydarix.tvaplus.R
import app.ui.binding2.ImageOverlayBinding
import app.ui.binding2.ViewPagerBinding
import instantstory.DepthPageTransformer
import instantstory.InstantStoryPagerAdapter
import instantstory.InstantStoryPagerListener
import instantstory.InstantStoryTutorialDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class InstantStoriesFragment: BaseToolbarFragment(), InstantStoryPagerListener {

     private var binding: ViewPagerBinding? = null

    private val viewModel: InstantStoryTutorialDialog by viewModel()
    /**
     * Keeps one page on each side of the current page created off screen.
     */
    private val pageLimit = 1

    /**
     * Reads the arguments again on every call; missing arguments or a missing list both give an
     * empty array.
     */
    private fun getSlugsFromArgs(): Array<String> {
        return arguments?.let {
            val args = InstantStoriesFragmentArgs.fromBundle(it)
            args.instantStoriesSlugList ?: emptyArray()
        } ?: emptyArray()
    }


    private fun getSelectedSlugFromArgs(): String {
        return arguments?.let {
            val args = InstantStoriesFragmentArgs.fromBundle(it)
            args.selectedInstantStorySlug ?: ""
        } ?: ""
    }


    private fun showTutorialIfNeeded() {
        if (viewModel.shouldShowTutorial()) {
            binding?.let { viewBinding ->
                viewBinding.tabBinding.leftView.isVisible = true
                // A tap on the overlay calls onPreviousStory, which tells the view model to hide
                // the tutorial and hides the overlay.
                viewBinding.tabBinding.leftView.setOnClickListener(SwitchClickListener(this))
            }
        }
    }

    private fun hasNextStory(): Boolean {
        val currentItem = binding?.pager?.currentItem ?: 0
        // Example: with 3 slugs the indices run from 0 to 2, so at index 2 the check is 2 < 2,
        // which is false; with an empty list it is 0 < -1, which is also false.
        return currentItem < getSlugsFromArgs().size - 1
    }

    private fun setupPager() {
        binding?.pager?.adapter = InstantStoryPagerAdapter(getSlugsFromArgs(), this, this)
        binding?.pager?.offscreenPageLimit = pageLimit
        binding?.pager?.setPageTransformer(DepthPageTransformer())
        // The selected story can only be shown once the pager is attached to the window
        val pagerView = binding?.pager
        if (pagerView != null) {
            if (pagerView.isAttachedToWindow) {
                // indexOf returns -1 when the selected slug is not in the list.
                binding?.pager?.setCurrentItem(getSlugsFromArgs().indexOf(getSelectedSlugFromArgs()), false)
            } else {
                pagerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // The listener removes itself first, so the starting page is set only on
                        // the first attach and not on later re-attaches.
                        v.removeOnAttachStateChangeListener(this)
                        binding?.pager?.setCurrentItem(getSlugsFromArgs().indexOf(getSelectedSlugFromArgs()), false)
                    }

                    override fun onViewDetachedFromWindow(v: View) { }
                })
            }
        }
    }

    private fun goToNextStory() {
        binding?.pager?.let { pager ->
            pager.setCurrentItem(pager.currentItem + 1, true)
        }
    }

    private fun goToPreviousStory() {
        binding?.pager?.let { pager ->
            pager.setCurrentItem(pager.currentItem - 1, true)
        }
    }

    override fun onPreviousStory() {
        viewModel.hideTutorial()
        binding?.tabBinding?.leftView?.isVisible = false
    }

    override fun onNextStory() {
        if (hasNextStory()) {
            goToNextStory()
        } else {
            // A next request on the last story leaves the screen through the activity's back
            // handling.
            activity?.onBackPressed()
        }
    }

    override fun onDismiss() {
        goToPreviousStory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_instant_stories, container, false)
        val viewPager = root.findViewById<ViewPager2>(R.id.instantStoriesViewPager)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.instantStoriesViewPager)}")
        val tutorialRoot = root.findViewById<ConstraintLayout>(R.id.tutorialInstantStories)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tutorialInstantStories)}")
        val swipeImageView = tutorialRoot.findViewById<ImageView>(R.id.swipeImageView)
            ?: throw NullPointerException("Missing required view with ID: ${tutorialRoot.resources.getResourceName(R.id.swipeImageView)}")
        val touchImageView = tutorialRoot.findViewById<ImageView>(R.id.touchImageView)
            ?: throw NullPointerException("Missing required view with ID: ${tutorialRoot.resources.getResourceName(R.id.touchImageView)}")
        val tabBinding = ImageOverlayBinding(tutorialRoot, swipeImageView, touchImageView)
        // The cast needs the layout's root to be a ConstraintLayout.
        binding = ViewPagerBinding(root as ConstraintLayout, viewPager, tabBinding)
        return root
    }

    override fun onDestroyView() {
        // The adapter, which was built with this fragment as its listener, is detached before the
        // binding is dropped.
        binding?.pager?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps depend on the binding that onCreateView has just set.
        setupPager()
        showTutorialIfNeeded()
    }

    /**
     * Click Listener for the tutorial view to hide it when the user clicks on it.
     */
    private class SwitchClickListener(private val instantStoriesFragment: InstantStoriesFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            instantStoriesFragment.onPreviousStory()
        }
    }

    companion object {
        // SwitchClickListener kind 14; the fragment's own listener does the same.
        @JvmStatic
        fun onCloseClick(fragment: InstantStoriesFragment, view: View) = fragment.onPreviousStory()
    }
}
