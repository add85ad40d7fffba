package app.form2

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.jalronex.application.R

/** A result card's colours: its background and the pattern drawn over it. */
data class ResultColors(val backgroundColor: Color, val patternColor: Color)

/** The pattern drawn over a result card's background. */
enum class ResultPattern(@DrawableRes val resource: Int) {
    RADIAL_BUBBLES(R.drawable.exchange_pattern_bubbles),
    DIAGONAL_STEPS(R.drawable.exchange_pattern_steps),
}
