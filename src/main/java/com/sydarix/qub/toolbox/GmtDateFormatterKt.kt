/*
 * Converts a UTC timestamp string to French-Canadian "d MMMM yyyy" text by trying three patterns
 * in turn; empty input, or input that no pattern parses, returns an empty string.
 */
package com.sydarix.qub.toolbox

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import logging.Logger

fun formatGmtDate(
    gmtDate: String,
    loggerService: Logger? = null
): String {
    if (gmtDate.isEmpty()) {
        return ""
    }

    val gmtFormats = listOf(
        "yyyy-MM-dd'T'HH:mm'Z'",
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    )

    var formattedDate = ""
    val userFormatter: DateFormat =
        SimpleDateFormat("d MMMM yyyy", Locale.CANADA_FRENCH)

    // Once formattedDate is set, later patterns are skipped, but each earlier failure is logged,
    // so "2021-03-05T14:30:00Z" logs one error before the second pattern parses it.
    for (gmtFormat in gmtFormats) {
        try {
            if (formattedDate.isEmpty()) {
                val gmtFormatter: DateFormat =
                    SimpleDateFormat(gmtFormat)
                gmtFormatter.timeZone = TimeZone.getTimeZone("UTC")

                val date = gmtFormatter.parse(gmtDate)
                // userFormatter uses the device's default time zone, so the printed day can differ
                // from the UTC day.
                formattedDate = userFormatter.format(date)
            }
        } catch (e: Exception) {
            loggerService?.logError(e)
        }
    }

    return formattedDate
}

/** The receiver form its callers use: `date.formatGmtDate()`. */
fun String.formatGmtDate(): String = formatGmtDate(this)
