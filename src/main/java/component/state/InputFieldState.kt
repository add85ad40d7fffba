/*
 * Holds an input field's Compose state. The text, maxLength and isError values are MutableState,
 * so writes to them are observable by Compose, while the two icon functions are fixed.
 */
package component.state

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

/**
 * The state of the InputField.
 */
data class InputFieldState(
    val text: MutableState<String>,
    val maxLength: MutableState<Int?>,
    val leadingIcon: Function2<*, *, *>?,
    val trailingIcon: Function2<*, *, *>?,
    val isError: MutableState<Boolean>
) {
    /**
     * Starts with empty text and no error; a null maxLength argument is replaced by a new state
     * that holds null.
     */
    constructor(
        maxLength: MutableState<Int?>? = null,
        leadingIcon: Function2<*, *, *>? = null,
        trailingIcon: Function2<*, *, *>? = null
    ) : this(
        text = mutableStateOf(""),
        maxLength = maxLength ?: mutableStateOf(null),
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = mutableStateOf(false)
    )
}
