/*
 * Assembles an input field's view style from three parts: a text label style, the base input style
 * mapped from the field's props, and the container modifier. Field-level input options and visual
 * transformation, when present, replace those of the base style.
 */
package app.mapping6

import androidx.compose.ui.Modifier
import component.ComponentStyle as TextStyle
import component.style.ViewStyle
import component.style.ViewStyleDefaults
import mapper.Mapper
import style.ContainerStyle as ContainerSpec
import style.LayoutSpec as AddressStyle
import model.InputField
import model.InputFieldProps

class StyleMapper(
    val containerMapper: Mapper<ContainerSpec?, Modifier?>,
    val textLabelStyleMapper: Mapper<AddressStyle, TextStyle>,
    val inputFieldStyleMapper: Mapper<InputFieldProps, ViewStyleDefaults>
) : Mapper<InputField, ViewStyle> {

    /**
     * Delegates to mapStyle, so both entry points give the same result.
     */
    override fun map(from: InputField): ViewStyle = mapStyle(from)

    fun mapStyle(from: InputField): ViewStyle {
        // The label mapper only takes a non-null layout spec, so a missing label skips it and
        // falls back to a default TextStyle.
        val textStyle: TextStyle = from.textLabel?.let { textLabelStyleMapper.map(it) } ?: TextStyle()
        val baseInputViewStyle = inputFieldStyleMapper.map(from.inputFieldState)
        // Field-level options override the ones from the base input style.
        val inputVisual: ViewStyleDefaults = baseInputViewStyle.copy(
            inputOptions = from.inputOptions ?: baseInputViewStyle.inputOptions,
            visualTransformation = from.visualTransformation ?: baseInputViewStyle.visualTransformation
        )
        // Unlike the label, the container mapper accepts null, so from.modifier is passed straight
        // through.
        val viewStyle = ViewStyle(
            inputStyle = inputVisual,
            textLabelStyle = textStyle,
            containerStyle = containerMapper.map(from.modifier)
        )
        return viewStyle
    }
}
