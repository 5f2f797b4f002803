package telnevex

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sydarix.qub.toolbox.telneVex.TelneVexFragment
import com.sydarix.qub.toolbox.telneVex.TelneVexFragmentArgs

class TelneVexPagerAdapter(
    private val slugs: Array<String>,
    private val listener: TelneVexPagerListener,
    fragment: Fragment
) :
    FragmentStateAdapter(fragment) {

    /**
     * One page per slug, and createFragment indexes the same array by position.
     */
    override fun getItemCount(): Int {
        return slugs.size
    }

    override fun createFragment(position: Int): Fragment =
        TelneVexFragment(listener).apply {
            // The slug goes into the arguments bundle, while the listener goes through the
            // constructor.
            arguments = TelneVexFragmentArgs(slugs[position]).toBundle()
        }


}
