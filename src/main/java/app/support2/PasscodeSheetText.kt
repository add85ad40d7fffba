package app.support2

/** A passcode sheet button's label as the sheet shows it: in upper case (the reset button). */
fun String.unlock(): String = uppercase()
