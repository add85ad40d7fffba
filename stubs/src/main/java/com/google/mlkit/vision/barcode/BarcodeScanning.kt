// Stand-in for ML Kit's barcode scanning client (play-services-mlkit-barcode-scanning), whose
// detector is a Play services module that a device downloads: this client reads the QR codes of a
// picture with ZXing. Camera frames (media images, byte buffers) come only from a device's camera,
// which there is none of here.
package com.google.mlkit.vision.barcode

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MlImage
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.interfaces.Detector
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.nio.ByteBuffer

object BarcodeScanning {
    /** A scanner of QR codes (the only format this stand-in reads, and the only one the app asks for). */
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions): BarcodeScanner = QrPictureScanner
}

private object QrPictureScanner : BarcodeScanner {

    override fun process(image: InputImage): Task<List<Barcode>> =
        image.bitmapInternal?.let { process(it, image.rotationDegrees) } ?: Tasks.forException(noCamera())

    /** The picture's QR code, if it shows one (an empty list when it shows none, as ML Kit answers). */
    override fun process(bitmap: Bitmap, rotationDegrees: Int): Task<List<Barcode>> {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val picture = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        val found = try {
            listOf(Barcode(QrCode(QRCodeReader().decode(picture))))
        } catch (e: NotFoundException) {
            emptyList()
        }
        return Tasks.forResult(found)
    }

    override fun process(image: MlImage): Task<List<Barcode>> = Tasks.forException(noCamera())
    override fun process(image: Image, rotationDegrees: Int): Task<List<Barcode>> = Tasks.forException(noCamera())
    override fun process(image: Image, rotationDegrees: Int, matrix: Matrix): Task<List<Barcode>> = Tasks.forException(noCamera())
    override fun process(buffer: ByteBuffer, width: Int, height: Int, rotationDegrees: Int, format: Int): Task<List<Barcode>> =
        Tasks.forException(noCamera())

    override fun getDetectorType(): Int = Detector.TYPE_BARCODE_SCANNING
    override fun getOptionalFeatures(): Array<Feature> = emptyArray()
    override fun close() {}

    private fun noCamera() = UnsupportedOperationException("No camera frames: only pictures are scanned here")
}

/** A QR code ZXing read: its text, bytes and corners. */
private class QrCode(private val result: Result) : BarcodeSource {
    override fun getFormat(): Int = Barcode.FORMAT_QR_CODE
    override fun getValueType(): Int = Barcode.TYPE_TEXT
    override fun getRawValue(): String = result.text
    override fun getDisplayValue(): String = result.text
    override fun getRawBytes(): ByteArray? = result.rawBytes
    override fun getCornerPoints(): Array<Point> = result.resultPoints.map { Point(it.x.toInt(), it.y.toInt()) }.toTypedArray()
    override fun getBoundingBox(): Rect = cornerPoints.let { p ->
        Rect(p.minOf { it.x }, p.minOf { it.y }, p.maxOf { it.x }, p.maxOf { it.y })
    }
    override fun getCalendarEvent(): Barcode.CalendarEvent? = null
    override fun getContactInfo(): Barcode.ContactInfo? = null
    override fun getDriverLicense(): Barcode.DriverLicense? = null
    override fun getEmail(): Barcode.Email? = null
    override fun getGeoPoint(): Barcode.GeoPoint? = null
    override fun getPhone(): Barcode.Phone? = null
    override fun getSms(): Barcode.Sms? = null
    override fun getUrl(): Barcode.UrlBookmark? = null
    override fun getWifi(): Barcode.WiFi? = null
}
