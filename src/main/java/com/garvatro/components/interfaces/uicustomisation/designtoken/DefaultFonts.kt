/*
 * Fixed fallback text styles, one for each FontName role, all in the platform's default family and
 * normal style; Utils picks one whenever the design tokens are absent or their font map lacks that
 * role.
 */
package com.garvatro.components.interfaces.uicustomisation.designtoken

import com.garvatro.components.interfaces.uicustomisation.font.Font
import com.garvatro.components.interfaces.uicustomisation.font.FontFamily
import com.garvatro.components.interfaces.uicustomisation.font.FontStyle
import com.garvatro.components.interfaces.uicustomisation.font.FontWeight

/** The font of each text role when the merchant's design tokens name none. */
object DefaultFonts {
    /**
     * Every style below uses this family, so changing it changes all six at once.
     */
    @JvmField val fontFamily: FontFamily = FontFamily.Default

    /**
     * Sizes are in sp, as Font expects: the heading is 24 on a 32 line height, and the trailing
     * null keeps the default letter spacing.
     */
    @JvmField val HEADING = Font(fontFamily, FontStyle.Normal, FontWeight.SemiBold, 24, 32, null)
    @JvmField val SUBHEADING = Font(fontFamily, FontStyle.Normal, FontWeight.Normal, 16, 24, null)
    @JvmField val LABEL = Font(fontFamily, FontStyle.Normal, FontWeight.Normal, 14, 20, null)
    @JvmField val INPUT = Font(fontFamily, FontStyle.Normal, FontWeight.Normal, 16, 20, null)
    /**
     * Only the button style is bold.
     */
    @JvmField val BUTTON = Font(fontFamily, FontStyle.Normal, FontWeight.Bold, 16, 24, null)
    @JvmField val FOOTNOTE = Font(fontFamily, FontStyle.Normal, FontWeight.Normal, 14, 20, null)
}
