package app.zenrirex

import app.state.BaseState
import app.events7.PrelaunchButtonState

data class ZenriRexState(
    val steps: List<ChallengesEvent>,
    val currentStepIndex: Int,
    val draft: ZenriRexDraft,
    val prelaunchButtonState: PrelaunchButtonState,
) : BaseState() {

    /** Returns the last step up to [currentStepIndex] that is not skipped. */
    fun findCurrentStep(): ChallengesEvent? {
        // Index 2 with step 2 skipped yields step 1; index -1 or all steps skipped yields null.
        return steps.take(currentStepIndex + 1).lastOrNull { !it.isSkipped }
    }
}
