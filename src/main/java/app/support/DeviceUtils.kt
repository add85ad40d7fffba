/*
 * Collects byte and identifier helpers. readAllBytes fills a queue of growing buffers from a
 * stream and hands it to drainBytes, which joins them into one array of exactly the length read.
 * getAnonymousDeviceGuid uses double-checked locking, so the identifier is read from shared
 * preferences, or generated and stored there, only while Ka.m.a() still returns null.
 */
package app.support

import android.content.Context
import java.io.IOException
import java.util.ArrayDeque
import java.util.UUID

fun drainBytes(dst: ArrayDeque<ByteArray>, bytesRead: Int): ByteArray {
    if (dst.isEmpty()) return ByteArray(0)

    val first = dst.remove()

    // Fast path: a single full buffer already holds every byte.
    if (first.size == bytesRead) return first

    var remaining = bytesRead - first.size
    // copyOf pads or truncates to bytesRead. For example, with 300 bytes read into buffers of 128
    // and 512, this copies the first 128, and the loop then copies 172 bytes from the second
    // buffer at offset 128. A negative remaining skips the loop entirely.
    val result = first.copyOf(bytesRead)

    while (remaining > 0) {
        val next = dst.remove()
        val toCopy = Math.min(remaining, next.size)
        next.copyInto(result, bytesRead - remaining, 0, toCopy)
        remaining -= toCopy
    }

    return result
}

fun getAnonymousDeviceGuid(context: Context): String {
    val companion = Ka.m.c

    if (Ka.m.a() == null) {
        // The second null check inside the lock keeps two threads from both generating a GUID.
        synchronized(Ka.m.c()) {
            if (Ka.m.a() == null) {
                val prefs = context.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    Context.MODE_PRIVATE
                )
                val guidFromPrefs = prefs.getString("anonymousAppDeviceGUID", null)
                // Save the value from prefs
                if (!ib.a_2.b(Ka.m::class.java)) {
                    try {
                        Ka.m.f = guidFromPrefs
                    } catch (e: Throwable) {
                        ib.a_2.a(Ka.m::class.java, e)
                    }
                }

                // Otherwise create a new randomly generated GUID
                if (Ka.m.a() == null) {
                    val generated = "XZ" + UUID.randomUUID()
                    // Save the new GUID
                    if (!ib.a_2.b(Ka.m::class.java)) {
                        try {
                            Ka.m.f = generated
                        } catch (e: Throwable) {
                            ib.a_2.a(Ka.m::class.java, e)
                        }
                    }

                    // Also save this GUID in prefs
                    val editPrefs = context.getSharedPreferences(
                        "com.facebook.sdk.appEventPreferences",
                        Context.MODE_PRIVATE
                    )
                    val edit = editPrefs.edit()
                    edit.putString("anonymousAppDeviceGUID", Ka.m.a())
                    edit.apply()
                }
            }
        }
    }

    val result = Ka.m.a()
    return checkNotNull(result)
}

fun getDefaultInstance(): vd.g_2 {
    return vd.g_2.c()
}

@Throws(IOException::class)
fun com.google.firebase.messaging.d_2.readAllBytes(): ByteArray {
    val deque = ArrayDeque<ByteArray>(20)
    var totalLen = 0
    // highestOneBit(0) is 0, so the first buffer is 128 bytes, and growth then gives 512, 2048,
    // 8192, 16384 and so on.
    var bufSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))

    // The total is capped at 0x7ffffff7 bytes, and each chunk is trimmed so the sum never passes
    // it.
    while (totalLen < 0x7ffffff7) {
        val want = Math.min(bufSize, 0x7ffffff7 - totalLen)
        val buf = ByteArray(want)
        deque.add(buf)

        var offset = 0
        while (offset < want) {
            val len = want - offset
            val r = read(buf, offset, len)
            // At end of stream the last buffer may be only partly filled, which drainBytes handles
            // by copying just totalLen bytes.
            if (r == -1) {
                return drainBytes(deque, totalLen)
            }
            offset += r
            totalLen += r
        }

        // Buffers grow fourfold while small, then double, saturating at the Int range
        val growth = if (bufSize < 4096) 4 else 2
        val newSize = bufSize.toLong() * growth.toLong()
        if (newSize > 0x7fffffff) {
            bufSize = Int.MAX_VALUE
        } else if (newSize < -2147483648L) {
            bufSize = Int.MIN_VALUE
        } else {
            bufSize = newSize.toInt()
        }
    }

    // Any further byte means the stream does not fit in a byte array
    if (read() != -1) {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }

    return drainBytes(deque, 0x7ffffff7)
}
