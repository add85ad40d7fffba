package theme

import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

/** Colours of the top bar's controls. */
object Palette {
    /** The fill of the bar's round buttons (settings), over their soft shadow. */
    val buttonBackground: Color = AppColors.card
}
