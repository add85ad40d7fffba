package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.media3.common.Player
import androidx.media3.ui.compose.PlayerSurface

/** Where [player]'s video is drawn (nothing while there is no player). */
@Composable
fun VideoSurface(player: Player?, modifier: Modifier = Modifier) {
    if (player != null) PlayerSurface(player = player, modifier = modifier)
}
