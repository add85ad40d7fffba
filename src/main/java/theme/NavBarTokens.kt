package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.ui.theme.LocalAppColors

/*
 * The bottom bar's (navbar.BottomBarContent) look, from the theme's colour tokens.
 */

/** The bottom bar's tab colours: the selected tab's ([accent]) and the others' ([inactive]). */
class NavBarColors(val accent: Color, val inactive: Color)

/** The app style the bottom bar reads: its tab colours. */
class AppStyle(val colors: NavBarColors)

/** The current app style, from the theme's colour tokens (accent, and the secondary colour for inactive tabs). */
object LocalAppStyle {
    val current: AppStyle
        @Composable get() = LocalAppColors.current.let { AppStyle(NavBarColors(accent = it.accent, inactive = it.secondary)) }
}

/** A tab's label: one small line. */
val NavBarLabelStyle: TextStyle = TextStyle(fontSize = 10.sp, lineHeight = 12.sp)

/** The selected tab's background: the theme's selection colour. */
val NavBarSelectedBackground: Color
    @Composable get() = LocalAppColors.current.selection
