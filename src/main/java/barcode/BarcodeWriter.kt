package barcode

import app.exceptions.WrappedException
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/** Encodes a string as a barcode mask, through ZXing. */
object BarcodeWriter {

    /** The mask row by row: each row is rowSize Ints of 32 pixels, lowest bit first; a set bit is dark. */
    class Matrix(val rowSize: Int, val bits: IntArray)

    /** Throws WrappedException when the content can't be encoded at that size. */
    @Throws(WrappedException::class)
    fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int, hints: Map<EncodeHintType, *>): Matrix {
        val matrix = try {
            MultiFormatWriter().encode(contents, format, width, height, hints)
        } catch (e: WriterException) {
            throw WrappedException(e)
        } catch (e: IllegalArgumentException) {
            throw WrappedException(e)
        }
        val bits = IntArray(matrix.rowSize * matrix.height)
        for (y in 0 until matrix.height) {
            System.arraycopy(matrix.getRow(y, null).bitArray, 0, bits, y * matrix.rowSize, matrix.rowSize)
        }
        return Matrix(matrix.rowSize, bits)
    }
}
