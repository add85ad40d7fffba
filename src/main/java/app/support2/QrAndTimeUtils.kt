/*
 * Renders text as a QR code bitmap and converts between local date-times and instants in a given
 * time zone by way of java.time. The two extension functions are the two directions of the same
 * zone-aware conversion. QrAndTimeUtils exposes the instant-to-local direction as plain functions
 * that accept either the kotlin.time Instant or the kotlinx-datetime Instant.
 */
@file:OptIn(ExperimentalTime::class)

package app.support2

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import java.time.DateTimeException
import java.util.EnumMap
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.DateTimeArithmeticException
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toKotlinLocalDateTime

fun createQrBitmap(
  widthPx: Int,
  heightPx: Int,
  content: String,
): Bitmap {
  // A zero margin removes the quiet-zone border that the encoder would otherwise add around the
  // code.
  val hints: Map<EncodeHintType, Any> =
    EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
      put(EncodeHintType.MARGIN, 0)
    }

  val bitMatrix =
    QRCodeWriter().encode(
      content,
      BarcodeFormat.QR_CODE,
      widthPx,
      heightPx,
      hints,
    )

  // The matrix size is read back instead of reusing widthPx and heightPx, because the encoder can
  // return a matrix larger than requested when the code needs more modules.
  val width = bitMatrix.width
  val height = bitMatrix.height
  val pixels = IntArray(width * height)

  for (y in 0 until height) {
    val offset = y * width
    for (x in 0 until width) {
      // Set modules become opaque black and unset ones become fully transparent, not white, so
      // whatever is behind the bitmap shows through.
      pixels[offset + x] =
        if (bitMatrix[x, y]) {
          0xFF000000.toInt()
        } else {
          0x00000000
        }
    }
  }

  val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
  // Rows in the pixel array are laid out with the matrix width
  val stride = width
  bitmap.setPixels(pixels, 0, stride, 0, 0, width, height)
  return bitmap
}

fun LocalDateTime.toInstantValue(timeZone: TimeZone): Instant {
  // java.time resolves zone transitions here: a local time inside a spring-forward gap moves
  // forward by the length of the gap, and an overlap takes the earlier offset.
  val inst = toJavaLocalDateTime().atZone(timeZone.toJavaZoneId()).toInstant()
  // Seconds and nanoseconds are carried over separately, so no sub-second precision is lost.
  return Instant.fromEpochSeconds(inst.epochSecond, inst.nano)
}

fun Instant.toLocalDateTime(timeZone: TimeZone): LocalDateTime {
  try {
    val inst = java.time.Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong())
    val ldt = java.time.LocalDateTime.ofInstant(inst, timeZone.toJavaZoneId())

    return ldt.toKotlinLocalDateTime()
  } catch (e: DateTimeException) {
    throw DateTimeArithmeticException(e)
  }
}

/** The time helpers as the view models call them, by this file's name. */
object QrAndTimeUtils {
    /**
     * Delegates to the extension function, so it throws the same exception for out-of-range
     * instants.
     */
    fun toLocalDateTime(instant: Instant, timeZone: TimeZone): LocalDateTime = instant.toLocalDateTime(timeZone)

    /** [toLocalDateTime] for an instant of kotlinx-datetime's own type. */
    @Suppress("DEPRECATION")
    fun toLocalDateTime(instant: kotlinx.datetime.Instant, timeZone: TimeZone): LocalDateTime =
        toLocalDateTime(Instant.fromEpochSeconds(instant.epochSeconds, instant.nanosecondsOfSecond), timeZone)
}
