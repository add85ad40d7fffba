package com.ixrevan.sns.core.widget

import android.view.View
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState

/**
 * Shows [state] on a step row; any other view carries it as its drawable state (checked for
 * approved, activated for rejected, selected for pending).
 */
fun View.setSnsStepState(state: SNSStepState) {
    if (this is SNSStepView) {
        this.state = state
        return
    }
    isSelected = state == SNSStepState.PENDING
    isActivated = state == SNSStepState.REJECTED
    (this as? android.widget.Checkable)?.isChecked = state == SNSStepState.APPROVED
}
