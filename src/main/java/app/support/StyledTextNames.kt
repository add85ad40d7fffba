package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import component.ComponentStyle
import component.state.TextLabelState

/** The styled label as the remember-me screens call it from composition: its style and its text's state. */
@Composable
fun styledText(style: ComponentStyle, text: TextLabelState) = styledText(style, text, currentComposer, 0)

/** The styled label under the name the button list's rows call it ([AppText] with a style and a state). */
@Composable
fun AppText(style: ComponentStyle, state: TextLabelState) = styledText(style, state, currentComposer, 0)
