/*
 * Pairs one channel with its logo URL and the row items built from its events, one item per event
 * in the same order, positioned by the given layout.
 */
package com.sydarix.pfu.tvessentials.widget.epg

import app.epg.EpgChannel
import app.epg.EpgEvent
import datetime.DateTimeUtils
import epg.EpgLayout

class EpgChannelRow(
    val imageUrl: String?,
    val channel: EpgChannel,
    val items: List<EpgRowItem>) {

    companion object Factory {

        fun fromChannel(channel: EpgChannel, dateTimeUtils: DateTimeUtils, dimenProvider: EpgLayout): EpgChannelRow = EpgChannelRow(
            channel.imageURL,
            channel,
            channel.events.map { event: EpgEvent -> EpgRowItem.fromEvent(event, dateTimeUtils, dimenProvider) }
        )
    }
}
