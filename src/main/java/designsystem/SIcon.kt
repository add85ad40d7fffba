package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.support.AppIcon
import app.support.StateScreenKt

/** The design system's icon: the image [uiModel] as a decorative icon ([AppIcon]), tinted by [tint]. */
@Composable
fun SIcon(uiModel: StateScreenKt, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    AppIcon(uiModel, modifier, tint)
