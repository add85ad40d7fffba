package app.support2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer

/** The player the video screens play their items with. */
fun createVideoPlayer(context: Context): ExoPlayer = ExoPlayer.Builder(context).build()

/**
 * One bar per video: the ones before [currentIndex] full, the current one at [progress] (0 to 1),
 * the ones after it empty.
 */
@Composable
fun VideoProgressBar(progress: Float, segmentCount: Int, currentIndex: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        repeat(segmentCount) { index ->
            val value = when {
                index < currentIndex -> 1f
                index == currentIndex -> progress.coerceIn(0f, 1f)
                else -> 0f
            }
            LinearProgressIndicator(
                progress = { value },
                modifier = Modifier.weight(1f),
                color = Color.White,
                trackColor = Color.White.copy(alpha = 0.3f),
            )
        }
    }
}
