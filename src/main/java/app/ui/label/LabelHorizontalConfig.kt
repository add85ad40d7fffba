/*
 * Holds dp-converted paddings, an Int label formatter and a visibility flag for horizontal labels,
 * which are hidden by default.
 */
package app.ui.label

import app.support.DensityUtils

internal data class LabelHorizontalConfig(
    val paddingStart: Float = DensityUtils.dp(16),
    val paddingTop: Float = DensityUtils.dp(32),
    val paddingEnd: Float = DensityUtils.dp(16),
    val paddingBottom: Float = DensityUtils.dp(32),
    val mapper: (Int) -> String = IntToStringMapper,
    val isVisible: Boolean = false
)
