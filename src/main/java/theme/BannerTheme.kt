package theme

import app.ui.theme.AppShapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

import app.ui.theme.LocalAppColors

/** The outline of the dashboard's banners: the theme's border colour. */
val BannerBorderColor: Color
    @Composable get() = LocalAppColors.current.border

/** The dashboard banners' rounded outline. */
val BannerShape: Shape = AppShapes.banner

/** Secondary (supporting) text: the theme's secondary text colour. */
val SecondaryTextColor: Color
    @Composable get() = LocalAppColors.current.textSecondary
