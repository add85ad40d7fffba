package app.ui.size

/** One side of a [Size2]: a count of pixels, or [PixelDimension.Default], no count given. */
sealed interface Dimension
