/*
 * Checks getColorIfVisible on the application context: a fully transparent colour resource yields
 * null, while an opaque one yields the very resource id it was given.
 */
package com.sydarix.qub.toolbox

import org.robolectric.RuntimeEnvironment
import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The carousels paint a start/end background only from a colour that is not fully transparent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ColorIfVisibleTest {
    /**
     * Robolectric's application resolves the framework colour resources these checks pass in.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun transparentColourGivesNoBackgroundAndAVisibleOneGivesItsResource() {
        assertNull(context.getColorIfVisible(android.R.color.transparent))
        assertEquals(android.R.color.black, context.getColorIfVisible(android.R.color.black))
    }
}
