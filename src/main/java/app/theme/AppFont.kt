package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.ui.theme.LocalAppTypography

/** The text styles by the size names the IBAN picker uses: large and small body text. */
object AppFont {
    @Composable
    fun BodyL(): TextStyle = LocalAppTypography.current.body16

    @Composable
    fun BodyS(): TextStyle = LocalAppTypography.current.caption14
}
