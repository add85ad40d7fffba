/*
 * Renders one saved-card row and provides Ktor helpers that duplicate a byte stream. SavedCardRow
 * works out a disabled flag and an accent colour, then passes them on to SavedCardRowComposable.
 * The channel helpers read the whole source into memory, write the same bytes to two channels, and
 * close both with the copy job's completion cause. writeContent uses pipeInto for two receiver
 * kinds and writes to or closes the target directly for the others.
 */
package app.support

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.garvatro.components.ui.utils.extensions.Utils
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.toByteArray
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.writer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import savedcard.ui.SavedCardRowComposable
import state.CardDesignState

@Composable
fun SavedCardRow(
    tokens: DesignTokens,
    item: SavedCardRowItem,
    isSelected: Boolean,
    cvvContent: (@Composable () -> Unit)? = null,
    cardDesignState: CardDesignState? = null,
    isInteractive: Boolean = false,
    onIconLoadError: (String) -> Unit = {},
    accessibilityLabel: String? = null,
    testTag: String,
    footerContent: @Composable () -> Unit,
    showSelectionIndicator: Boolean = true,
    showDeleteButton: Boolean = true,
    labelContent: (@Composable () -> Unit)? = null
) {
    // A card that is unsupported or expired cannot be chosen.
    val isDisabled = !(item.isSupported && !item.isExpired)
    // Selection wins over the disabled state, so a selected but expired card still gets the action
    // colour.
    val accentColor = when {
        isSelected -> Utils.actionColor(tokens)
        isDisabled -> Utils.disabledColor(tokens)
        else -> Utils.primaryColor(tokens)
    }
    // Disabled rows get no click handler, so onSelect is never called for them.
    val baseModifier = if (!isDisabled) Modifier.clickable { item.onSelect() } else Modifier
    SavedCardRowContainer(
        modifier = baseModifier,
        testTag = testTag,
        content = {
            SavedCardRowComposable(
                item = item,
                isSelected = isSelected,
                isInteractive = isInteractive,
                accessibilityLabel = accessibilityLabel,
                cardDesignState = cardDesignState,
                showSelectionIndicator = showSelectionIndicator,
                showDeleteButton = showDeleteButton,
                labelContent = labelContent,
                cvvContent = cvvContent,
                footerContent = footerContent,
                isDisabled = isDisabled,
                tokens = tokens,
                accentColor = accentColor,
                onIconLoadError = onIconLoadError
            )
        }
    )
}

fun ByteReadChannel.pipeInto(first: ByteWriteChannel, second: ByteChannel) {
    GlobalScope.launch(Cq.T_2.a) {
        // The entire source is buffered before either write, so neither channel receives a byte
        // until the source ends.
        val bytes = this@pipeInto.toByteArray()
        first.writeFully(bytes)
        second.writeFully(bytes)
    }.invokeOnCompletion { cause ->
        first.close(cause)
        // A null cause closes both channels normally, while a failure or cancellation is passed on
        // to both readers.
        second.close(cause)
    }
}

// Writes the body into the target channel; streamed bodies are also copied into a fresh channel
// that the returned wrapper exposes.
suspend fun lo.e_2.writeContent(
    target: ByteChannel
): lo.e_2 = when (this) {
    is lo.c_2 -> {
        val bytes = e()
        target.writeFully(bytes, 0, bytes.size)
        // Closing lets the reader of target see the end of the stream after the bytes.
        target.flushAndClose()
        this
    }
    is lo.d_2 -> {
        // Auto-flush is off for this copy, unlike the channels made in createChannelPair.
        val copy = ByteChannel(false)
        e().pipeInto(target, copy)
        Zn.f_2(this, copy)
    }
    is lo.a_2 -> {
        val copy = ByteChannel(false)
        val content = this
        // writeTo fills the writer's channel in its own coroutine, and the read side of that
        // channel becomes the source to duplicate.
        val source = GlobalScope.writer(Cq.T_2.a) {
            content.writeTo(channel)
        }.channel
        source.pipeInto(target, copy)
        Zn.f_2(this, copy)
    }
    is go.b_2 -> {
        // Nothing is written here. The target is only closed, and the receiver is returned
        // unchanged.
        target.flushAndClose()
        this
    }
    else -> throw NoWhenBranchMatchedException()
}

fun ByteReadChannel.createChannelPair(
    coroutineScope: CoroutineScope
): Pair<ByteChannel, ByteChannel> {
    val first = ByteChannel(true)
    val second = ByteChannel(true)
    // The copy is launched in the caller's scope, so cancelling that scope stops it and closes
    // both channels with the cancellation cause.
    coroutineScope.launch {
        val bytes = this@createChannelPair.toByteArray()
        first.writeFully(bytes)
        second.writeFully(bytes)
    }.invokeOnCompletion { cause ->
        first.close(cause)
        second.close(cause)
    }
    // Returns at once, and the channels fill only after the source has been read to its end.
    return Pair(first, second)
}
