package com.garvatro.components.interfaces.uicustomisation.designtoken

/** The colours of the payment components, each as a 0xAARRGGBB value. */
data class ColorTokens(
    val colorAction: Long,
    val colorError: Long,
    val colorBackground: Long,
    val colorPrimary: Long,
    val colorSecondary: Long,
    val colorBorder: Long,
    val colorOutline: Long,
    val colorDisabled: Long,
    val colorFormBackground: Long,
    val colorFormBorder: Long,
    val colorInverse: Long,
    val colorScrolledContainer: Long,
    val colorSuccess: Long,
)
