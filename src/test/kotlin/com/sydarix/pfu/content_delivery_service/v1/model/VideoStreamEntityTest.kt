/*
 * Checks that clearVamContext returns an entity with an empty vamContext map, both after the
 * builder added two entries and on an entity made with the no-argument constructor.
 */
package com.sydarix.pfu.content_delivery_service.v1.model

import org.junit.Assert.assertEquals
import org.junit.Test

class VideoStreamEntityTest {
    @Test
    fun clearingTheVamContextEmptiesItForABuiltOrABlankEntity() {
        val built = VideoStreamEntity.builder().referenceId("r").vamContext("a", "1").vamContext("b", "2").build()
        assertEquals(emptyMap<String, String>(), built.clearVamContext().vamContext)
        assertEquals(emptyMap<String, String>(), VideoStreamEntity().clearVamContext().vamContext)
    }
}
