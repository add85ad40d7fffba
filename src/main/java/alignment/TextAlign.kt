package alignment

/**
 * Where a payment component's text sits on its line; the Compose mapping (TypographyMapper) makes
 * LEFT the start and RIGHT the end of the line.
 */
enum class TextAlign { LEFT, CENTER, RIGHT }
