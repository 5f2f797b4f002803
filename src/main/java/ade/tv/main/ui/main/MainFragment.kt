/*
 * Supplies a main-menu screen with a new content fragment for each known menu item id, and names
 * the default item, taken from the menuItem view in the layout binding.
 */
package ade.tv.main.ui.main

import ade.tv.main.ui.main.shows.ShowsFragment
import ade.tv.main.ui.main.vod.VodFragment
import androidx.fragment.app.Fragment
import app.annotations.Keep2
import app.movies.MoviesFragment
import app.search.SearchFragment
import app.specialpage.SpecialPageFragment
import com.sydarix.tvaplus.R
import home.HomeFragment
import library.LibraryFragment
import lives.LivesFragment
import mainmenu.MainMenuFragment
import settings2.DefaultSettingsFragment
import sports.SportsFragment

@Keep2
class MainFragment: MainMenuFragment() {
    /**
     * This is a getter, so requireBinding runs on every read; it only yields an id while the view
     * binding exists.
     */
    override val defaultItemId get() = requireBinding().menuItem.id

    /**
     * Ten ids have branches and each call builds a fresh instance; any other id, such as a menu
     * item added without a branch, throws IllegalArgumentException naming that id.
     */
    override fun createFragmentForItem(itemId: Int): Fragment {
        return when (itemId) {
            R.id.menuItemHome -> HomeFragment()
            R.id.menuItemLive -> LivesFragment()
            R.id.menuItemSearch -> SearchFragment()
            R.id.menuItemSettings -> DefaultSettingsFragment()
            R.id.menuItemVod -> VodFragment()
            R.id.menuItemLibrary -> LibraryFragment()
            R.id.menuItemSpecialPage -> SpecialPageFragment()
            R.id.menuItemMovies -> MoviesFragment()
            R.id.menuItemShows -> ShowsFragment()
            R.id.menuItemSports -> SportsFragment()

            else -> throw IllegalArgumentException("Could not find fragment for itemId=$itemId")
        }
    }

}
