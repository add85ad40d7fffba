package ui.styles

import androidx.compose.foundation.text.KeyboardOptions
import com.jalronex.application.R
import com.garvatro.components.interfaces.uicustomisation.BorderRadius
import com.garvatro.components.interfaces.uicustomisation.designtoken.ColorTokens
import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultFonts
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.interfaces.uicustomisation.font.Font
import com.garvatro.components.interfaces.uicustomisation.font.FontName
import com.garvatro.components.interfaces.uicustomisation.font.FontStyle
import com.garvatro.components.interfaces.uicustomisation.font.FontWeight
import com.garvatro.components.ui.utils.extensions.Utils
import layout.Padding
import layout.ButtonShape
import layout.TextAlign
import model.ButtonStyle
import model.ContainerStyle
import model.IconStyle
import model.InputField
import model.BorderStyle
import model.InputFieldProps
import style.LayoutSpec
import model.TextStyle
import app.ui.theme2.DefaultFonts2
import typography.toTextStyle

/**
 * Utility class for creating common UI styles and components.
 *
 * This class provides methods to create consistently styled form elements based on
 * design tokens. It centralizes styling logic to ensure visual consistency.
 */
internal object UiStyles {

    /**
     * Creates the default subheading style with font and color from style [tokens]
     *
     * @param text The subheading text
     * @param tokens Design tokens from the application theme
     * @return [LayoutSpec] object with text styling applied
     */
    fun createDefaultSubheading(
        text: String,
        tokens: DesignTokens?,
    ): LayoutSpec {
        // The tokens are passed as they are, possibly null, so secondaryColor must supply a color
        // when no theme is given.
        val color = with(Utils) { tokens.secondaryColor() }
        // A subheading font from the tokens replaces DefaultFonts.SUBHEADING as a whole. In
        // createTextStyle the font's fields win over the size, weight and style arguments.
        return createTextStyle(
            text = text,
            color = color,
            font = tokens?.fonts?.get(FontName.Subheading) ?: DefaultFonts.SUBHEADING,
            textAlign = TextAlign.Start,
        )
    }

    /**
     * Creates a default container style used for form elements
     *
     * @return [ContainerStyle] with default padding
     */
    fun createDefaultContainer(): ContainerStyle {
        return ContainerStyle(
            padding = Padding(0, 0, 0, 15),
        )
    }

    /**
     * Creates a styled input field with the specified configurations
     *
     * This method combines input field properties, an error style
     * and container settings to create an input field component.
     *
     * @param text The label to display (default empty)
     * @param tokens The design tokens to apply (optional)
     * @param padding Padding that replaces the one of [containerStyle] (optional)
     * @param keyboardOptions Keyboard configuration options
     * @param containerStyle Style of the surrounding container
     * @return A fully configured [InputField] component
     */
    fun createInputField(
        text: String = "",
        tokens: DesignTokens? = null,
        padding: Padding? = null,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        containerStyle: ContainerStyle =
            ContainerStyle(
                padding = Padding(0, 16, 16, 3),
            ),
    ): InputField {
        // With null tokens every lookup here is null, so the props use the built-in fallbacks:
        // radius 4, input size 16 and line height 24, and an unset container color.
        val props = createInputFieldProps(
            labelText = text,
            borderRadius = tokens?.borderFormRadius,
            tokens = tokens?.colorTokens,
            inputFont = tokens?.fonts?.get(FontName.Input),
            labelFont = tokens?.fonts?.get(FontName.Label),
        )

        // This error text has a fixed size of 13 and ignores the token fonts. Only its color
        // follows the tokens, falling back to a fixed color when tokens or colorError are missing.
        val errorStyle =
            LayoutSpec(
                style = TextStyle(
                    fontSize = 13,
                    fontFamily = DefaultFonts2.customFontFamily,
                    color = tokens?.colorTokens?.colorError ?: 0xFFAD283E,
                ),
            )

        // A non-null padding replaces only the padding and keeps the rest of containerStyle. With
        // null padding, containerStyle is used unchanged, including its default Padding(0, 16, 16,
        // 3).
        return InputField(
            inputFieldProps = props,
            errorStyle = errorStyle,
            keyboardOptions = keyboardOptions,
            containerStyle = if (padding != null) containerStyle.copy(padding = padding) else containerStyle,
        )
    }

