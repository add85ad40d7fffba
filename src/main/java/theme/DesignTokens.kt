package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.ui.theme.AppColors
import app.ui.theme.AppShapes

/** The outline of bordered fields and boxes. */
val BorderColor: Color = AppColors.border

/** The corner shape of medium elements (fields, value boxes). */
val MediumShape: Shape = AppShapes.medium

/** The corner shape of cards (the fiat wallets' list card). */
val CardShape: Shape = AppShapes.card
