package app.mapping6

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.dashboard.DashboardComposable
import app.support.GradientMapper
import app.support.TypographyMapper
import component.colors.InputFieldColors
import component.style.TextStyle
import component.style.ViewStyleDefaults
import composable.ComposableBlock
import graphics.ColorValue
import input.ClearLambda
import mapper.Mapper
import model.InputFieldProps
import transform.EmptyVisualTransformation

class TextStyleMapper(
    val textLabelStyleMapper: Mapper<String?, TextStyle>
) : Mapper<InputFieldProps, ViewStyleDefaults> {

    override fun map(from: InputFieldProps): ViewStyleDefaults {
        val isVisible = from.isVisible
        val labelStyle = from.labelStyle
        val textStyle = TypographyMapper.toTextStyle(labelStyle, false)
        // labelStyle.maxLines becomes the maxLines of the resulting input style.
        val transparentColor: Int = labelStyle.maxLines

        val textIconComposable = DashboardComposable(
            from.text,
            from.iconRes,
            from.textStyle,
            true,
            this
        )
        // Both composable blocks use the same numeric key. The heading block passes true as
        // DashboardComposable's fourth argument and the placeholder block passes false.
        val leadingIconLambda = ComposableBlock(true, -1337999486, textIconComposable)

        val hintText = from.hint
        val hintIcon = from.hintIconRes

        val hintStyle = from.hintStyle
        val placeholderComposable = DashboardComposable(
            hintText,
            hintIcon,
            hintStyle,
            false,
            this
        )
        val placeholderLambda = ComposableBlock(true, -1337999486, placeholderComposable)

        val borderStyle = from.borderStyle
        val borderBrush = GradientMapper.toBrush(borderStyle.startColor, borderStyle.endColor)

        // Focus, error, disabled and hover colors come from borderStyle. Heading and icon both use
        // the text style's color, and the last four overrides are always null.
        val inputFieldColors = InputFieldColors(
            colorValueUserText   = ColorValue.toLong(labelStyle.color),
            colorValuePlaceholder= ColorValue.toLong(hintStyle.color),
            colorValueFocus      = ColorValue.toLong(borderStyle.focusColor),
            colorValueHeading    = ColorValue.toLong(from.textStyle.color),
            colorValueIcon       = ColorValue.toLong(from.textStyle.color),
            colorValueIconFocus  = ColorValue.toLong(borderStyle.focusColor),
            colorError           = ColorValue.toLong(borderStyle.errorColor),
            colorDisabled        = ColorValue.toLong(borderStyle.disabledColor),
            colorHover           = ColorValue.toLong(borderStyle.hoverColor),
            colorValueBackground = ColorValue.toLong(from.backgroundColor),
            focusedBorderColor   = null,
            errorBorderColor     = null,
            placeholderColor     = null,
            iconColor            = null
        )
        val isFreeform = from.keyboard
        val size = ClearLambda.Default
        val visual = EmptyVisualTransformation.instance

        // isEnabled is always false and isJustifiedAlignment always true, whatever the input. The
        // visual transformation starts empty, and StyleMapper may replace it or inputOptions with
        // field-level values. imeAction is 0x80000000.toInt(), which is Int.MIN_VALUE
        // (-2147483648).
        val inputViewStyle = ViewStyleDefaults(
            modifier                = Modifier.fillMaxWidth(1.0f),
            isVisible               = isVisible,
            isEnabled               = false,
            textStyle               = textStyle,
            textContentComposable   = leadingIconLambda,
            placeholderComposableFn = placeholderLambda,
            visualTransformation    = visual,
            inputOptions            = isFreeform,
            keyboardOptions         = size,
            isJustifiedAlignment    = true,
            maxLines                = transparentColor,
            imeAction               = 0x80000000.toInt(),
            borderBrush             = borderBrush,
            textFieldColors         = inputFieldColors
        )
        return inputViewStyle
    }
}
