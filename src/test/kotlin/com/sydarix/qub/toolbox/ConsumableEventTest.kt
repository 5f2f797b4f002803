package com.sydarix.qub.toolbox

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ConsumableEventTest {
    @Test
    fun contentIsHandedOutOnceButCanStillBePeeked() {
        val event = ConsumableEvent("open")
        assertEquals("open", event.getContentIfNotHandled())
        assertNull(event.getContentIfNotHandled())
        assertEquals("open", event.peekContent())
    }
}
