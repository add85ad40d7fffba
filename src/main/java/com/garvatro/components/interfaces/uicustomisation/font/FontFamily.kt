package com.garvatro.components.interfaces.uicustomisation.font

import androidx.annotation.FontRes

/** A font family: one of the platform's generic families, or the app's own fonts for each weight. */
sealed class FontFamily {
    object Default : FontFamily()
    object Serif : FontFamily()
    object SansSerif : FontFamily()
    object Monospace : FontFamily()
    object Cursive : FontFamily()

    data class Custom(
        @FontRes val normalFont: Int,
        @FontRes val normalItalicFont: Int,
        @FontRes val lightFont: Int,
        @FontRes val mediumFont: Int,
        @FontRes val semiBold: Int,
        @FontRes val boldFont: Int,
        @FontRes val extraBoldFont: Int,
    ) : FontFamily()
}
