/*
 * Pairs a width and a height; DEFAULT uses PixelDimension.Default for both.
 */
package app.ui.size

data class Size2(val width: Dimension, val height: Dimension) {

    override fun toString() = "Size(width=$width, height=$height)"

    companion object {

        val DEFAULT = Size2(PixelDimension.Default, PixelDimension.Default)
    }
}
