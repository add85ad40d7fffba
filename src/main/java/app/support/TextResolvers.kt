package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.keyboard.TextResolver

/** The text, resolved against the composition's context (the screens' `text.resolve()`). */
@Composable
fun TextResolver.resolve(): String = resolveText(LocalContext.current)
