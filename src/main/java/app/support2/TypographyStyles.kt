package app.support2

import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppTypography

/** The title style (the typography's title) under the name the preview dialogs read. */
val AppTypography.titleStyle: TextStyle get() = title

/** The body style (the typography's body) under the name the preview dialogs read. */
val AppTypography.bodyStyle: TextStyle get() = body
