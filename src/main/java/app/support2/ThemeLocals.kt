package app.support2

import app.ui.theme.ColorRoles
import app.ui.theme.ColorTokens
import app.ui.theme.ThemeHost

/** The theme's colours as the password screens read them (`LocalColorsProvider.current.tokens.textPrimary()`). */
val LocalColorsProvider = ThemeHost.colorsProvider

/** These colours by the role they play on a screen. */
val ColorTokens.tokens: ColorRoles get() = palette
