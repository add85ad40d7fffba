/*
 * Turns a checkbox style into a button state that starts unchecked, with the label state produced
 * by the injected text label mapper from the style's text label.
 */
package app.mapping6

import component.state.InternalButtonState
import mapper.Mapper
import model.CheckboxStyle
import androidx.compose.runtime.mutableStateOf

class CheckboxStateMapper(
    val textLabelMapper: AddressMapper
) : Mapper<CheckboxStyle, InternalButtonState> {

    override fun map(from: CheckboxStyle): InternalButtonState {
        val textLabelState = textLabelMapper.map(from.textLabel)
        return InternalButtonState(
            mutableStateOf(false),
            textLabelState
        )
    }
}
