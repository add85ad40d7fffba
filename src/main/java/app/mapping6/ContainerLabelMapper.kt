/*
 * Builds a container style from a checkbox style. Each raw color value is wrapped in a Compose
 * Color. The label and the modifier are passed through the two injected mappers. The gradient
 * start and end colors are combined into one brush.
 */
package app.mapping6

import androidx.compose.ui.Modifier
import app.config.lazy.StringResourceFactory
import app.support.GradientMapper
import component.style.ContainerStyle
import component.ComponentStyle as TextStyle
import androidx.compose.ui.graphics.Color
import mapper.Mapper
import style.ContainerStyle as ContainerSpec
import style.LayoutSpec as AddressStyle
import model.CheckboxStyle

class ContainerLabelMapper(
    val containerMapper: Mapper<ContainerSpec?, Modifier?>,
    val textLabelMapper: Mapper<AddressStyle?, TextStyle>
) : Mapper<CheckboxStyle, ContainerStyle> {

    companion object {
        /**
         * A lazily created value built from StringResourceFactory(14), held once in the companion
         * and shared by every instance of this mapper.
         */
        @JvmField
        val lazyValue = lazy(StringResourceFactory(14))
    }

    /**
     * Delegates to mapContainer, so both entry points give the same result for the same style.
     */
    override fun map(from: CheckboxStyle): ContainerStyle = mapContainer(from)

    fun mapContainer(from: CheckboxStyle): ContainerStyle {
        // Both injected mappers accept null input, so a missing text label or modifier is passed
        // on as is.
        val containerStyle = ContainerStyle(
            backgroundColor = Color(from.backgroundColor),
            contentColor    = Color(from.contentColor),
            disabledColor   = Color(from.disabledColor),
            pressedColor    = Color(from.pressedColor),
            rippleColor     = Color(from.rippleColor),
            textStyle       = textLabelMapper.map(from.textLabel),
            modifier        = containerMapper.map(from.modifier),
            gradientBrush   = GradientMapper.toBrush(from.gradientStart, from.gradientEnd)
        )
        return containerStyle
    }
}
