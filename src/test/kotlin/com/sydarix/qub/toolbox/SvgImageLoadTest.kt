package com.sydarix.qub.toolbox

import android.app.Application
import android.widget.ImageView
import androidx.leanback.widget.p1_2
import org.robolectric.RuntimeEnvironment
import com.bumptech.glide.RequestBuilder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An image URL ending in ".svg" goes through the shared SVG loader, whose requests Glide hands out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SvgImageLoadTest {
    @Test
    fun svgUrlIsLoadedThroughTheSvgRequest() {
        val imageView = ImageView(RuntimeEnvironment.getApplication())
        loadImageWithDefaults(imageView, null, "https://images.example/logo.svg")
        assertTrue(p1_2.e.d is RequestBuilder<*>)
    }
}
