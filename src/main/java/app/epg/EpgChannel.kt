/*
 * Holds a channel id, optional image URL and a replaceable event list.
 */
package app.epg

data class EpgChannel(
    val channelId: String,
    val imageURL: String?,
    var events: List<EpgEvent>
) {
    override fun toString(): String {
        return "EPGChannel(channelId=$channelId, imageURL=$imageURL, events=$events)"
    }
}
