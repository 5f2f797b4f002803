/*
 * Identifies a source by id, name, code, slug and typology, all of them required.
 */
package com.sydarix.qub.common.media.dto

data class SourceReferenceDto(
    val id: String,
    val name: String,
    val code: String,
    val typology: TypologyEnum,
    val slug: String
)
