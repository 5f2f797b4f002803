/*
 * Callback that receives the PlayableMedia chosen when content is selected.
 */
package app.touch

import com.sydarix.qub.common.media.dto.PlayableMedia

interface ContentSelectionListener {
    fun onContentSelected(media: PlayableMedia)
}
