/*
 * Helper that implements many interfaces, each method standing alone, with no shared state apart
 * from kind. Some methods log the outcome of profile installs or analytics events. Others build
 * objects from configuration or container inputs, and several are empty stubs. Static helpers do
 * piecewise-linear interpolation, turn strings and codes into enums, and choose a retry policy or
 * delay from error info. kind changes only toString.
 */
package app.support3

import Ad.f_2
import B4.c_2
import D3.h_2
import D3.i_2
import D3.o_2
import Ec.e_2
import H3.C_2
import H3.I_2
import H3.n_2
import H3.q_2
import Ja.v
import M1.z_2
import P4.b_2
import Q4.g_2
import X6.A_2
import X6.s_2
import X6.t_2
import X6.y_2
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.conversation.model.MessageType
import app.input.ui.KeyboardMode
import com.garvatro.components.interfaces.api.TokenizableComponent
import com.garvatro.components.interfaces.component.StoredCardSubmitHandler
import db.k_2
import db.w_2
import g3.D_2
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.Arrays
import m3.u_2
import m3.x_2

class SupportHelper(@JvmField val kind: Int) : c_2, Ed.a_2, f_2, q_2, z_2, b_2, StoredCardSubmitHandler,
    kotlin.coroutines.f_2, t_2 {

    /**
     * Only logs a fixed diagnostic line at debug level.
     */
    override fun a() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 9 and any other unlisted code map to an empty message.
     */
    override fun b(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are failures and carry a throwable.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
            return
        }
        // For codes 6 to 8, data must be a Throwable or null, or this cast throws.
        Log.e("ProfileInstaller", message, data as Throwable?)
    }

    override fun c(configuration: Mp.q_2): P4.c_2 {
        // Each configuration field is cast to the type g_2 expects, so a field of another type
        // throws here.
        return g_2(
            configuration.c as Context,
            configuration.d as String?,
            configuration.e as e_2,
            configuration.a,
            configuration.b
        )
    }

    /**
     * Synchronized, so concurrent callers read the entry one at a time; a missing entry gives the
     * k_2.d.n() fallback.
     */
    @Synchronized
    fun currentValue(): k_2 {
        val entry = w_2.b(v.b()) ?: return k_2.d.n()
        return entry.e
    }

    /**
     * Type 7 gets 6; every other type gets 3.
     */
    fun minimumRetryCount(dataType: Int): Int {
        if (dataType == 7) {
            return 6
        }
        return 3
    }

    override fun m(container: com.google.crypto.tink.internal.q_2): Any {
        return Ge.e_2(container.a(Ae.g_2::class.java) as Ae.g_2)
    }

    /**
     * Empty stubs: these overrides and the card submit and tokenize methods below do nothing.
     */
    override fun n(seekMap: C_2) {}

    override fun p(factory: y_2): s_2 {
        return A_2(factory.a(X6.i_2::class.java, InputStream::class.java), 1)
    }

    override fun q() {}

    override fun s(id: Int, type: Int): I_2 {
        return n_2()
    }

    override suspend fun submitNewCard() {}

    override suspend fun submitPayment(value: String, otherValue: String, component: TokenizableComponent) {}

    override fun t(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun toString(): String {
        // Only kind 28 gets a fixed name; other kinds use the default object string.
        return when (kind) {
            28 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    override suspend fun tokenizeNewCard() {}

    companion object {
        // Piecewise linear lookup of value in fromValues, mapped onto toValues; keeps the sign of value.
        @JvmStatic
        fun interpolate(value: Float, fromValues: FloatArray, toValues: FloatArray): Float {
            // fromValues must be sorted ascending for binarySearch, and toValues must be at least
            // as long.
            val abs = Math.abs(value)
            val signum = Math.signum(value)
            val index = Arrays.binarySearch(fromValues, abs)
            if (index >= 0) {
                return signum * toValues[index]
            }
            // Example: fromValues [1,2,4], toValues [10,20,30], value -3. binarySearch returns -3,
            // so insertion is 2 and lower is 1.
            val insertion = -(index + 1)
            val lower = insertion - 1
            // Past the last point the mapping extends the last ratio through zero: for value 8,
            // 30/4*8 = 60. value keeps its own sign here.
            if (lower >= fromValues.size - 1) {
                val lastFrom = fromValues[fromValues.size - 1]
                val lastTo = toValues[fromValues.size - 1]
                if (lastFrom == 0.0f) {
                    return 0.0f
                }
                return lastTo / lastFrom * value
            }
            val startFrom: Float
            val endFrom: Float
            val startTo: Float
            val endTo: Float
            // Below the first point, the segment runs from (0,0): for value 0.5, the result is
            // halfway to 10, which is 5.
            if (lower == -1) {
                endFrom = fromValues[0]
                endTo = toValues[0]
                startFrom = 0.0f
                startTo = 0.0f
            } else {
                startFrom = fromValues[lower]
                endFrom = fromValues[insertion]
                startTo = toValues[lower]
                endTo = toValues[insertion]
            }
            // Equal endpoints give fraction 0, which avoids dividing by zero. The clamp keeps the
            // result inside the segment; for the -3 example, fraction 0.5 gives -(10*0.5+20) =
            // -25.
            val fraction = if (startFrom == endFrom) 0.0f else (abs - startFrom) / (endFrom - startFrom)
            return ((endTo - startTo) * Math.max(0.0f, Math.min(1.0f, fraction)) + startTo) * signum
        }

        @JvmStatic
        fun parseMessageType(value: String): MessageType? {
            return when (value) {
                "WEBVIEW_MESSAGE_ACTION" -> MessageType.WEBVIEW_MESSAGE_ACTION
                "FILE" -> MessageType.FILE
                "TEXT" -> MessageType.TEXT
                "IMAGE" -> MessageType.IMAGE
                "CAROUSEL" -> MessageType.CAROUSEL
                "LINK_MESSAGE_ACTION" -> MessageType.LINK_MESSAGE_ACTION
                else -> null
            }
        }

        @JvmStatic
        fun keyboardModeOf(code: Int): KeyboardMode {
            // Throws NoSuchElementException when no KeyboardMode has this code.
            return KeyboardMode.entries.first { it.code == code }
        }

        @JvmStatic
        fun getRetryPolicy(options: h_2, info: Br.a_2): i_2? {
            val error = info.c
            if (error is x_2) {
                val responseCode = error.d
                // Only these HTTP codes qualify, and only when options.b exceeds options.c by more
                // than 1.
                if ((responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 ||
                        responseCode == 500 || responseCode == 503) && options.b - options.c > 1
                ) {
                    return i_2(2, 60000L)
                }
            }
            // Null for any other error type or code, and when the margin is too small.
            return null
        }

        // Returns the unset time (-9223372036854775807) when the error must not be retried.
        @JvmStatic
        fun calculateRetryDelay(info: Br.a_2): Long {
            val error: Throwable? = info.c
            // Errors of these four types are never retried, and neither are their subclasses.
            if (error !is D_2 && error !is FileNotFoundException && error !is u_2 && error !is o_2) {
                var cause: Throwable? = error
                // Walks the whole cause chain, so a wrapped reason 2008 also stops retrying.
                while (cause != null) {
                    // Reason 2008: position out of range.
                    if (cause is m3.i_2 && cause.a == 2008) {
                        return -9223372036854775807L
                    }
                    cause = cause.cause
                }
                // The delay grows by 1000 for each count in info.b past 1 and is capped at 5000:
                // b=3 gives 2000, and b=9 gives 5000.
                return Math.min((info.b - 1) * 1000, 5000).toLong()
            }
            return -9223372036854775807L
        }
    }
}
