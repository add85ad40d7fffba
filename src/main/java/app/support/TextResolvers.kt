package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.keyboard.TextResolver

/** The text, resolved against the composition's context (the screens' `text.resolve()`). */
@Composable
fun TextResolver.resolve(): String = resolveText(LocalContext.current)

/** [resolve] under the name some screens call it by (`text.asString()`). */
@Composable
fun TextResolver.asString(): String = resolveText(LocalContext.current)
