package app.support

/**
 * Reads the optional numbers of rates and stakings (a rate, the rewards earned so far): a value that
 * has not arrived yet counts as zero.
 */
object RateConverter {
    fun toDouble(value: Double?): Double = value ?: 0.0

    /** The rate [value] to multiply an amount by, 0 when there is none. */
    fun parseRate(value: Double?): Double = value ?: 0.0
}
