/*
 * Holds a text label's observable state: its literal text, an optional textId, and whether it is
 * visible.
 */
package component.state

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

data class TextLabelState(
    val text: MutableState<String>,
    val textId: MutableState<Int?>,
    val isVisible: MutableState<Boolean>
) {
    /**
     * A label built without text starts empty, with textId set to null and the label hidden.
     */
    constructor(text: MutableState<String>? = null) : this(
        text = text ?: mutableStateOf(""),
        textId = mutableStateOf(null),
        isVisible = mutableStateOf(false)
    )
}
