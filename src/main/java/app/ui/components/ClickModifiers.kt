package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A modifier that calls [onClick] on a tap. */
fun onClickModifier(onClick: () -> Unit): Modifier = Modifier.clickable(onClick = onClick)
