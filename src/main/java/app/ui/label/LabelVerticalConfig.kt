/*
 * Like the horizontal settings, but with zero start padding, a Double formatter and labels visible
 * by default.
 */
package app.ui.label

import app.support.DensityUtils

internal data class LabelVerticalConfig(
    val paddingStart: Float = DensityUtils.dp(0),
    val paddingTop: Float = DensityUtils.dp(32),
    val paddingEnd: Float = DensityUtils.dp(16),
    val paddingBottom: Float = DensityUtils.dp(32),
    val mapper: (Double) -> String = DoubleToStringMapper,
    val isVisible: Boolean = true
)
