/*
 * Turns a value holding text and a selection into an Android ExtractedText. It also decodes image
 * bytes into a Bitmap that is downsampled to fit a size limit and then rotated by an angle read
 * back from the same bytes, and it drains a source into a new buffer. The three helpers share no
 * state and can be called in any order.
 */
package app.support

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.inputmethod.ExtractedText
import java.io.ByteArrayInputStream
import java.io.IOException
import kotlin.math.max

abstract class BitmapTextUtils {

    companion object {

        @JvmStatic
        fun toExtractedText(value: N1.y_2): ExtractedText {
            val extracted = ExtractedText()
            val text = value.a.b
            extracted.text = text
            // Reports the whole text as a full snapshot: a partialStartOffset of -1 tells the
            // input method that the entire text is given rather than a changed range.
            extracted.startOffset = 0
            extracted.partialEndOffset = text.length
            extracted.partialStartOffset = -1
            val selection = value.b
            extracted.selectionStart = I1.Y_2.f(selection)
            extracted.selectionEnd = I1.Y_2.e(selection)
            // Empty text contains no newline, so it is flagged single-line as well.
            extracted.flags = if (!value.a.b.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
            return extracted
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeBitmap(length: Int, maxSize: Int, data: ByteArray): Bitmap {
            val options: BitmapFactory.Options?
            if (maxSize != -1) {
                options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(data, 0, length, options)
                var largestSide = max(options.outWidth, options.outHeight)
                options.inJustDecodeBounds = false
                options.inSampleSize = 1
                // Halve the sample size until the largest side fits into maxSize.
                while (largestSide > maxSize) {
                    // Example: a largest side of 4000 with maxSize 1000 goes 4000, 2000, 1000
                    // while the sample size goes 2, 4. The loop stops at 1000 because the test is
                    // strictly greater.
                    options.inSampleSize *= 2
                    largestSide /= 2
                }
            } else {
                options = null
            }
            val bitmap: Bitmap? = BitmapFactory.decodeByteArray(data, 0, length, options)
            if (options != null) {
                options.inSampleSize = 1
            }
            if (bitmap == null) {
                throw g3.D_2.a(IllegalStateException(), "Could not decode image data")
            }
            // use closes the stream even when reading the rotation throws.
            val exif = ByteArrayInputStream(data).use { stream -> U2.h_2(stream) }
            val rotation = exif.n()
            // A rotation of 0 returns the decoded bitmap unchanged; any other angle yields a new
            // rotated bitmap.
            if (rotation != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            }
            return bitmap
        }

        @JvmStatic
        suspend fun readToBuffer(source: W5.u_2): wr.i_2 = source.use {
            val buffer = wr.i_2()
            it.a.p(buffer)
            buffer
        }
    }
}
