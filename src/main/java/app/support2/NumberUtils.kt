package app.support2

/** A missing amount or rate counts as zero. */
fun Double?.orZero(): Double = this ?: 0.0

/** The call form of orZero: orZero(amount). */
@JvmName("orZeroOf")
fun orZero(value: Double?): Double = value.orZero()
