/*
 * Combines an input field's mapped state and its label state into one component state. It then
 * copies the field's optional max length into the mutable max length held by that input state.
 */
package app.mapping6

import component.state.InputComponentState
import component.state.InputFieldState
import component.state.TextLabelState
import mapper.Mapper
import style.LayoutSpec as AddressStyle
import model.InputField
import model.InputFieldProps

class InputFieldMapper(
    val textLabelMapper: Mapper<AddressStyle?, TextLabelState>,
    val inputFieldStateMapper: Mapper<InputFieldProps, InputFieldState>
) : Mapper<InputField, InputComponentState> {

    override fun map(from: InputField): InputComponentState {
        val inputState = inputFieldStateMapper.map(from.inputFieldState)
        val labelState = textLabelMapper.map(from.textLabel)
        // The label state fills the errorState slot of the component.
        val componentState = InputComponentState(
            inputFieldState = inputState,
            errorState = labelState
        )
        val maxLength = from.maxLength
        // Writing after construction still reaches the component because it holds this same
        // inputState object; when maxLength is null, the value left by the state mapper stays.
        if (maxLength != null) {
            val maxChars: Int = maxLength.toInt()
            inputState.maxLength.value = maxChars
        }
        return componentState
    }
}
