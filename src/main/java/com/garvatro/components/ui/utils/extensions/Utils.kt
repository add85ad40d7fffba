package com.garvatro.components.ui.utils.extensions

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultFonts
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.interfaces.uicustomisation.font.Font
import com.garvatro.components.interfaces.uicustomisation.font.FontName

/**
 * The payment components' reading of the merchant's design tokens: each colour and font by its
 * role, falling back to the components' own when no tokens are given (black text on white, grey
 * secondary text and borders, blue actions, green success), and the form's corner shape.
 */
object Utils {

    fun primaryColor(tokens: DesignTokens?): Long = tokens?.colorTokens?.colorPrimary ?: 0xFF000000

    fun actionColor(tokens: DesignTokens?): Long = tokens?.colorTokens?.colorAction ?: 0xFF186AFF

    fun backgroundColor(tokens: DesignTokens?): Long = tokens?.colorTokens?.colorBackground ?: 0xFFFFFFFF

    fun borderColor(tokens: DesignTokens?): Long = tokens?.colorTokens?.colorBorder ?: 0xFFDDDDDD

    fun successColor(tokens: DesignTokens?): Long = tokens?.colorTokens?.colorSuccess ?: 0xFF00856A

    fun labelFont(tokens: DesignTokens?): Font = tokens?.fonts?.get(FontName.Label) ?: DefaultFonts.LABEL

    fun footnoteFont(tokens: DesignTokens?): Font = tokens?.fonts?.get(FontName.Footnote) ?: DefaultFonts.FOOTNOTE

    /** The form fields' corners, rounded by the tokens' form radius. */
    fun toFormShape(tokens: DesignTokens): Shape = RoundedCornerShape(tokens.borderFormRadius.radius.dp)

    /** Secondary text: the tokens' secondary colour, grey without tokens. */
    fun secondaryColor(tokens: DesignTokens?): Long = tokens?.colorTokens?.colorSecondary ?: 0xFF727272

    /** Text on action-coloured surfaces: the tokens' inverse colour, white without tokens. */
    fun inverseColor(tokens: DesignTokens?): Long = tokens?.colorTokens?.colorInverse ?: 0xFFFFFFFF

    /** The form fields' border: the tokens' form border colour, light grey without tokens. */
    fun formBorderColor(tokens: DesignTokens?): Long = tokens?.colorTokens?.colorFormBorder ?: 0xFFDDDDDD

    // The receiver forms the screens call (tokens.primaryColor()).

    @JvmName("primaryColorOf")
    fun DesignTokens?.primaryColor(): Long = primaryColor(this)

    @JvmName("actionColorOf")
    fun DesignTokens?.actionColor(): Long = actionColor(this)

    @JvmName("secondaryColorOf")
    fun DesignTokens?.secondaryColor(): Long = secondaryColor(this)

    @JvmName("inverseColorOf")
    fun DesignTokens?.inverseColor(): Long = inverseColor(this)

    @JvmName("formBorderColorOf")
    fun DesignTokens?.formBorderColor(): Long = formBorderColor(this)

    @JvmName("footnoteFontOf")
    fun DesignTokens?.footnoteFont(): Font = footnoteFont(this)

    /** A 0xAARRGGBB token value as a Compose colour. */
    fun Long.toComposeColor(): Color = Color(this)
}
