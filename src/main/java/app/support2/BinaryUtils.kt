/*
 * Renders the payment-options screen and provides standalone helpers: a hyphen check, big-endian
 * long writing and reading, and significand extraction. The screen picks its body from the
 * PaymentFlow state and routes user actions to post. The helpers share no state and can be called
 * in any order.
 */
package app.support2

import app.graphics.Gradients
import app.payment2.PaymentFlow
import app.support.Checks
import app.support.WithdrawScreens
import app.ui.theme.ThemeHost
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import kotlin.text.d_2
import ui.toolbar.TopBar

object BinaryUtils {

    @Composable
    fun showPaymentOptions(state: PaymentFlow, post: (Any?) -> Unit) {
        val colors = ThemeHost.colorsProvider.current.colors
        Column(k0.f_2.h(k0.f_2.g(Modifier.background(colors.background))).fillMaxSize()) {

            TopBar(
                title = stringResource(2131887515),
                testTag = "payment_options_title",
                onBack = { post(null) },
            )

            // Fades from the tinted top edge to transparent over the content
            val gradient = Gradients.fromColors(
                listOf(
                    colors.overlay.copy(alpha = 0.6f),
                    Color.Transparent,
                    Color.Transparent,
                    Color.Transparent,
                    Color.Transparent,
                )
            )

            Box(Modifier.background(gradient)) {
                when (state) {
                    is PaymentFlow.Loading -> {
                        PaymentSkeleton.SkeletonRows()
                    }

                    is PaymentFlow.Ready -> {
                        val scrollState = ScrollSupport.rememberState()
                        WithdrawScreens.PaymentOptionsScreen(
                            state = state,
                            onAction = post,
                            modifier = ScrollSupport.verticalScroll(Modifier.fillMaxSize(), scrollState, true),
                        )
                    }

                    is PaymentFlow.Error -> {
                        PaymentOptionsError(onAction = post)
                    }
                }
            }
        }
    }

    /**
     * s[index] is read before require runs, so an out-of-range index throws
     * StringIndexOutOfBoundsException rather than this message.
     */
    fun requireHyphenAt(index: Int, s: String) {
        require(s[index] == '-') { "Expected '-' (hyphen) at index $index, but was '${s[index]}'" }
    }

    fun encodeLongToBytes(
        long: Long,
        dst: ByteArray,
        byteIndex: Int,
        startIndexExclusive: Int,
        endIndexInclusive: Int
    ) {
        var index = byteIndex
        // Visits endIndexInclusive − startIndexExclusive bytes of the long, most significant
        // first, and writes two table bytes for each, high byte then low. For example, start 2 and
        // end 4 give i = 5 then 4: the long's third and fourth bytes, written as four bytes in dst
        // from byteIndex.
        for (i in 7 - startIndexExclusive downTo 8 - endIndexInclusive) {
            val numBitsToShift = i shl 3
            val data = d_2.a[((long ushr numBitsToShift) and 0xFF).toInt()]
            dst[index++] = (data shr Byte.SIZE_BITS).toByte()
            dst[index++] = data.toByte()
        }
    }

    /**
     * Reads big-endian, so bytes[i] becomes the top byte. Infix `and` runs before `shl`, so each
     * byte is masked before shifting and negative bytes don't sign-extend. For example, 01 02 … 08
     * gives 0x0102030405060708.
     */
    fun readLongAt(i: Int, bytes: ByteArray): Long {
        return (bytes[i].toLong() and 0xFF shl Long.SIZE_BITS - java.lang.Byte.SIZE) or
                (bytes[i + 1].toLong() and 0xFF shl Long.SIZE_BITS - java.lang.Byte.SIZE * 2) or
                (bytes[i + 2].toLong() and 0xFF shl Long.SIZE_BITS - java.lang.Byte.SIZE * 3) or
                (bytes[i + 3].toLong() and 0xFF shl Long.SIZE_BITS - java.lang.Byte.SIZE * 4) or
                (bytes[i + 4].toLong() and 0xFF shl Long.SIZE_BITS - java.lang.Byte.SIZE * 5) or
                (bytes[i + 5].toLong() and 0xFF shl Long.SIZE_BITS - java.lang.Byte.SIZE * 6) or
                (bytes[i + 6].toLong() and 0xFF shl Long.SIZE_BITS - java.lang.Byte.SIZE * 7) or
                (bytes[i + 7].toLong() and 0xFF)
    }

    /**
     * Adds the implicit bit 52 to the raw 52-bit fraction, so 1.0 (exponent 0, fraction 0) gives
     * 0x10000000000000. Zero and subnormals report exponent −1023 and instead get the fraction
     * shifted left by one, so 0.0 gives 0.
     */
    fun toSignificandBits(number: Double): Long {
        Checks.checkArgument("not a normal value", isNormalValue(number))

        val exponent = Math.getExponent(number)
        val bits = java.lang.Double.doubleToRawLongBits(number)
        val mantissa = (bits and 0xfffffffffffffL)

        return if (exponent == -1023) {
            // Subnormal value
            mantissa shl 1
        } else {
            // Add implicit bit
            mantissa or 0x10000000000000L
        }
    }

    /**
     * getExponent returns 1024 only for NaN and infinities, so every finite value passes, zero and
     * subnormals included.
     */
    fun isNormalValue(number: Double) = Math.getExponent(number) <= 1023
}
