package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The current theme under the name the pre-market screens read it. */
val LocalVengaTheme: LocalAppTheme get() = LocalAppTheme

/** The screen's background colour. */
val ColorTokens.screenBackground: Color get() = background
