package app.text

import java.util.Locale

/** [text] with its first letter in title case by the default locale's rules; the rest is kept. */
fun capitalizeDefault(text: String): String =
    text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
