package app.graphics

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp

/** The unselected pages' segments: a dim bar. */
private val pageSegmentColor = Color(0x33000000)

/**
 * Draws a page indicator across the strip: [size] equal segments with a small gap, the
 * [selectedPage]'s segment as [badge], the others as dim rounded bars. Nothing is drawn for no pages.
 */
fun DrawScope.drawPageIndicator(selectedPage: Int, size: Int, badge: BadgeDrawable) {
    if (size <= 0) return
    val width = this.size.width
    val height = this.size.height
    val gap = 4.dp.toPx()
    val segment = (width - gap * (size - 1)) / size
    for (page in 0 until size) {
        val left = page * (segment + gap)
        if (page == selectedPage) {
            badge.setBounds(left.toInt(), 0, (left + segment).toInt(), height.toInt())
            drawIntoCanvas { badge.draw(it.nativeCanvas) }
        } else {
            drawRoundRect(
                color = pageSegmentColor,
                topLeft = Offset(left, 0f),
                size = Size(segment, height),
                cornerRadius = CornerRadius(height / 2, height / 2),
            )
        }
    }
}
