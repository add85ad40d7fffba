package app.support2

/** [String.parseDigits] for the callers that pass the text as the argument: the last four digits of [text]. */
fun parseDigits(text: String): String = text.parseDigits()
