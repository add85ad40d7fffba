package app.support

/** An amount typed in the user's locale (grouping separators dropped); blank or unreadable text gives 0. */
fun parseAmount(value: String): Double = parseDouble(value)
