package app.support

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

/**
 * A list row's background: the selection colour while [isSelected], else [color] ([isEnabled] does
 * not change it).
 */
fun Modifier.listItemBackground(isEnabled: Boolean, isSelected: Boolean, color: Color = AppColors.surface): Modifier =
    background(if (isSelected) AppColors.selection else color)
