package instantstory

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class DepthPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {

        val pageWidth = view.width

        val pageHeight = view.height


        // Pages outside [-1,1] are only faded. Their scale and translation keep whatever was last
        // set.
        if (position < -1) { // [-Infinity,-1)

            // This page is way off-screen to the left.

            view.alpha = 0f


        } else if (position <= 1) { // [-1,1]

            // Modify the default slide transition to shrink the page as well

            val scaleFactor = max(MIN_SCALE, 1 - abs(position))

            // For position 0.5 the scale is max(0.85, 0.5) = 0.85. A 1000x2000 page then gets
            // vertMargin 150 and horzMargin 75.
            val vertMargin = pageHeight * (1 - scaleFactor) / 2

            val horzMargin = pageWidth * (1 - scaleFactor) / 2

            // With those numbers, a page on the left is shifted 75 - 75 = 0, and one on the right
            // 75 + 75 = 150.
            if (position < 0) {

                view.translationX = (horzMargin - vertMargin / 2)

            } else {

                view.translationX = (horzMargin + vertMargin / 2)
            }


            // Scale the page down (between MIN_SCALE and 1)

            view.scaleX = scaleFactor

            // Alpha maps scale 0.85 to 0.5 and scale 1 to 1.
            view.scaleY = scaleFactor


            // Fade the page relative to its size.

            view.alpha = (MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA))


        } else { // (1,+Infinity]

            // This page is way off-screen to the right.

            view.alpha = 0f

        }
    }

    companion object {

        private const val MIN_SCALE = 0.85f

        private const val MIN_ALPHA = 0.5f

    }

}
