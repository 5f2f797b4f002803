package com.sydarix.pfu.search.model

import org.junit.Assert.assertEquals
import org.junit.Test

class StoryTest {
    @Test
    fun clearingTheContextsEmptiesThemForABuiltOrABlankStory() {
        val built = Story.builder().qubContexts("a").qubContexts("b").build()
        assertEquals(emptyList<String>(), built.clearQubContexts().qubContexts)
        assertEquals(emptyList<String>(), Story().clearQubContexts().qubContexts)
    }
}
