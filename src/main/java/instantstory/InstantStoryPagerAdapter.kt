/*
 * Creates one InstantStoryFragment per slug for a ViewPager2. All fragments share the same
 * listener, and the slug at each position goes into that fragment's arguments.
 */
package instantstory

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sydarix.qub.toolbox.telneVex.InstantStoryFragment
import com.sydarix.qub.toolbox.telneVex.InstantStoryFragmentArgs

class InstantStoryPagerAdapter(
    private val slugs: Array<String>,
    private val listener: InstantStoryPagerListener,
    fragment: Fragment
) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return slugs.size
    }

    override fun createFragment(position: Int): Fragment =
        InstantStoryFragment(listener).apply {
            // The slug travels in the arguments bundle, which Android keeps when it recreates the
            // fragment.
            arguments = InstantStoryFragmentArgs(slugs[position]).toBundle()
        }


}
