/*
 * Adapts several Compose callbacks (checked changes, text layout, pointer offsets, focus changes
 * and search text) into one callable. Most branches mirror the value into a MutableState and then
 * pass it to a listener. The kind fixed at construction picks the branch, and the input is cast to
 * the type that branch expects, so a value that does not match the kind throws ClassCastException.
 * The second constructor takes the same arguments in swapped order.
 */
package app.kyc2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import currencyselect.SearchTextChanged

@Suppress("UNCHECKED_CAST")
class StateUpdateCallback(
    stateHolder: MutableState<*>,
    callback: ((Nothing) -> Unit)?,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * These unchecked casts let any branch write any value, so the holder's real element type must
     * match what the chosen branch stores.
     */
    private val stateHolder = stateHolder as MutableState<Any?>
    private val callback = callback as ((Any?) -> Unit)?

    constructor(
        callback: ((Nothing) -> Unit)?,
        stateHolder: MutableState<*>,
        kind: Int,
    ) : this(
        stateHolder,
        callback,
        kind,
    )

    // kind selects which state update and callback this instance performs
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val checked = value as Boolean
                stateHolder.value = checked
                // callback!! throws NullPointerException when no listener was given. Kind 5 is the
                // only branch that accepts a null callback.
                callback!!(checked)
            }

            1 -> {
                val layoutResult = value as TextLayoutResult
                stateHolder.value = layoutResult
                callback!!(layoutResult)
            }

            // Turns a pointer position into a character offset, using the layout that kind 1
            // stored earlier. Until a layout has been stored, positions are ignored, and this
            // branch never writes to the holder.
            2 -> {
                val offset = value as Offset
                val layoutResult = stateHolder.value as TextLayoutResult?
                if (layoutResult != null) {
                    callback!!(layoutResult.getOffsetForPosition(offset))
                }
            }

            3 -> {
                val focusState = value as FocusState
                stateHolder.value = focusState.isFocused
                callback!!(focusState.isFocused)
            }

            4 -> {
                val newText = value as String
                stateHolder.value = newText
                // The listener gets the text wrapped in SearchTextChanged, not the raw string.
                callback!!(SearchTextChanged(newText))
            }

            5 -> {
                val focusState = value as FocusState
                // The listener runs before the state is written, so during the call the holder
                // still has the previous focus value.
                callback?.invoke(focusState.isFocused)
                stateHolder.value = focusState.isFocused
            }

            6 -> {
                val focusState = value as FocusState
                stateHolder.value = focusState.isFocused
                callback!!(focusState.isFocused)
            }

            else -> {
                val focusState = value as FocusState
                stateHolder.value = focusState.isFocused
                // The listener gets the value read back from the holder, so the holder must accept
                // a Boolean for this cast to succeed.
                callback!!(stateHolder.value as Boolean)
            }
        }
    }
}
