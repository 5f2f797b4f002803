/*
 * Checks both clear methods of Story: clearQubContexts empties the contexts of a built story and
 * of a blank one, and clearPermissionGroups empties the groups of a built story.
 */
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

    @Test
    fun clearingThePermissionGroupsOfABuiltStoryEmptiesThem() {
        val built = Story.builder().permissionGroups("a").permissionGroups("b").build()
        assertEquals(emptyList<String>(), built.clearPermissionGroups().permissionGroups)
    }
}
