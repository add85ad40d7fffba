package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The call form AppImage(modifier, asset = image) of the reward card: [asset] drawn as AppImage(image); nothing when null. */
@Composable
fun AppImage(modifier: Modifier = Modifier, asset: StateScreenKt?) {
    if (asset != null) AppImage(image = asset, modifier = modifier)
}
