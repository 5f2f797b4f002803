/*
 * Shows the library as a vertical list of carousels. The view model's contentListLive feeds a
 * DefaultCarouselAdapter, and each resume asks the view model to reload. The carousel overlay
 * callbacks and the static onViewClicked helper move to the home, login or welcome routes through
 * navController.
 */
package library

import clicklisteners.SwitchClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.VerticalBaseBinding
import app.carousel2.DefaultCarouselAdapter
import app.ui.ContentFragment
import com.sydarix.tvaplus.R
import mainmenu.NavRoutes
import org.koin.androidx.viewmodel.ext.android.viewModel
import toolbox.multicontent.compose.CarouselOverlayClickListener
import annotations.Keep2

@Keep2
class LibraryFragment :
    ContentFragment<VerticalBaseBinding, LibraryVm>() {

    override val viewModel: LibraryVm by viewModel()

    override fun getLayoutRes(): Int =
        R.layout.fragment_library

    /**
     * Handed to the adapter so carousel overlay buttons navigate from this fragment.
     */
    private val clickCallbacks = object : CarouselOverlayClickListener {
        override fun onPrimaryClick() {
            navController.navigate(NavRoutes.homeRoute())
        }

        override fun onSecondaryClick() {
            navController.navigate(NavRoutes.loginRoute(false))
        }
    }

    /**
     * Lazy, so the adapter is built once per fragment instance, on first use in onCreateView.
     */
    private val adapter: DefaultCarouselAdapter by lazy {
        DefaultCarouselAdapter(false, this, clickCallbacks)
    }

    private fun navigateToWelcome() {
        navController.navigate(NavRoutes.welcomeRoute(false))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        requireBinding().titleText.setOnClickListener(SwitchClickListener(this, 2))
        requireBinding().apply {
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = adapter

            // Tied to viewLifecycleOwner, so list updates stop when the view is destroyed even if
            // the fragment lives on.
            viewModel.contentListLive.observe(viewLifecycleOwner) {
                // A null list clears the adapter instead of leaving old items shown.
                adapter.submitList(it ?: emptyList())
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list refreshes after returning from another screen;
        // results arrive through contentListLive.
        viewModel.loadLibrary()
    }

    companion object {
        /**
         * Static for Java callers; it only forwards to the private navigateToWelcome of the given
         * fragment.
         */
        @JvmStatic
        fun onViewClicked(fragment: LibraryFragment, view: View) = with(fragment) { navigateToWelcome() }
    }
}
