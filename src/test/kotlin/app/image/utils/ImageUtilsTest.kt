/*
 * Checks that combineStateListeners, given success and error callbacks and no empty one, returns a
 * listener that sends each AsyncImagePainter state to its own callback. Real Coil Success and
 * Error states are built around one request and painter, so the context comes from Robolectric.
 */
package app.image.utils

import android.app.Application
import android.graphics.drawable.ColorDrawable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import coil.compose.AsyncImagePainter
import coil.decode.DataSource
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageUtilsTest {
    /** An image that loads tells the success listener, one that fails the error listener. */
    @Test
    fun eachListenerHearsItsOwnOutcome() {
        val heard = mutableListOf<String>()
        // The !! asserts a listener comes back when onEmpty is null but the other two are set.
        val listener = combineStateListeners(onEmpty = null, onSuccess = { heard += "success" }, onError = { heard += "error" })!!
        val request = ImageRequest.Builder(RuntimeEnvironment.getApplication()).data("image").build()
        val painter = ColorPainter(Color.Black)
        // Feeding success then error and comparing the whole list checks the routing and that each
        // state fires one callback once.
        listener(AsyncImagePainter.State.Success(painter, SuccessResult(ColorDrawable(), request, DataSource.NETWORK)))
        listener(AsyncImagePainter.State.Error(painter, ErrorResult(null, request, Exception())))
        assertEquals(listOf("success", "error"), heard)
    }
}
