/*
 * Checks that ConsumableEvent hands out its content through getContentIfNotHandled only on the
 * first call and returns null afterwards, while peekContent still returns it whatever the handled
 * state.
 */
package com.sydarix.qub.toolbox

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsumableEventTest {
    @Test
    fun contentIsHandedOutOnceButCanStillBePeeked() {
        val event = ConsumableEvent("open")
        assertEquals("open", event.getContentIfNotHandled())
        assertNull(event.getContentIfNotHandled())
        assertEquals("open", event.peekContent())
    }
}
