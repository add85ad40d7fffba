/*
 * Plays a list of media items in one ExoPlayer as a full-screen, story-style viewer. Two entry
 * points turn raw resource ids or HLS URLs into media items and pass them to the shared player
 * composable. That composable owns the player's lifetime and turns player callbacks into state for
 * a title, a loading spinner and a progress bar. It also handles taps to step between items, a
 * downward swipe to close, and an error overlay with retry. The file ends with small stream and
 * array helpers.
 */
package app.support2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.compose.modifiers.resizeWithContentScale
import androidx.media3.ui.compose.state.rememberPresentationState
import app.R
import app.draw.ResourceId
import app.support.IconComponents
import app.support.Text
import app.support.VideoSurface
import com.jalronex.application.view.button.AppButton
import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import kotlinx.coroutines.isActive
import video.player.ErrorState
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable

@Composable
fun showResourceVideos(
    videoResList: List<Int>,
    kind: String?,
    errorState: ErrorState?,
    onPlaybackEnded: () -> Unit,
    onSwipeClose: () -> Unit,
    onVideoLoadingError: () -> Unit,
    onNoConnectionError: () -> Unit,
    onRetryClicked: () -> Unit
) {
    // remember has no key, so the items are built once for this call site and a different
    // videoResList passed on recomposition is not picked up.
    val mediaItems = remember {
        videoResList.map {
            // Each raw resource id becomes a URI that the player's raw-resource data source can
            // open.
            MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(it))
        }
    }
    showVideoPlayer(
        mediaItems,
        kind,
        errorState,
        onPlaybackEnded,
        onSwipeClose,
        onVideoLoadingError,
        onNoConnectionError,
        onRetryClicked
    )
}

@Composable
fun showUrlVideos(
    urls: List<String>,
    kind: String?,
    errorState: ErrorState?,
    onPlaybackEnded: () -> Unit,
    onSwipeClose: () -> Unit,
    onVideoLoadingError: () -> Unit,
    onNoConnectionError: () -> Unit,
    onRetryClicked: () -> Unit
) {
    val mediaItems = remember {
        urls.map {
            // Setting the M3U8 MIME type makes the player treat each URL as an HLS playlist
            // whatever the URL looks like.
            MediaItem.Builder()
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .setUri(it)
                .build()
        }
    }

    showVideoPlayer(mediaItems, kind, errorState, onPlaybackEnded, onSwipeClose, onVideoLoadingError, onNoConnectionError, onRetryClicked)
}

/**
 * Creates one player per entry into composition, feeds it mediaItems and starts playback when
 * ready. Listener callbacks and a per-frame polling loop write into state that drives the UI.
 * Gestures and the retry button call back into the player through that same state.
 */
