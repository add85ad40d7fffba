package com.ixrevan.sns.internal.features.data.model.prooface

/** The liveness score the checker gave one face image. */
data class FaceScore(val score: Float)
