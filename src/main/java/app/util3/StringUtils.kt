/*
 * String helpers for URL-encoding, parsing HTML with paragraphs split by single line breaks, and
 * spotting SVG URLs by a case-sensitive suffix.
 */
package app.util3

import android.net.Uri
import android.text.Html
import android.text.Spanned

@Suppress("FunctionNaming")
fun String.urlEncode(): String = Uri.encode(this)

fun String.parseHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)

fun String.isSvgUrl() = this.endsWith(".svg")
