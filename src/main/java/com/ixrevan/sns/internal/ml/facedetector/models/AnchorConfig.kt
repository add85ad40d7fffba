package com.ixrevan.sns.internal.ml.facedetector.models

/**
 * How the face detector's prior boxes are laid out: one stride per layer, the scale range, the
 * aspect ratios and the input size (or explicit feature map sizes).
 */
data class AnchorConfig(
    val numLayers: Int,
    val minScale: Double,
    val maxScale: Double,
    val inputSizeHeight: Int,
    val inputSizeWidth: Int,
    val anchorOffsetX: Double,
    val anchorOffsetY: Double,
    val strides: List<Int>,
    val aspectRatios: List<Double>,
    val featureMapHeights: List<Int> = emptyList(),
    val featureMapWidths: List<Int> = emptyList(),
    val interpolatedScaleAspectRatio: Double = 1.0,
    val isReduceBoxesInLowestLayer: Boolean = false,
    val isFixedAnchorSize: Boolean = false,
)
