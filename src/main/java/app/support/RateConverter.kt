package app.support

/** Reads the rates and amounts that the staking screens compute with. */
object RateConverter {
    /** [value] as a plain Double, 0 when there is none. */
    fun toDouble(value: Double?): Double = value ?: 0.0

    /** The rate [value] to multiply an amount by, 0 when there is none. */
    fun parseRate(value: Double?): Double = value ?: 0.0
}
