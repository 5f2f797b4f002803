/*
 * A listener with two callbacks: a reset, and a data change for one EpgChannel.
 */
package app.text

import app.epg.EpgChannel

interface ViewListener {
    fun onReset()
    fun onDataChanged(channel: EpgChannel)
}
