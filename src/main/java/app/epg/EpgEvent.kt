/*
 * Holds an event's start, end, title and private optional subtitle.
 */
package app.epg

class EpgEvent(
    var start: Long,
    val end: Long,
    val title: String,
    private val subtitle: String?
)
