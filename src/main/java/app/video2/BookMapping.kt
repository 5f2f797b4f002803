/*
 * Converts a search BookVariant into a BookDto, with price and qublivreUrl filling the constructor
 * and null text fields becoming empty strings.
 */
package app.video2

import com.sydarix.pfu.search.model.BookVariant
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.RatioImageDto

/**
 * One name is returned alone, and several form a comma list whose last name follows " et ", so [A,
 * B, C] gives "A, B et C"; an empty list yields null.
 */
private fun joinAuthors(authors: List<String>) = when {
    authors.size == 1 -> authors[0]
    authors.size > 1 -> authors.subList(0, authors.size - 1).joinToString(
        separator = ", "
    ) + " et ${authors.last()}"
    else -> null
}

/**
 * Null authors and an empty authors list both leave author null.
 */
fun BookVariant.toBookDto(): BookDto =
    BookDto(
        price = price ?: "",
        url = qublivreUrl ?: "",
        author = authors?.let(::joinAuthors)
    ).apply {
        id = this@toBookDto.id ?: ""
        slug = this@toBookDto.slug ?: ""
        label = this@toBookDto.name ?: ""
        source = this@toBookDto.source ?: ""
        absoluteUrl = this@toBookDto.absoluteUrl ?: ""
        permissionGroups = this@toBookDto.permissionGroups ?: listOf()
        mainImages = this@toBookDto.image?.let {
            listOf(
                RatioImageDto(
                    url = it,
                    identifier = AspectRatioIdentifier.ORIGINAL
                )
            )
        }
    }
