/*
 * Runs one of two deferred actions, chosen by kind, over six untyped captured values. Kind 0 ends
 * a drag: it may call onCommit, then zeroes the offset, overflow and anchor states and always
 * calls onDirect. Any other kind copies new inputs into a BalanceTypeBValue and registers its
 * entry again when the registry or the key changed.
 */
package app.compose.state

import androidx.compose.runtime.MutableFloatState
import app.compose.saveable.BalanceTypeBValue
import app.compose.saveable.TextFieldStyle
import app.compose.saveable.TextFieldValueHolder
import app.results.BottomSheetRenderingBuilder

class DeferredActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val onCommit = first as () -> Unit
                val onDirect = second as () -> Unit
                val offset = third as MutableFloatState
                val size = fourth as MutableFloatState
                val overflow = fifth as MutableFloatState
                val anchor = sixth as MutableFloatState

                // Commit only when dragged past a quarter of the size
                if (offset.floatValue / size.floatValue >= 0.25) {
                    onCommit()
                }

                // size is left unchanged; when these states are shared with DragChangeLambda, an
                // anchor back at 0 lets the next drag fix a new one.
                offset.floatValue = 0.0f
                overflow.floatValue = 0.0f
                anchor.floatValue = 0.0f
                onDirect()
            }
            else -> {
                val state = first as BalanceTypeBValue
                val inputChange = second as TextFieldValueHolder
                val value = third as TextFieldStyle
                val suffix = fourth as String
                val catalog = fifth
                val descriptionParams = sixth as Array<Any?>

                var changed = false

                // registry is compared by identity and key by equality, so a new but equal style
                // object still counts as a change.
                if (state.registry !== value) {
                    state.registry = value
                    changed = true
                }
                if (state.key != suffix) {
                    state.key = suffix
                    changed = true
                }

                // These three fields are overwritten every time, but on their own they never cause
                // a new registration.
                state.saver = inputChange
                state.value = catalog
                state.inputs = descriptionParams

                // An outdated entry is dropped and registered again
                val controller = state.entry
                // When there is no entry, nothing gets registered here, even if registry or key
                // changed.
                if (controller == null || !changed) return

                (controller as BottomSheetRenderingBuilder).unregister()
                state.entry = null
                state.register()
            }
        }
    }
}
