package app.buycrypto2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** Drawable [id] as a decorative icon in [tint] (ComposeUtils.DrawIcon under the names this screen passes). */
@Composable
fun DrawIcon(id: Int, tint: Color) {
    Icon(painterResource(id), null, tint = tint)
}
