package app.keyboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** This text in the composition's context. */
@Composable
fun TextResolver.asString(): String = resolveText(LocalContext.current)
