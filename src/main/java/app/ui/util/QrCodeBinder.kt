package app.ui.util

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.view.doOnNextLayout
import app.exceptions.WrappedException
import barcode.BarcodeWriter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType

/** Generates QR-code bitmap from string and displays it */
fun ImageView.setQrCode(s: String?) {

    // qr code is null, remove it from view
    if (s == null) {
        // Resource id 0 clears the current image.
        this.setImageResource(0)
        return
    }

    // Before its first layout the view has no size: the code is drawn once the view has one.
    if (width == 0 || height == 0) return doOnNextLayout { setQrCode(s) }

    // try to generate and set qr code
    try {
        // The bitmap matches the view's laid-out size pixel for pixel.
        val width = this.width
        val height = this.height

        // generate qr code mask
        val matrix = BarcodeWriter.encode(
            s,
            BarcodeFormat.QR_CODE,
            width,
            height,
            mapOf(EncodeHintType.MARGIN to 0)
        )

        // create bitmap from mask and set it as image
        val img = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) {
            for (y in 0 until height) {
                // Each row packs 32 pixels per Int, lowest bit first: x=37 reads word 1, bit 5.
                val i = y * matrix.rowSize + (x / 32)
                val bit = (matrix.bits[i] ushr (x and 31)) and 1 != 0
                // Set bits become opaque black, clear bits opaque white.
                img.setPixel(x, y, if (bit) 0xff000000.toInt() else 0xffffffff.toInt())
            }
        }

        this.setImageBitmap(img)
    } catch (e: WrappedException) {
        // Only WrappedException is caught here; other failures reach the caller.
        e.printStackTrace()
    }
}