@Composable
fun showVideoPlayer(
    mediaItems: List<MediaItem>,
    kind: String?,
    errorState: ErrorState?,
    onPlaybackEnded: () -> Unit,
    onClose: () -> Unit,
    onVideoLoadingError: () -> Unit,
    onNoConnectionError: () -> Unit,
    onRetryClicked: () -> Unit
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    // The player is held in state so that readers such as the surface and presentation state
    // recompose once the effect sets it, and again when dispose clears it.
    val exoPlayer = remember { mutableStateOf<ExoPlayer?>(null) }
    // Goes true on the first start of playback and is never reset, so the kind title hides only
    // once.
    val remainderVisible = remember { mutableStateOf<Boolean>(false) }
    // True while the player is buffering; retry also sets it to show the spinner at once.
    val animatedState = remember { mutableStateOf<Boolean>(false) }
    // Keyed on Unit, the player is created once. The listener is attached before prepare so the
    // state changes that prepare triggers are seen. onDispose detaches it and releases the player.
    DisposableEffect(Unit) {
        val player = createVideoPlayer(context)
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    remainderVisible.value = true
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                animatedState.value = playbackState == Player.STATE_BUFFERING
                if (playbackState == Player.STATE_ENDED) {
                    onPlaybackEnded()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // Only a network connection failure counts as no connection; every other error
                // code is reported as a loading error.
                if (error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED) {
                    onNoConnectionError()
                } else {
                    onVideoLoadingError()
                }
            }
        }
        player.addListener(listener)
        player.setMediaItems(mediaItems)
        player.prepare()
        player.playWhenReady = true
        exoPlayer.value = player
        onDispose {
            player.removeListener(listener)
            player.release()
            exoPlayer.value = null
        }
    }
    // Resumes playback when the lifecycle resumes, and pauses on pause or when leaving
    // composition.
    LifecycleResumeEffect(Unit) {
        exoPlayer.value?.play()
        onPauseOrDispose { exoPlayer.value?.pause() }
    }
    // Keyed on the current player, so it is rebuilt when the player goes from null to created.
    val presentationState = rememberPresentationState(exoPlayer.value)
    val scaledModifier = Modifier.resizeWithContentScale(ContentScale.Fit, presentationState.videoSizeDp)
    // Index of the item being played and its progress, shared by the progress bar and the gestures.
    val currentIndex = remember { mutableIntStateOf(0) }
    val progress = remember { mutableFloatStateOf(0f) }
    // It reads the state holders, not their values, so the unkeyed lambda still sees the current
    // player. With no previous item it restarts the current one from 0.
    val onPrevious = remember {
        {
            exoPlayer.value?.let { player ->
                if (player.hasPreviousMediaItem()) {
                    player.seekToPreviousMediaItem()
                } else {
                    player.seekTo(0)
                }
                currentIndex.intValue = player.currentMediaItemIndex
            }
            progress.floatValue = 0f
        }
    }
    // Keyed on mediaItems because it reads lastIndex. On the last item taps do nothing. The index
    // is bumped right away and later overwritten by the polling loop from the player.
    val onNext = remember(mediaItems) {
        {
            if (currentIndex.intValue < mediaItems.lastIndex) {
                exoPlayer.value?.seekToNextMediaItem()
                currentIndex.intValue += 1
                progress.floatValue = 0f
            }
        }
    }
    // Used as the tap detector's key so the detector restarts once the player exists.
    val player = exoPlayer.value
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("video_player")
            .composed {
                Modifier
                    .pointerInput(player) {
                        detectTapGestures(
                            onTap = { offset ->
                                if (offset.x < size.width / 2) onPrevious() else onNext()
                            }
                        )
                    }
                    .pointerInput(Unit) {
                        // Sums the drag in pixels; y grows downward, so a positive net total means
                        // a downward swipe. For example, +30 then -10 gives 20 and closes. The
                        // total resets after each gesture.
                        var dragged = 0f
                        detectVerticalDragGestures(
                            onDragEnd = {
                                if (dragged > 0) onClose()
                                dragged = 0f
                            },
                            onVerticalDrag = { _, amount -> dragged += amount }
                        )
                    }
            }
    ) {
        LaunchedEffect(Unit) {
            // withFrameNanos suspends until the next frame, so this updates once per frame and
            // stops when the effect is cancelled. Duration is checked because an unknown duration
            // is not positive. For example, position 3000 with duration 12000 gives 0.25.
            while (isActive) {
                exoPlayer.value?.let { current ->
                    currentIndex.intValue = current.currentMediaItemIndex
                    val duration = current.duration
                    progress.floatValue =
                        if (duration > 0) current.currentPosition.toFloat() / duration else 0f
                }
                withFrameNanos { }
            }
        }
        VideoSurface(exoPlayer.value, scaledModifier)
        // Shows the kind text until playback first starts, then fades it out; a null kind shows
        // nothing.
        AnimatedVisibility(visible = !remainderVisible.value, exit = fadeOut()) {
            kind?.let {
                Text(it, Modifier, LocalAppTypography.current.title40, AppColors.White, TextAlign.Center)
            }
        }
        // One segment per media item, with the current index and fraction from the polling loop.
        VideoProgressBar(
            progress = progress.floatValue,
            segmentCount = mediaItems.size,
            currentIndex = currentIndex.intValue,
            modifier = Modifier
                .padding(start = 16.dp, top = 52.dp, end = 16.dp)
                .testTag("progress_bar")
        )
        AnimatedVisibility(
            visible = animatedState.value,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            CircularProgressIndicator()
        }
        // The close icon, message and retry button are drawn only while errorState is non-null;
        // the icon and texts come from its fields.
        errorState?.let {
            IconComponents.renderIcon(
                ResourceId(R.drawable.ic_cross_circle),
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 66.dp, end = 16.dp)
                    .clickable { onClose() }
                    .testTag("close_button")
            )
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .testTag("error_content"),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                IconComponents.renderIcon(it.icon, Modifier.size(44.dp))
                Text(
                    stringResource(it.titleId),
                    Modifier.padding(top = 4.dp),
                    LocalAppTypography.current.title40,
                    AppColors.White,
                    TextAlign.Center
                )
                Text(
                    stringResource(it.msgId),
                    Modifier
                        .padding(top = 2.dp)
                        .width(165.dp),
                    LocalAppTypography.current.title40,
                    AppColors.White,
                    TextAlign.Center
                )
            }
            // The click shows the spinner, re-prepares the same player so it can try again after
            // the error, and then notifies the caller.
            AppButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                    .testTag("retry_button"),
                text = stringResource(R.string.Retry),
                colors = LocalAppColors.current.buttons.prominent,
                onClick = {
                    animatedState.value = true
                    exoPlayer.value?.prepare()
                    onRetryClicked()
                }
            )
        }
    }
}

/**
 * A null receiver does nothing. RuntimeExceptions from close still propagate; any other exception
 * is swallowed.
 */
fun Closeable?.closeQuietly() {
  if (this == null) return
  try {
    close()
  } catch (rethrown: RuntimeException) {
    throw rethrown
  } catch (ignored: Exception) {
  }
}

/**
 * An IntArray is widened into a new LongArray element by element. A LongArray is returned as the
 * same instance. Any other value, null included, gives null.
 */
fun Serializable?.toLongArray(): LongArray? {
  if (this is IntArray) {
    return LongArray(size) { this[it].toLong() }
  } else if (this is LongArray) {
    return this
  }
  return null
}
/**
 * Reads through an 8 KiB buffer until read returns a negative count; a zero-length read writes
 * nothing and keeps going. Neither stream is flushed or closed here.
 */
@Throws(IOException::class)
fun InputStream.copyTo(out: OutputStream) {
  val buffer = ByteArray(8 * 1024)
  var bytes = this.read(buffer)
  while (bytes >= 0) {
    out.write(buffer, 0, bytes)
    bytes = this.read(buffer)
  }
}
/**
 * A null prefix gives false. An empty prefix gives true, because all on no indices is true. A
 * prefix longer than the array gives false. For example, [1,2,3] starts with [1,2] but not with
 * [1,2,3,4].
 */
fun ByteArray.startsWith(bytes: ByteArray?): Boolean {
  if (bytes == null) return false
  if (size >= bytes.size) {
    return bytes.indices.all { bytes[it] == this[it] }
  }
  return false
}
