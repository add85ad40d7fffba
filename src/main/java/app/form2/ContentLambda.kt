package app.form2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.support.HintMessage
import component.state.InputComponentState
import qa.ViewStyle

/**
 * Content shown inside an animated visibility block; falls back to a fixed color
 * when the style has no text style.
 */
@Composable
fun AnimatedVisibilityScope.AnimatedHintContent(viewStyle: ViewStyle, inputState: InputComponentState) {
    // The fixed color is used only when the hint style has no text style or that style has no
    // color.
    HintMessage(
        viewStyle.hintStyle.textStyle?.color ?: Color(0xFFAD283E),
        viewStyle.hintStyle,
        inputState.hint,
    )
}
