package app.support

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object GradientMapper {

    /**
     * A horizontal gradient from start to end (ARGB), or null unless both colours are set.
     */
    fun toBrush(start: Long?, end: Long?): Brush? {
        if (start == null || end == null) return null
        return Brush.horizontalGradient(listOf(Color(start), Color(end)))
    }
}
