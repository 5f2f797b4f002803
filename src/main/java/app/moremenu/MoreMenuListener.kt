/*
 * Callback the adapter's rows use to report which menu item was tapped.
 */
package app.moremenu

import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem

interface MoreMenuListener {
    fun onMenuItemSelected(moreMenuItem: MoreMenuItem)
}
