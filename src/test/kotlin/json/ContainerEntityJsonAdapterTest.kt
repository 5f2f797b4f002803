/*
 * Checks that ContainerEntityJsonAdapter.Factory decodes a container to null only when its entity
 * list is present and empty and lazyFetch is false. All other combinations shown decode to a
 * container with its fields kept.
 */
package json

import com.squareup.moshi.Moshi
import com.sydarix.pfu.mobile.service.v2.model.ContainerEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class ContainerEntityJsonAdapterTest {
    /**
     * Only the factory is added, so ContainerEntity decoding goes through it.
     */
    private val adapter = Moshi.Builder().add(ContainerEntityJsonAdapter.Factory).build()
        .adapter(ContainerEntity::class.java)

    @Test
    fun emptyContainersAreDroppedUnlessFetchedLazily() {
        assertNull(adapter.fromJson("""{"name":"Row","associatedEntities":[],"lazyFetch":false}"""))
        assertNotNull(adapter.fromJson("""{"name":"Row","associatedEntities":[],"lazyFetch":true}"""))
        // With neither associatedEntities nor lazyFetch present, the container is still kept.
        assertNotNull(adapter.fromJson("""{"name":"Row"}"""))
        val kept = adapter.fromJson("""{"name":"Row","associatedEntities":[{"id":7}]}""")
        // A non-empty list is kept whole, and the name survives the decode.
        assertEquals(1, kept?.associatedEntities?.size)
        assertEquals("Row", kept?.name)
    }
}
