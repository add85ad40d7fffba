package com.ixrevan.sns.internal.ml.facedetector.models

/**
 * A prior box of the face detector: centre and size, normalized to the input.
 */
data class Anchor(val x: Float, val y: Float, val width: Float, val height: Float)
