package extensions

/** An amount typed by the user, in the device's number format; blank or unreadable text is 0.0. */
fun parseAmount(value: String): Double = app.support.parseDouble(value)
