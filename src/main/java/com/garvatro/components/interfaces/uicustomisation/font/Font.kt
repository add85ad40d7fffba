package com.garvatro.components.interfaces.uicustomisation.font

/** A text style of the payment components; sizes in sp. Null line height or spacing keeps the default. */
data class Font(
    val fontFamily: FontFamily,
    val fontStyle: FontStyle,
    val fontWeight: FontWeight,
    val fontSize: Int,
    val lineHeight: Int?,
    val letterSpacing: Int?,
)
