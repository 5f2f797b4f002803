/*
 * Checks that clearSegments, called on a RadioBlockEntity built with two segment entries, returns
 * one whose segments list is empty.
 */
package com.sydarix.pfu.mobile.service.v2.model

import org.junit.Assert.assertEquals
import org.junit.Test

class RadioBlockEntityTest {
    @Test
    fun clearingTheSegmentsOfABuiltEntityEmptiesThem() {
        val built = RadioBlockEntity.builder().segments(AudioPresentationEntity()).segments(AudioPresentationEntity()).build()
        assertEquals(emptyList<Any>(), built.clearSegments().segments)
    }
}
