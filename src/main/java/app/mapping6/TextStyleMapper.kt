/*
 * Builds the default visual setup of an input field from its props. Typography comes from the
 * label style, and a border brush and a full color set are derived. Two composable slots are
 * filled: the field's own text and icon, and the hint as a placeholder. Each slot wraps a
 * DashboardComposable in a composable lambda. The result always fills the width, starts disabled,
 * uses no visual transformation and uses default keyboard actions. StyleMapper later replaces the
 * input options and visual transformation when the field sets its own.
 */
package app.mapping6

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.dashboard.DashboardComposable
import app.support.GradientMapper
import app.support.TypographyMapper
import component.colors.InputFieldColors
import component.ComponentStyle
import component.style.ViewStyleDefaults
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.text.KeyboardActions
import mapper.Mapper
import model.InputFieldProps
import androidx.compose.ui.text.input.VisualTransformation
import style.LayoutSpec

class TextStyleMapper(
    @JvmField val textLabelStyleMapper: Mapper<LayoutSpec, ComponentStyle>
) : Mapper<InputFieldProps, ViewStyleDefaults> {

    override fun map(from: InputFieldProps): ViewStyleDefaults {
        val isVisible = from.isVisible
        val labelStyle = from.labelStyle
        // with(TypographyMapper) brings its toTextStyle extension into scope for the label style,
        // called here with false.
        val textStyle = with(TypographyMapper) { labelStyle.toTextStyle(false) }
        // The label style's maxLines is what feeds maxLines in the result below.
        val transparentColor: Int = labelStyle.maxLines

        // Built from the field's own text, icon and text style with true, while the placeholder
        // below uses the hint values with false; both receive this mapper as their last argument.
        val textIconComposable = DashboardComposable(
            from.text,
            from.iconRes,
            from.textStyle,
            true,
            this
        )
        // Both slot lambdas use the same key and the same true flag; only the wrapped composable
        // differs.
        val leadingIconLambda = composableLambdaInstance(-1337999486, true, textIconComposable)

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
        val placeholderLambda = composableLambdaInstance(-1337999486, true, placeholderComposable)

        val borderStyle = from.borderStyle
        // The border gradient runs from the border style's start color to its end color.
        val borderBrush = GradientMapper.toBrush(borderStyle.startColor, borderStyle.endColor)

        // Colors come from the label, the hint, the border and the field's text style. Heading and
        // icon share the text style color, and focus and icon focus share the border focus color.
        // The last four slots stay null.
        val inputFieldColors = InputFieldColors(
            colorValueUserText   = Color(labelStyle.color),
            colorValuePlaceholder= Color(hintStyle.color),
            colorValueFocus      = Color(borderStyle.focusColor),
            colorValueHeading    = Color(from.textStyle.color),
            colorValueIcon       = Color(from.textStyle.color),
            colorValueIconFocus  = Color(borderStyle.focusColor),
            colorError           = Color(borderStyle.errorColor),
            colorDisabled        = Color(borderStyle.disabledColor),
            colorHover           = Color(borderStyle.hoverColor),
            colorValueBackground = Color(from.backgroundColor),
            focusedBorderColor   = null,
            errorBorderColor     = null,
            placeholderColor     = null,
            iconColor            = null
        )
        // from.keyboard goes into inputOptions, while keyboardOptions receives
        // KeyboardActions.Default.
        val isFreeform = from.keyboard
        val size = KeyboardActions.Default
        val visual = VisualTransformation.None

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
