/*
 * Small platform helpers. createHandler builds an asynchronous Handler on any API level. The other
 * helpers turn float bounds or packed longs into IntRect, and read a Reader into a string. None of
 * them keeps state.
 */
package util

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import compat.HandlerApi28
import geometry.Bounds
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import ui.unit.IntRect

object CompatUtils {
    fun createHandler(looper: Looper): Handler {
        // From API 28, HandlerApi28.createAsync builds the handler. Older versions reflectively
        // call the hidden Handler(Looper, Callback, boolean) constructor with async true, so
        // posted messages are not held back by sync barriers.
        return if (Build.VERSION.SDK_INT >= 28) {
            HandlerApi28.createAsync(
                looper,
            )
        } else {
            try {
                val constructor: java.lang.reflect.Constructor<Handler> =
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType,
                    )
                constructor.newInstance(looper, null, true)
            } catch (e: IllegalAccessException) {
                Log.w(
                    "HandlerCompat",
                    "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                    e,
                )
                Handler(looper)
            } catch (e: InstantiationException) {
                Log.w(
                    "HandlerCompat",
                    "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                    e,
                )
                Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w(
                    "HandlerCompat",
                    "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                    e,
                )
                Handler(looper)
            } catch (e: InvocationTargetException) {
                // Here the constructor itself threw, so runtime exceptions and errors are rethrown
                // unchanged, and a checked cause is wrapped in RuntimeException.
                val cause: Throwable? = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }
    }

    fun Bounds.toRect(): IntRect {
        // Each edge is rounded to the nearest integer with halves going up: 1.5 gives 2, and -1.5
        // gives -1.
        return IntRect(
            left = Math.round(this.left),
            top = Math.round(this.top),
            right = Math.round(this.right),
            bottom = Math.round(this.bottom)
        )
    }

    // Both values pack two 32-bit ints: the high half is x / width, the low half is y / height.
    fun unpackBounds(offset: Long, size: Long): IntRect {
        // Example: offset 0x0000000A00000014 gives left 10, top 20, and size 0x0000000500000003
        // then gives right 15, bottom 23.
        val left: Int = (offset shr 32).toInt()
        val top: Int = (offset and 0xFFFFFFFFL).toInt()
        return IntRect(
            left = left,
            top = top,
            right = left + (size shr 32).toInt(),
            bottom = top + (size and 0xFFFFFFFFL).toInt(),
        )
    }


    fun Reader.readText(): String {
        val sb = StringWriter()
        // Copies 8192-character chunks until read returns -1, leaving the reader open for the
        // caller to close.
        val buf = CharArray(8192)
        var len = read(buf)
        while (len >= 0) {
            sb.write(buf, 0, len)
            len = read(buf)
        }
        return sb.toString()
    }

}
