package cvv

/** A card's expiry: the month (1 to 12) and the four-digit year. */
data class ExpiryDate(
    val month: Int,
    val year: Int,
)
