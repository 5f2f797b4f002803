package app.ui.util

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrCodeBinderTest {
    @Test
    fun codeFillsTheViewInBlackAndWhiteAndNullClearsIt() {
        val view = ImageView(RuntimeEnvironment.getApplication())
        view.layout(0, 0, 84, 84)
        view.setQrCode("CODE-1234")
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        assertEquals(84, bitmap.width)
        // A short code is a 21-module symbol; with no margin the finder pattern's dark frame starts at
        // the corner and its light ring lies one module (84 / 21 = 4 pixels) inside.
        assertEquals(Color.BLACK, bitmap.getPixel(0, 0))
        assertEquals(Color.WHITE, bitmap.getPixel(5, 5))
        assertEquals(Color.BLACK, bitmap.getPixel(83, 0))
        view.setQrCode(null)
        assertNull(view.drawable)
    }

    /** A code bound before the view's first layout (a screen's bindings run at its start) is drawn once the view has its size. */
    @Test
    fun codeSetBeforeLayoutIsDrawnAtTheViewsSize() {
        val view = ImageView(RuntimeEnvironment.getApplication())
        view.setQrCode("CODE-1234")
        view.layout(0, 0, 84, 84)
        assertEquals(84, (view.drawable as BitmapDrawable).bitmap.width)
    }
}
