/*
 * Loads the menu items for one content item and runs the command of the item the user picks.
 * loadMenuState must be called first. It stores the configuration that executeMoreMenuItem reads
 * later, and it feeds the factory's flow into menuItemsData, which observers see through
 * menuItems.
 */
package app.moremenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import annotation.Keep
import app.moremenu.command.CommandConfiguration
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
class MoreMenuViewModel : ViewModel() {

    /**
     * Calling executeMoreMenuItem before loadMenuState throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var moreMenuConfiguration: MoreMenuConfiguration

    private val menuItemsData = MutableLiveData<List<MoreMenuItem>>()

    val menuItems = menuItemsData as LiveData<List<MoreMenuItem>>

    fun executeMoreMenuItem(moreMenuItem: MoreMenuItem) {
        // Each call builds a new main-thread scope instead of using viewModelScope, so work a
        // command starts there is not cancelled when this ViewModel is cleared.
        val commandConfiguration = CommandConfiguration(
            contentDto = moreMenuConfiguration.contentDto,
            coroutineScope = CoroutineScope(Dispatchers.Main),
            navController = moreMenuConfiguration.navController,
            context = moreMenuConfiguration.context,
            fragmentManager = moreMenuConfiguration.fragmentManager,
            inDownloadOnlyMode = moreMenuConfiguration.inDownloadOnlyMode,
            parentContentDto = moreMenuConfiguration.parentDto
        )
        moreMenuItem.command.execute(commandConfiguration)
    }

    fun loadMenuState(moreMenuConfiguration: MoreMenuConfiguration) {
        this.moreMenuConfiguration = moreMenuConfiguration

        viewModelScope.launch {
            val menuItemsFlow = moreMenuConfiguration.moreMenuFactory.getMenuItems(
                moreMenuConfiguration.contentDto,
                moreMenuConfiguration.parentDto,
                moreMenuConfiguration.isLite
            )

            // Each emission replaces the whole list. Setting value directly relies on
            // viewModelScope collecting on the main thread. A second loadMenuState call starts
            // another collector alongside this one.
            menuItemsFlow.collect { items ->
                menuItemsData.value = items
            }
        }
    }
}
