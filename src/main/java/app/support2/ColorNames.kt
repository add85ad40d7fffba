package app.support2

import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorTokens

/** The theme's secondary text colour under the name the terms screen reads it by. */
val ColorTokens.secondaryText: Color get() = textSecondary
