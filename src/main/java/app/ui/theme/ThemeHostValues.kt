package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle

/** The current theme (colours, type styles, button kinds), as `ThemeHost.theme.colors.textPrimary`. */
val ThemeHost.theme: ThemeValues
    @Composable @ReadOnlyComposable get() = LocalAppTheme.current

/** The current type styles, as `ThemeHost.typography.heading` (and `.current.label12`). */
val ThemeHost.typography: AppTypography
    @Composable @ReadOnlyComposable get() = typographyProvider.current

/** The current colours, as `ThemeHost.colors.text.primary` (the staking result screens). */
val ThemeHost.colors: ColorTokens
    @Composable @ReadOnlyComposable get() = colorsProvider.current

/** The type styles themselves, for the screens that read them as `typography.current`. */
val AppTypography.current: AppTypography get() = this

/** The screens' name for the heading style ([AppTypography.headline]). */
val AppTypography.heading: TextStyle get() = headline

/** The colour of primary text (ColorRoles.textPrimary()), as `theme.colors.textPrimary`. */
val ColorTokens.textPrimary: androidx.compose.ui.graphics.Color get() = onBackground
