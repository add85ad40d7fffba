package com.garvatro.components.interfaces.uicustomisation.designtoken

import com.garvatro.components.interfaces.uicustomisation.BorderRadius
import com.garvatro.components.interfaces.uicustomisation.font.Font
import com.garvatro.components.interfaces.uicustomisation.font.FontName

/** How the merchant styles the payment components: colours, fonts by role, and corner radii. */
data class DesignTokens(
    val colorTokens: ColorTokens,
    val fonts: Map<FontName, Font>,
    val borderFormRadius: BorderRadius,
    val borderButtonRadius: BorderRadius,
)
