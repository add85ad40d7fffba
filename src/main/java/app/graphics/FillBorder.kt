/*
 * Badge border whose width and colour become BadgeDrawable's border; both must be non-null for the
 * border to be drawn.
 */
package app.graphics

import androidx.annotation.ColorInt
import app.support2.BadgeBorder

data class FillBorder(
    val strokeWidth: Float?,
    @param:ColorInt val strokeColor: Int?
) : BadgeBorder() {
    override fun toString(): String = "Fill(strokeWidth=$strokeWidth, strokeColor=$strokeColor)"
}
