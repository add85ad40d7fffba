package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.LocalAppColors

/** A badge's pill: the theme's badge background. */
val BadgeColor: Color
    @Composable get() = LocalAppColors.current.palette.badgeBackground()

/** The pattern drawn over a badge's pill: the theme's accent colour. */
val BadgePatternColor: Color
    @Composable get() = LocalAppColors.current.accent

/** A switch's track while checked: the theme's primary colour. */
val CheckedTrackColor: Color
    @Composable get() = LocalAppColors.current.primary

/** A pop-up menu's background: the theme's surface colour. */
val MenuBackgroundColor: Color
    @Composable get() = LocalAppColors.current.surface

/** A card's background: the theme's surface colour. */
val CardBackground: Color
    @Composable get() = LocalAppColors.current.surface

/** An outlined field's border: the theme's outline colour. */
val OutlineColor: Color
    @Composable get() = LocalAppColors.current.outline
