/*
 * Holds the content a library button acts on, with an optional lifecycle owner and fragment
 * manager for the view hosting it.
 */
package app.library

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.sydarix.qub.common.media.dto.library.ContentDto
import annotations.Keep2

@Keep2
data class LibraryButtonConfiguration( val contentDto: ContentDto,
                                       val lifecycleOwner: LifecycleOwner?,
                                       val fragmentManager: FragmentManager?)
