package com.ixrevan.sns.internal.core.common

/**
 * How a step of the flow ended.
 */
sealed class FlowResult {

    enum class FlowResultKind {
        Completed,
        Cancelled,
    }
}
