/*
 * Describes a book item with optional price, author and link, identified by contentId alone. It
 * round-trips through a map with the shared content fields.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto

@Keep
data class BookDto(
    val price: String? = null,
    val author: String? = null,
    val url: String? = null,
    override val typology: TypologyEnum = TypologyEnum.BOOK_VARIANT,
):ContentDto()
{
    override var parentAlias: String? = ""

    override fun equals(other: Any?): Boolean{
        if (other !is BookDto) return false

        if (contentId != other.contentId) return false

        return true
    }

    override fun hashCode(): Int = contentId.hashCode()

    /**
     * The external id is the plain id.
     */
    override val externalId get() = id

    override val listOfDownloadable: List<DownloadSource>? get() = null

    /**
     * Base fields go in first, then the three book keys, whose values may be null.
     */
    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)
        map.run {
            put("price",price)
            put("author",author)
            put("url",url)
        }
    }
    /**
     * A missing key becomes null. The base fields are read into this object, then copied onto the
     * new BookDto through withBase.
     */
    override fun fromMap(map: Map<Any, Any?>): BookDto {
        super.fromMap(map)
        val temp = BookDto(
            price = map["price"]?.toString(),
            author = map["author"]?.toString(),
            url = map["url"]?.toString()
        ) as ContentDto
        return temp.withBase(this) as BookDto
    }

}
