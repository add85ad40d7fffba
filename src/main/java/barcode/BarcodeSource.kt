package barcode

import android.graphics.Point
import android.graphics.Rect

/** A scanned barcode as the scanner screen reads it: its text, where it lies, and its kind. */
interface BarcodeSource {
    fun getRawValue(): String?

    fun getCornerPoints(): Array<Point>?

    fun getBoundingBox(): Rect?

    fun getFormat(): Int

    fun getValueType(): Int
}
