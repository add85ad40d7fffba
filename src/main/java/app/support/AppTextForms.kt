package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** [AppText] with its text style given under the name the preview dialogs pass it ([shape]). */
@Composable
fun AppText(text: String, modifier: Modifier = Modifier, shape: TextStyle) = AppText(text = text, modifier = modifier, style = shape)
