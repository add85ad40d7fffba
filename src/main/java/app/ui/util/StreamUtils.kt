/*
 * Stateless helpers for copying and collecting streams, packing two floats into a long, and
 * reading a typed Parcelable from a Bundle on any SDK level.
 */
package app.ui.util

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import compat.CompatApi
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

object StreamUtils {
    fun copyStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(8192)
        var bytesRead = input.read(buffer)
        // read returns -1 only at end of stream; a read of 0 writes nothing and loops again.
        // Neither stream is flushed or closed here.
        while (bytesRead >= 0) {
            output.write(buffer, 0, bytesRead)
            bytesRead = input.read(buffer)
        }
    }

    // packs both floats' raw bits into one long, x in the high half
    fun packFloats(x: Float, y: Float): Long {
        // The mask stops y's sign extension from overwriting x. For y = -1f, the raw bits
        // 0xBF800000 become a negative Long, and without the mask its upper 32 one-bits would
        // erase x.
        return x.toRawBits().toLong() shl 32 or (y.toRawBits().toLong() and 4294967295L)
    }

    fun getParcelableCompat(bundle: Bundle, key: String, clazz: Class<*>): Any? {
        if (Build.VERSION.SDK_INT >= 34) {
            return CompatApi.getParcelable(bundle, key, clazz)
        }
        val parcelable: Parcelable? = bundle.getParcelable(key)
        // Below API 34 the value is read untyped, so a missing key and a value of another type
        // both give null.
        if (clazz.isInstance(parcelable)) {
            return parcelable
        }
        return null
    }

    fun readAllBytes(input: InputStream): ByteArray {
        // available() is only a size hint; the buffer still grows if the stream holds more.
        val outputStream = ByteArrayOutputStream(maxOf(8192, input.available()))
        copyStream(input, outputStream)
        return outputStream.toByteArray()
    }
}
