package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An icon source drawn as is ([IconComponents.renderIcon]), under the name the status and support rows call it by. */
@Composable
fun ImageIcon(icon: CurrencyUiModel, modifier: Modifier = Modifier) = IconComponents.renderIcon(icon, modifier)
