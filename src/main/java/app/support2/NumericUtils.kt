package app.support2

import java.math.BigDecimal
import java.math.RoundingMode
import java.security.cert.X509Certificate
import kotlin.math.abs
import okio.ByteString.Companion.toByteString

internal fun Double.isNearZero(): Boolean = abs(this) < 1e-9

/** The property form of [isNearZero] that the transfer review reads. */
internal val Double.isNearZero: Boolean
    @JvmName("isNearZeroValue") get() = isNearZero()

internal fun valueOrZero(value: Double?): Double = value ?: 0.0

/**
 * SHA-256 pin of the certificate's public key, formatted as "sha256/<base64>".
 */
internal fun sha256Pin(certificate: X509Certificate): String {
    require(certificate is X509Certificate) { "Certificate pinning requires X509 certificates" }
    return "sha256/" + certificate.publicKey.encoded.toByteString().sha256().base64()
}

fun roundToScale(value: Double, scale: Int, roundingMode: RoundingMode): Double {
    require(scale >= 0)
    // valueOf goes through Double.toString, so 2.675 at scale 2 with HALF_UP gives 2.68. NaN and
    // infinities throw here and come back as 0.0.
    val decimal = try {
        BigDecimal.valueOf(value)
    } catch (e: Exception) {
        BigDecimal.ZERO
    }
    return decimal.setScale(scale, roundingMode).toDouble()
}

/** The number helpers as the view models call them, by this file's name. */
object NumericUtils {
    /** [value], or 0 when there is none. */
    fun orZero(value: Double?): Double = valueOrZero(value)

    /** [value] as a plain Double, 0 when there is none. */
    fun toDouble(value: Double?): Double = valueOrZero(value)
}

/** The receiver form of [roundToScale] (the withdraw form's amount chips). */
@JvmName("roundedToScale")
fun Double.roundToScale(scale: Int, roundingMode: RoundingMode): Double = roundToScale(this, scale, roundingMode)
