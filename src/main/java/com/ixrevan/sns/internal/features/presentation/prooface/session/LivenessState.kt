package com.ixrevan.sns.internal.features.presentation.prooface.session

/** Where a liveness session is. */
enum class LivenessState {
    INITIAL,
}
