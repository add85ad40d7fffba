package app.mapping6

import androidx.compose.ui.Modifier
import app.config.lazy.StringResourceFactory
import app.support.GradientMapper
import component.style.ContainerStyle
import component.style.TextStyle
import graphics.ColorValue
import mapper.Mapper
import model.AddressStyle
import model.CheckboxStyle

class ContainerLabelMapper(
    val containerMapper: Mapper<String?, Modifier?>,
    val textLabelMapper: Mapper<AddressStyle?, TextStyle>
) : Mapper<CheckboxStyle, ContainerStyle> {

    companion object {
        @JvmField
        val lazyValue = lazy(StringResourceFactory(14))
    }

    /**
     * Same as mapContainer, so callers of the Mapper interface and direct callers get identical
     * results.
     */
    override fun map(from: CheckboxStyle): ContainerStyle = mapContainer(from)

    fun mapContainer(from: CheckboxStyle): ContainerStyle {
        // Each color is converted on its own with ColorValue.toLong. The text style and modifier
        // come from the injected mappers, which accept null, so a missing textLabel or modifier is
        // passed through unchanged.
        val containerStyle = ContainerStyle(
            backgroundColor = ColorValue.toLong(from.backgroundColor),
            contentColor    = ColorValue.toLong(from.contentColor),
            disabledColor   = ColorValue.toLong(from.disabledColor),
            pressedColor    = ColorValue.toLong(from.pressedColor),
            rippleColor     = ColorValue.toLong(from.rippleColor),
            textStyle       = textLabelMapper.map(from.textLabel),
            modifier        = containerMapper.map(from.modifier),
            gradientBrush   = GradientMapper.toBrush(from.gradientStart, from.gradientEnd)
        )
        return containerStyle
    }
}
