package app.support2

/** A missing amount or rate counts as zero. */
fun Double?.orZero(): Double = this ?: 0.0
