package com.ixrevan.sns.internal.core.presentation.widget

/**
 * The state a verification step or document is shown in.
 */
enum class SNSStepState {
    INIT,
    PENDING,
    APPROVED,
    REJECTED,
}
