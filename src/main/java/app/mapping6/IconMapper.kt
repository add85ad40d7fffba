/*
 * Maps input field props to an input field state. The leading and trailing icons come from the
 * injected image mapper, and the max length starts unset.
 */
package app.mapping6

import component.state.InputFieldState
import mapper.Mapper
import model.InputFieldProps
import androidx.compose.runtime.mutableStateOf

class IconMapper(
    val imageMapper: PaymentResultMapper
) : Mapper<InputFieldProps, InputFieldState> {

    override fun map(from: InputFieldProps): InputFieldState {
        // Starts null and stays mutable, so a later step, as in InputFieldMapper, can write the
        // limit into it.
        val maxLengthState = mutableStateOf<Int?>(null)

        val leadingIconFn = imageMapper.map(from.leadingIcon)
        val trailingIconFn = imageMapper.map(from.trailingIcon)

        val state = InputFieldState(
            maxLength    = maxLengthState,
            leadingIcon  = leadingIconFn,
            trailingIcon = trailingIconFn
        )
        return state
    }
}
