/*
 * Builds image URLs: sized URLs carrying crop parameters plus a width rounded up to hundreds, SVG
 * URLs from a base, identifier and format caption, and a check whether a URL's scheme and host
 * match a known internal link prefix. Null or blank inputs yield an empty string.
 */
package app.util3

import android.net.Uri
import androidx.core.net.toUri
import app.json2.roundUpToHundreds
import com.sydarix.qub.common.media.dto.SourceImageFormat

fun buildSizedImageUrl(url: String?, width: Int): String {
    return addSizeParameter(url, "width", width.roundUpToHundreds().toString())
}

private fun addSizeParameter(
    url: String?,
    sizeQueryParamKey: String,
    sizeQueryParamKeyValue: String
): String = if (url.isNullOrBlank()) {
    ""
} else {
    val uri = url.toUri()
    if (uri.getQueryParameter("x") == null
        || uri.getQueryParameter("y") == null
        || uri.getQueryParameter("w") == null
        || uri.getQueryParameter("h") == null
        || uri.getQueryParameter("impolicy") == null
    ) {
        url + getQuerySeparator(uri) +
                "x=0" +
                buildQueryParamOrZero("y") +
                buildQueryParamOrZero("w") +
                buildQueryParamOrZero("h") +
                buildQueryParam("impolicy", "crop-resize") +
                buildQueryParam(sizeQueryParamKey, sizeQueryParamKeyValue)
    } else {
        // The url gets the size fragment, which starts with "&".
        url + (
            buildQueryParam(sizeQueryParamKey, sizeQueryParamKeyValue)
        )
    }
}

/**
 * The question mark is used only when the URL has no query yet.
 */
private fun getQuerySeparator(uri: Uri) = if (uri.queryParameterNames.isEmpty()) {
    "?"
} else {
    "&"
}

private fun buildQueryParam(queryParam: String, value: String) = "&$queryParam=$value"

private fun buildQueryParamOrZero(queryParam: String) = buildQueryParam(queryParam, "0")

fun buildSvgUrl(baseUrl: String, identifier: String, format: SourceImageFormat): String {
    // A blank identifier gives an empty string instead of a URL.
    return if (identifier.isBlank().not()) {
        val imageFormat = format.caption()
        "$baseUrl/$identifier/$imageFormat.svg"
    } else {
        ""
    }
}

fun isInternalLink(url: String, internalLinks: Map<String, String>?): Boolean {
    return try {
        val uri = url.toUri()
        // Only scheme and host are kept, so path, query and any port are dropped before matching.
        val parsedUrl = Uri.Builder().scheme(uri.scheme)
            .authority(uri.host)
            .build()
            .toString()

        // Matches against the map's values, not its keys; a null map gives false.
        internalLinks?.values?.any { parsedUrl.startsWith(it) } == true
    } catch (e: Exception) {
        // Any failure while parsing or building counts as not internal.
        false
    }
}
