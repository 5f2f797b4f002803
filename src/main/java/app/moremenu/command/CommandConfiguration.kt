/*
 * Carries what a command needs for one run: the content acted on, the coroutine scope its work
 * launches in, and optional UI handles. Commands check the nullable members themselves before
 * using them.
 */
package app.moremenu.command

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.sydarix.qub.common.media.dto.library.ContentDto
import androidx.annotation.Keep as Keep2
import kotlinx.coroutines.CoroutineScope

@Keep2
data class CommandConfiguration(
    val contentDto: ContentDto,
    val coroutineScope: CoroutineScope,
    val navController: androidx.navigation.NavController? = null,
    val context: Context? = null,
    val fragmentManager: FragmentManager? = null,
    val inDownloadOnlyMode: Boolean = false,
    val parentContentDto: ContentDto? = null,
)
