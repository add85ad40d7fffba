package app.ui.button

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A filled button showing [text] in [colors]; a tap calls [onClick]. */
@Composable
fun PlainButton(modifier: Modifier = Modifier, text: String, colors: ButtonColors, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier, colors = colors) {
        Text(text)
    }
}