    /**
     * Creates a labeled input field
     *
     * This method builds on createInputField and adds an icon and the
     * border style taken from the design tokens.
     *
     * @param padding Padding of the field's container
     * @param labelText The text to display as the field label
     * @param tokens Optional design tokens to apply
     * @return A fully configured [InputField] with a label
     */
    fun createLabeledInput(
        padding: Padding,
        labelText: String,
        tokens: DesignTokens?,
    ): InputField {
        // These props are built without an icon. The icon and token border style are added when
        // they replace the props of the base field below.
        val props = createInputFieldProps(
            labelText = labelText,
            borderRadius = tokens?.borderFormRadius,
            tokens = tokens?.colorTokens,
            inputFont = tokens?.fonts?.get(FontName.Input),
            labelFont = tokens?.fonts?.get(FontName.Label),
        )
        // Only the padding and error style of the field built here are kept. Its input props are
        // replaced by the props built above, with the border style taken from the tokens and an
        // icon whose margin is zeroed while the size of 16 and spacing of 30 from createLabelStyle
        // stay.
        return createInputField(tokens = tokens, padding = padding)
            .copy(
                inputFieldProps = props.copy(
                    borderStyle = with(Utils) { tokens.toInputFieldBorderStyle() },
                    iconStyle = createLabelStyle().copy(
                        iconResId = R.drawable.checkout_ic_clock,
                        tintColor = tokens?.colorTokens?.colorPrimary,
                        margin = Padding(0, 0, 0, 0),
                    ),
                ),
            )
    }

    /**
     * Creates input field properties with the specified configuration
     *
     * This method configures consistent styling for the field, label,
     * error and border states based on design tokens.
     *
     * @param placeholderText Text to display as placeholder (default empty)
     * @param labelText Text to display as the field label (default empty)
     * @param keyboardOptions Keyboard configuration options (default [KeyboardOptions.Default])
     * @param iconStyle Icon shown when [withIcon] is set (optional)
     * @param borderRadius Corner radius of the border (default 4)
     * @param tokens Color tokens to apply (optional)
     * @param inputFont Font of the entered text (optional)
     * @param labelFont Font of the label and error texts (optional)
     * @param withIcon Whether an icon is shown (default false)
     * @return A configured [InputFieldProps] object
     */
    private fun createInputFieldProps(
        placeholderText: String = "",
        labelText: String = "",
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        iconStyle: IconStyle? = null,
        borderRadius: BorderRadius?,
        tokens: ColorTokens?,
        inputFont: Font?,
        labelFont: Font?,
        withIcon: Boolean = false,
    ): InputFieldProps {
        // Each font field falls back separately. For example, an input font that sets only
        // fontSize 18 keeps line height 24, letter spacing 0 and the default family.
        val inputStyle = TextStyle(
            fontSize = inputFont?.fontSize ?: 16,
            fontFamily = inputFont?.fontFamily ?: DefaultFonts2.customFontFamily,
            fontWeight = inputFont?.fontWeight ?: FontWeight.Normal,
            fontStyle = inputFont?.fontStyle ?: FontStyle.Normal,
            color = tokens?.colorPrimary ?: 0xFF000000,
            lineHeight = inputFont?.lineHeight ?: 24,
            letterSpacing = inputFont?.letterSpacing ?: 0,
        )
        // The label font and the disabled color drive both the error and the label text in the
        // props. The error text shown under the field comes from the separate errorStyle in
        // createInputField.
        val errorStyle = toTextStyle(tokens?.colorDisabled, labelFont)
        val labelStyle = toTextStyle(tokens?.colorDisabled, labelFont)
        // The iconStyle argument has effect only when withIcon is true. Without withIcon the field
        // has no icon even if a style was passed. With withIcon and no style, the default label
        // icon is used.
        val iconStyle = if (withIcon) iconStyle ?: createLabelStyle() else null
        // When color tokens are present, every border state takes its color from them. Without
        // tokens only the shape is set, so the other BorderStyle values keep their defaults.
        // Either way a missing radius falls back to 4.
        val borderStyle = tokens?.run {
            // The shape uses the radius passed in, not one from the color tokens. A missing radius
            // gives 4.
            BorderStyle(
                shape = borderRadius ?: BorderRadius(4),
                focus = colorAction,
                unfocus = colorFormBorder,
                disabled = colorDisabled,
                error = colorError,
            )
        } ?: BorderStyle(
            shape = borderRadius ?: BorderRadius(4),
        )

        // Without color tokens the container color is 0L. The props are always visible.
        return InputFieldProps(
            textStyle = inputStyle,
            placeholderText = placeholderText,
            errorStyle = errorStyle,
            labelStyle = labelStyle,
            borderStyle = borderStyle,
            labelText = labelText,
            iconStyle = iconStyle,
            containerColor = tokens?.colorFormBackground ?: 0L,
            isVisible = true,
        )
    }

