package app.patterns

/** Patterns for cleaning up text. */
object TextPatterns {
    /** A run of separators (whitespace, line breaks), replaced by one space. */
    val separators = Regex("\\s+")
}
