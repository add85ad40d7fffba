/*
 * Groups the end padding with separate Double formatters for minimum and maximum labels.
 */
package app.ui.label

import app.support.DensityUtils

internal data class MinMaxConfig(
    val paddingEnd: Float = DensityUtils.dp(16),
    val minMapper: (Double) -> String = DoubleToStringMinMapper,
    val maxMapper: (Double) -> String = DoubleToStringMaxMapper
)
