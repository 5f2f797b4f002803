/*
 * Bundles the content, its optional parent, navigation and UI handles, and mode flags that the
 * more-menu needs to load its items.
 */
package app.moremenu

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.sydarix.qub.common.media.dto.library.ContentDto
import androidx.navigation.NavController
import app.moremenu2.MoreMenuUiFactory
import androidx.annotation.Keep as Keep2

@Keep2
data class MoreMenuConfiguration(
    val contentDto: ContentDto,
    val moreMenuFactory: MoreMenuUiFactory,
    val navController: NavController,
    val context: Context?,
    val fragmentManager: FragmentManager?,
    val parentDto: ContentDto?,
    val isLite: Boolean,
    val inDownloadOnlyMode: Boolean,
)