    /**
     * Creates a default primary button style
     *
     * This method provides consistent styling for buttons,
     * with defaults for color, shape, and spacing.
     *
     * @param text The button label
     * @param textColor The text color of the button (default white)
     * @param backgroundColor The background color of the button (optional)
     * @param borderColor The border color of the button (optional)
     * @param shape Shape of the button (default RoundCorner)
     * @param border Corner radius of the button (default 4)
     * @param font Font of the label (optional)
     * @param padding Padding of the button's container
     * @return A configured [ButtonStyle] object
     */
    fun createDefaultButtonStyle(
        text: String,
        textColor: Long? = null,
        backgroundColor: Long? = null,
        borderColor: Long? = null,
        shape: ButtonShape = ButtonShape.RoundCorner,
        border: BorderRadius?,
        font: Font? = null,
        padding: Padding = Padding(20, 0, 0, 12),
    ) = ButtonStyle(
        container =
        ContainerStyle(
            padding = padding,
        ),
        border = border ?: BorderRadius(4),
        backgroundColor = backgroundColor ?: 0xFF186AFF,
        borderColor = borderColor ?: 0xFF00856A,
        textColor = textColor ?: 0xFFFFFFFF,
        disabledBackgroundColor = 0xFFB0B0B0,
        disabledBorderColor = 0L,
        shape = shape,
        label = createTextStyle(
            text = text,
            color = textColor ?: 0xFFFFFFFF,
            font = font,
        ),
    )

    /**
     * Creates a standardized text style with consistent properties
     *
     * This method centralizes text styling to ensure consistent typography.
     *
     * @param text The text content to display
     * @param color The text color
     * @param font The font to use; its values take precedence over the other arguments
     * @param fontSize The size of the font in sp (default 14)
     * @param weight The font weight (default Medium)
     * @param style The font style (default Normal)
     * @param textAlign The text alignment (default Start)
     * @return A configured [LayoutSpec] object
     */
    fun createTextStyle(
        text: String = "",
        color: Long,
        font: Font?,
        fontSize: Int? = null,
        weight: FontWeight? = null,
        style: FontStyle? = null,
        textAlign: TextAlign = TextAlign.Start,
    ) = LayoutSpec(
        text = text,
        style = TextStyle(
            fontSize = font?.fontSize ?: fontSize ?: 14,
            fontFamily = font?.fontFamily ?: DefaultFonts2.customFontFamily,
            fontWeight = font?.fontWeight ?: weight ?: FontWeight.Medium,
            fontStyle = font?.fontStyle ?: style ?: FontStyle.Normal,
            color = color,
            textAlign = textAlign,
            lineHeight = font?.lineHeight ?: 20,
            letterSpacing = font?.letterSpacing ?: 0,
        ),
    )

    /**
     * Creates a label icon style for form fields with consistent formatting
     *
     * This method provides standardized icon size, spacing and margin for field labels.
     *
     * @param iconTint The color to tint the icon (optional)
     * @param iconResId The resource ID of the icon to use (optional)
     * @return A configured [IconStyle] object
     */
    fun createLabelStyle(iconTint: Long? = null, iconResId: Int? = null) = IconStyle(
        iconResId = iconResId,
        tintColor = iconTint,
        iconSize = 16,
        spacing = 30,
        margin = Padding(0, 10, 10, 3),
    )
}
