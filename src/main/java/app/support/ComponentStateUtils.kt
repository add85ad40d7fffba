/*
 * Tracks how much of the balance card list item is on screen, builds a Decompose
 * DefaultComponentContext for an owner, and tests a byte against the UTF-8 continuation-byte
 * range. BalanceCard observes the LazyListState layout through snapshotFlow and invokes its
 * callback for low visibility fractions. createComponentContext joins a fresh BackDispatcher to
 * the owner's platform back dispatcher and passes it to rememberComponentContext. The
 * ComponentStateUtils object only forwards to these top-level extensions.
 */
package app.support

import android.os.Bundle
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import com.arkivanov.essenty.backhandler.BackDispatcher
import app.exchange2.lambda.MultiBackCallback
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.instancekeeper.InstanceKeeperDispatcher
import com.arkivanov.essenty.statekeeper.SerializableContainer
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher
import com.arkivanov.essenty.statekeeper.putSerializableContainer
import kotlinx.serialization.builtins.serializer

/**
 * Reports the visible fraction of the "balance_card" list item whenever it drops below [threshold].
 */
@Composable
fun BalanceCard(listState: LazyListState, threshold: Float = 0.5f, onLessThanThreshold: (Float) -> Unit) {
    val itemKey = "balance_card"
    // The effect restarts, and drops its old collector, whenever the list state, key or threshold
    // changes.
    LaunchedEffect(listState, itemKey, threshold) {
        // snapshotFlow re-reads layoutInfo on each layout change and emits only when the computed
        // fraction differs from the previous one.
        snapshotFlow {
            val layoutInfo = listState.layoutInfo
            val item = layoutInfo.visibleItemsInfo.firstOrNull { it.key == itemKey }
            // A scrolled-off or zero-sized item yields 0f, which also keeps the division below
            // from dividing by zero.
            if (item == null || item.size <= 0) {
                0f
            } else {
                // Clamping both edges to the viewport gives the visible span, e.g. offset 750,
                // size 100, viewport end 800 gives 750..800, so 50 / 100 = 0.5.
                val visibleStart = maxOf(item.offset, layoutInfo.viewportStartOffset)
                val visibleEnd = minOf(item.offset + item.size, layoutInfo.viewportEndOffset)
                (visibleEnd - visibleStart).coerceAtLeast(0).toFloat() / item.size
            }
        }.collect { fraction ->
            if (fraction < threshold) {
                // Fires once per distinct fraction below the threshold, so it repeats as the card
                // keeps scrolling away; rising above the threshold reports nothing.
                onLessThanThreshold(fraction)
            }
        }
    }
}

/**
 * State saving is always allowed here. Each call registers a new MultiBackCallback, so calling it
 * twice on one owner adds two callbacks.
 */
fun <T> T.createComponentContext(): DefaultComponentContext
        where T : SavedStateRegistryOwner, T : OnBackPressedDispatcherOwner, T : ViewModelStoreOwner {
    val isStateSavingAllowed: () -> Boolean = { true }
    val backHandler = BackDispatcher()
    onBackPressedDispatcher.addCallback(MultiBackCallback(backHandler))
    return rememberComponentContext(
        backHandler = backHandler,
        isSavingAllowed = isStateSavingAllowed
    )
}

/**
 * UTF-8 continuation bytes 0x80–0xBF are -128..-65 as signed bytes, so any value above -65 starts
 * a character or is ASCII.
 */
inline val Byte.isNotUtf8ContinuationByte: Boolean
    inline get() {
        val i = toInt()

        return i > -65
    }

/** The component-context helpers as the screens call them, by this file's name. */
internal object ComponentStateUtils {
    /**
     * The call on owner resolves to the top-level extension, not to this member, because this
     * member takes the owner as a parameter.
     */
    fun <T> createComponentContext(owner: T): DefaultComponentContext
        where T : SavedStateRegistryOwner, T : OnBackPressedDispatcherOwner, T : ViewModelStoreOwner =
        owner.createComponentContext()

    fun <T> rememberComponentContext(owner: T, backHandler: BackDispatcher?, isSavingAllowed: () -> Boolean): DefaultComponentContext
        where T : SavedStateRegistryOwner, T : ViewModelStoreOwner =
        owner.rememberComponentContext(backHandler, isSavingAllowed)
}
