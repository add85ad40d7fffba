/*
 * Two overloads that return lambdas instead of composing directly. The first returns LazyColumn
 * content: two header items, one subtitleRow per defaultButtons entry and the action button last.
 * The second returns a DisposableEffect body. It builds an ExoPlayer with the context from the
 * service locator, loads and prepares the media, seeds the ready and buffering flags from the
 * current playback state, attaches listeners, publishes the player in playerState and releases it
 * on dispose.
 */
package ui.button.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import di.context.ContextHolder
import app.sdk.core.ServiceLocator
import localisation.ResourceProvider
import media.PlayerBuilderSource
import media.listener.PlaybackStateListener
import media.listener.PlayerEventListener
import ui.label.ButtonStyleLabel
import app.payments.ui.InputComponentFactory

/**
 * Builds the content of the button list: the header items, one row per entry of
 * [defaultButtons] and the action button at the end.
 */
@Suppress("FunctionName")
fun ButtonListBuilder(
    colorFilter: BlendModeColorFilter,
    resourceProvider: ResourceProvider,
    styleProvider: InputComponentFactory,
    designTokens: DesignTokens,
    onButtonClick: () -> Unit,
    buttonShape: RoundedCornerShape,
    label: ButtonStyleLabel
): (LazyListScope) -> Unit {
    return { lazyListScope ->
        lazyListScope.item { ListHeader() }
        // The icon header shares the row icons' tint filter.
        lazyListScope.item { ListHeaderIcon(colorFilter) }
        val buttons = defaultButtons
        // Keys are title resource ids, so titles must be distinct within defaultButtons;
        // LazyColumn throws on duplicate keys. Both strings are resolved through resourceProvider
        // each time a row composes.
        lazyListScope.items(buttons, key = { it.title }) { button ->
            subtitleRow(
                styleProvider,
                colorFilter,
                button.icon,
                resourceProvider.getString(button.title),
                resourceProvider.getString(button.description),
                Modifier
            )
        }
        // Always the last item, after every row.
        lazyListScope.item { ActionButton(designTokens, onButtonClick, buttonShape, label) }
    }
}

/**
 * Creates a player for [mediaItems], reports its playback state through the given callbacks
 * and stores it in [playerState] while the effect is active.
 */
@Suppress("FunctionName")
fun ButtonListBuilder(
    mediaItems: List<MediaItem>,
    onPlaybackEnded: () -> Unit,
    onVideoStarted: () -> Unit,
    onVideoError: () -> Unit,
    isReady: MutableState<Boolean>,
    isBuffering: MutableState<Boolean>,
    playerState: MutableState<ExoPlayer?>
): (DisposableEffectScope) -> DisposableEffectResult {
    return { scope ->
        val onReady = { isReady.value = true }
        // Writes true and false alike, so a buffering flag left over from an earlier player is
        // cleared.
        val onBuffering = { buffering: Boolean -> isBuffering.value = buffering }
        val contextHolder = ServiceLocator.instance.component().services().contextHolder() as ContextHolder
        // A new player is built each time the effect runs.
        val player = PlayerBuilderSource(18, contextHolder.context).builder().build()
        player.setMediaItems(mediaItems)
        player.prepare()
        // prepare() does not wait for the media to load, so this reads the initial state; the
        // listeners added below report later transitions.
        val state = player.playbackState
        if (state == Player.STATE_ENDED) {
            onPlaybackEnded()
        }
        if (state == Player.STATE_READY) {
            onReady()
        }
        onBuffering(state == Player.STATE_BUFFERING)
        // Uses the same callbacks as the checks above, so the initial state and later changes
        // update the flags the same way.
        player.addListener(PlaybackStateListener(onPlaybackEnded, onReady, onBuffering))
        player.addListener(PlayerEventListener(onVideoError, onVideoStarted, player))
        // Published only after the listeners are attached.
        playerState.value = player
        // Releases whatever player playerState holds when the effect leaves composition or
        // restarts.
        scope.onDispose { playerState.value?.release() }
    }
}
