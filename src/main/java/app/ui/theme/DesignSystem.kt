package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The theme's colours as the screens read them: `LocalAppColors.current.<role>`. */
val LocalAppColors = ThemeHost.colorsProvider

/** The theme's type styles as the screens read them: `LocalAppTypography.current.<style>`. */
val LocalAppTypography = ThemeHost.typographyProvider

/** The corner shapes of the app's cards, fields, chips and panels. */
object AppShapes {
    val small: Shape = RoundedCornerShape(8.dp)
    val medium: Shape = RoundedCornerShape(12.dp)
    val large: Shape = RoundedCornerShape(16.dp)
    val card: Shape = RoundedCornerShape(16.dp)
    val panel: Shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    val banner: Shape = RoundedCornerShape(12.dp)
    val chip: Shape = RoundedCornerShape(50)
    val rounded: Shape = RoundedCornerShape(4.dp)

    /** Only the bottom edge: a border drawn with it underlines the row. */
    val bottomLine: Shape = GenericShape { size, _ ->
        moveTo(0f, size.height)
        lineTo(size.width, size.height)
    }
}

/** The theme as one value: its colours, its type styles and the button kinds drawn in its colours. */
class ThemeValues(val colors: ColorTokens, val typography: AppTypography) {
    val buttons: ButtonPalettes get() = colors.buttons
}

/** The current theme, as the screens read it: `LocalAppTheme.current.colors.background`. */
object LocalAppTheme {
    val current: ThemeValues
        @Composable @ReadOnlyComposable get() = ThemeValues(ThemeHost.colorsProvider.current, ThemeHost.typographyProvider.current)
}

/** The colours that tell a rise, a fall and no change apart, and the warning and info roles. */
typealias AppPalette = AppColors

/** The theme's colours and type styles under the shorter names some screens import. */
val LocalColors = ThemeHost.colorsProvider
val LocalTypography = ThemeHost.typographyProvider
